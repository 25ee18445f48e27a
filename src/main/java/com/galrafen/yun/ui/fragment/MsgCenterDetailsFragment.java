/*
 * Shows the details of one device-share message as an overlay page. The parent passes the message
 * and its list position through setData before the view is created. initCreat then builds the
 * text, which depends on whether the user is the receiver, fills in the time, and chooses the
 * visible controls from the message status through tvShow. A tap on refuse, agree or cancel sends
 * action code 1, 2 or 3 with the position to the parent MsgCenterFragment and closes the page.
 */
package com.galrafen.yun.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aliyun.alink.linksdk.alcs.jsengine.AliyunRequestHelper;
import com.galrafen.yun.R;
import com.galrafen.yun.bean.ShareMessageBean;
import com.galrafen.yun.other.SeeApplication;
import com.galrafen.yun.ui.base.BaseFragment;
import com.galrafen.yun.util.TimeUtils;

public class MsgCenterDetailsFragment extends BaseFragment<MsgCenterFragment> {

    @BindView(R.id.root)
    View root;
    @BindView(R.id.root2)
    View root2;
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.title)
    TextView mMsgTitle;
    @BindView(R.id.context)
    TextView mMsgContext;
    @BindView(R.id.time)
    TextView mMsgTime;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.cancle)
    TextView mCancle;
    @BindView(R.id.refuse)
    TextView mRefuse;
    @BindView(R.id.argee)
    TextView mArage;
    public static final String TAG = "StationLetterDetailsFragment";
    /**
     * Set by setData. When it is null, initCreat only wires the click listeners and leaves the
     * views as inflated.
     */
    ShareMessageBean.DataBean mPushMessageBean;
    /**
     * Stays -1 until setData runs and is passed back to the parent unchanged.
     */
    int postion=-1;

    @Override
    public void initCreat() {
        mClose.setOnClickListener(this);
        root.setOnClickListener(this);
        // root2 has no case in onSingleClick, so taps on it are consumed without closing the page,
        // unlike taps on root.
        root2.setOnClickListener(this);
        mRefuse.setOnClickListener(this);
        mArage.setOnClickListener(this);
        mCancle.setOnClickListener(this);
        if (mPushMessageBean != null) {
            AliyunRequestHelper.setText(R.string.share_choose33, mMsgTitle);
            StringBuilder stringBuilder=new StringBuilder();
            // A sender (isReceiver 0) reads share_choose28 + device name + share_choose29 +
            // receiver alias. Otherwise the text is initiator alias + share_choose31 + device name
            // + share_choose32. Empty or null names are appended as "" so the text never contains
            // "null".
            if(mPushMessageBean.getIsReceiver()==0){
                stringBuilder.append(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose28));
                stringBuilder.append(TextUtils.isEmpty(mPushMessageBean.getDeviceName())?"":mPushMessageBean.getDeviceName());
                stringBuilder.append( SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose29));
                stringBuilder.append(TextUtils.isEmpty(mPushMessageBean.getReceiverAlias())?"":mPushMessageBean.getReceiverAlias());
            }else{
                stringBuilder.append(TextUtils.isEmpty(mPushMessageBean.getInitiatorAlias())?"":mPushMessageBean.getInitiatorAlias());
                stringBuilder.append(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose31));
                stringBuilder.append(TextUtils.isEmpty(mPushMessageBean.getDeviceName())?"":mPushMessageBean.getDeviceName());
                stringBuilder.append(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose32));
            }


            mMsgContext.setText(stringBuilder.toString());
            AliyunRequestHelper.setText(R.string.share_choose33, mMsgTitle);
            // gmtCreate is treated as milliseconds and formatted by TimeUtils.
            mMsgTime.setText(TimeUtils.millisecondToTime(mPushMessageBean.getGmtCreate()));
            // Only status -1 shows buttons: the cancel button for a sender (isReceiver 0), or
            // agree and refuse for a receiver. Every other status shows one fixed status label,
            // and unknown statuses get the same label as 99.
            switch (mPushMessageBean.getStatus()) {
                case -1:
                    tvShow(mPushMessageBean.getIsReceiver()==0?3:2);
                    break;
                case 1:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose21));
                    tvShow(1);
                    break;
                case 2:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose22));
                    tvShow(1);
                    break;

                case 3:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose23));
                    tvShow(1);
                    break;
                case 4:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose24));
                    tvShow(1);
                    break;
                case 5:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose25));
                    tvShow(1);
                    break;
                case 6:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose26));
                    tvShow(1);
                    break;
                case 99:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose27));
                    tvShow(1);
                    break;
                case 0:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose20));
                    tvShow(1);
                    break;
                default:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose27));
                    tvShow(1);
                    break;
            }
        }
    }




    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * 将选择的操作交给父页面处理并关闭本页
     */

    private void which(int c) {
        // The choice is reported only when the parent is a MsgCenterFragment. With any other
        // parent nothing is sent and the page stays open.
        Fragment fragment = getParentFragment();
        if (fragment instanceof MsgCenterFragment) {
            ((MsgCenterFragment) fragment).which(postion,mPushMessageBean,c);
            // Closes the page only after the parent has received the choice.
            mActivity.onBackPressed();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.msg_center_details_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {


        // A tap on the backdrop (root) or the close icon dismisses the page without reporting any
        // action.
        switch (v.getId()) {

            case R.id.root:
            case R.id.close:
                mActivity.onBackPressed();
                break;

            case R.id.refuse:
                /**
                 * 拒绝分享
                 */
                which(1);
                break;
            case R.id.argee:
                /**
                 * 同意分享
                 * */
                which(2);
                break;
            case R.id.cancle:
                /**
                 * 取消分享
                 * */
                which(3);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void leftClick() {
        // Unlike LocalConfigFragment, this always forwards to the activity's back handling, after
        // the base class's leftClick.
        super.leftClick();
        mActivity.onBackPressed();
    }

    /**
     * Must be called before initCreat runs, because initCreat reads both values only once.
     */
    public void setData(ShareMessageBean.DataBean mPushMessageBean,int postion) {
        this.mPushMessageBean = mPushMessageBean;
        this.postion=postion;
    }



    /**
     * 1 只显示状态文字
     * <p>
     * 2 显示同意、拒绝按钮
     * <p>
     * 3 显示取消按钮
     */

    public void tvShow(int i) {
        // Each case sets all four views, so switching modes leaves no earlier state visible. Any
        // other value changes nothing.
        switch (i) {
            case 1:
                mTv.setVisibility(View.VISIBLE);
                mCancle.setVisibility(View.GONE);
                mArage.setVisibility(View.GONE);
                mRefuse.setVisibility(View.GONE);
                break;
            case 2:
                mTv.setVisibility(View.GONE);
                mCancle.setVisibility(View.GONE);
                mArage.setVisibility(View.VISIBLE);
                mRefuse.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTv.setVisibility(View.GONE);
                mCancle.setVisibility(View.VISIBLE);
                mArage.setVisibility(View.GONE);
                mRefuse.setVisibility(View.GONE);
                break;
        }
    }
}
