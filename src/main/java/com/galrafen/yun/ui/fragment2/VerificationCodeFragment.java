/*
 * Shows an image verification code and submits the code the user types, along with the image's
 * hash and a scene, through the view model. The image path and hash are read from shared
 * preferences by loadImage, which also stores the hash for submission. The result arrives as a bus
 * message with code 20756 addressed to this fragment's TAG. On success the fragment closes and
 * passes the payload to the bus tag given in setInit. On rejection with arg2 1056 it clears the
 * input and loads a fresh image.
 */
package com.galrafen.yun.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.controller.LiveDataBusController;
import com.galrafen.yun.databinding.VerificationCodeLayoutBinding;
import com.galrafen.yun.other.StringConstantResource;
import com.galrafen.yun.request.location.Retrofit;
import com.galrafen.yun.util.FileNameUtils;
import com.galrafen.yun.util.GlideUtils;
import com.galrafen.yun.util.SharedPreferencesUtils;
import com.galrafen.yun.util.ToastUtils;
import com.galrafen.yun.viewmodel.VerificationCodeFragmentViewModel;

public class VerificationCodeFragment extends BaseViewModelFragment<VerificationCodeFragmentViewModel, VerificationCodeLayoutBinding>
        implements LiveDataBusController.LiveDataBusCallBack {
    public VerificationCodeFragment() {
    }
    /**
     * Key under which init registers this fragment on the bus and onDestroyView removes it, so
     * handleMessage only receives messages sent to this tag.
     */
    public static String TAG = "VerificationCodeFragment";
    /**
     * Bus tag of the caller that gets the result; while it stays empty, a success only closes this
     * fragment.
     */
    private String fromTag="";

    /**
     * Holds the typed code; init binds it into the layout, and its current value is what the
     * confirm button submits.
     */
    ObservableField<String> context;
    String scene;
    /**
     * Set by loadImage from the stored image info; it stays null if nothing is stored, and it is
     * then submitted as null.
     */
    private String hash;

    @Override
    public int getLayoutId()  {
        return R.layout.verification_code_layout;
    }


    @Override
    public Class<VerificationCodeFragmentViewModel> getModelClass() {
        return VerificationCodeFragmentViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }


    @Override
    public boolean handleMessage(Message message) {
        // arg1 of 0 means the code was accepted; any other arg1 is a failure, and only arg2 1056
        // triggers a refresh.
        if (message.what == 20756) {
            if (message.arg1 == 0) {
                mActivity.onBackPressed();
               if(!TextUtils.isEmpty(fromTag)){
                   // Wraps the received payload unchanged in a new message with code 20757 for the
                   // caller's tag.
                   LiveDataBusController.getInstance().sendBusMessage(fromTag, Message.obtain(null, 20757, message.obj));
               }
            } else {
                // the code was rejected: clear the input and fetch a new image
                if (message.arg2 == 1056) {
                    setContext("");
                    loadImage();
                }
            }
        }
        // Always false, whatever the message.
        return false;
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        context = new ObservableField<>("");

        getViewDataBinding().setContext(context);

        getViewDataBinding().im.setOnClickListener(this);
        getViewDataBinding().refuse.setOnClickListener(this);
        getViewDataBinding().argee.setOnClickListener(this);
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().cl.setOnClickListener(this);
        loadImage();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onSingleClick(@NonNull View v) {

        switch (v.getId()){
            case R.id.im:
                loadImage();
                break;
            case R.id.root:
            case R.id.refuse:
                mActivity.onBackPressed();
                break;
            case R.id.argee:
                if (!TextUtils.isEmpty(context.get())) {

                    baseViewModel.getVerificationCodeToken(context.get(), scene, hash);
                } else {
                    AliyunRequestHelper.showToast(mActivity, R.string.verification_code_cannot_empty, ToastUtils.getToastUtils(), mActivity);

                }
                break;

        }
    }



    public void setContext(String text){
        context.set(text);
        // notifyChange forces the bound view to update even when the new text equals the old one.
        context.notifyChange();
    }


    private void loadImage(){
        String imageInfo = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo");
       if(!TextUtils.isEmpty(imageInfo)){
        // stored as "<hash><interval><image path>"
        String [] temp =imageInfo.split(FileNameUtils.FILE_NAME_INTERVAL);
        hash = temp[0];
       // The millisecond timestamp makes each URL unique, so Glide and any HTTP cache cannot reuse
       // an earlier image; tapping the image reloads it the same way.
       GlideUtils.loadImage(this,Retrofit.getInstence().getBaseAccountUrl()+"/"+temp[1]+"?hash="+temp[0]+"&t="+System.currentTimeMillis(), GlideUtils.creatRequestOptions(), getViewDataBinding().im);
       }
    }

    /**
     * Must be called before the user confirms, because scene is sent with the code and fromTag
     * decides where a successful result is forwarded.
     */
    public void setInit(String tag,String scene) {
        this.scene= scene;
        this.fromTag=tag;
    }
}
