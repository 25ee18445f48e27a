/*
 * init fills the title and a two-entry list, take photo then photo album, and hands it to the
 * adapter. The adapter reports a tapped text through OnClick, which maps its position to
 * takePicture or photoAlbum. onSingleClick turns cancel or a tap on the root into cancle.
 */
package com.galrafen.yun.ui.dialog;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.StandardTypeSelectAdapter;
import com.galrafen.yun.databinding.StandardTypeSelectLayoutBinding;
import com.galrafen.yun.ui.fragment2.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet asking where a new picture comes from: the camera (takePicture) or the album (photoAlbum); cancel
 * or a tap beside it calls cancle. The caller removes the sheet in these callbacks.
 */
public class PicSelectionFragment extends BaseFragment<StandardTypeSelectLayoutBinding> implements StandardTypeSelectAdapter.OnItemClick {

    public interface PictureModeCallBack {
        void takePicture();

        void photoAlbum();

        void cancle();
    }

    /**
     * When null, every tap does nothing.
     */
    private PictureModeCallBack pictureModeCallBack;
    private final ObservableField<String> title = new ObservableField<>("");
    private final ObservableField<String> context = new ObservableField<>("");
    private final List<String> list = new ArrayList<>();

    public void setPictureModeCallBack(PictureModeCallBack pictureModeCallBack) {
        this.pictureModeCallBack = pictureModeCallBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.standard_type_select_layout;
    }

    @Override
    public void init() {
        title.set(mActivity.getResources().getString(R.string.select_picture));
        // Cleared first so a second init does not add the two entries again.
        list.clear();
        list.add(mActivity.getResources().getString(R.string.take_photo));
        list.add(mActivity.getResources().getString(R.string.photo_album));
        StandardTypeSelectLayoutBinding binding = getViewDataBinding();
        binding.setTitle(title);
        binding.setContext(context);
        StandardTypeSelectAdapter adapter = new StandardTypeSelectAdapter();
        adapter.setListener(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rv.setAdapter(adapter);
        adapter.setData(list);
        binding.cancle.setOnClickListener(this);
        binding.root.setOnClickListener(this);
        // cl gets a listener that onSingleClick ignores. A tap on the sheet itself is taken there
        // and is not counted as a tap on the root beside it.
        binding.cl.setOnClickListener(this);
    }

    @Override
    public void OnClick(String text) {
        if (pictureModeCallBack == null) {
            return;
        }
        // Position 0 is the camera. Any other position goes to the album, including -1 for a text
        // not in the list.
        if (list.indexOf(text) == 0) {
            pictureModeCallBack.takePicture();
        } else {
            pictureModeCallBack.photoAlbum();
        }
    }

    @Override
    public void onSingleClick(View v) {
        if ((v.getId() == R.id.cancle || v == getViewDataBinding().root) && pictureModeCallBack != null) {
            pictureModeCallBack.cancle();
        }
    }

    @Override
    public void onFastClick(View v) {
    }
}
