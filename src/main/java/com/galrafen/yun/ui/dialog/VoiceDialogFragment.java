/*
 * Shows the AlarmVoiceBean list given to initData in a fixed-width dialog built from a bare
 * ListView, and hands the tapped entry to whichever of two parent fragments hosts it. initData
 * must run before the dialog is shown, because both initCreat and onItemClick read the list. The
 * dialog must be shown through a fragment's child fragment manager so that getParentFragment finds
 * that fragment; with any other parent the choice is dropped.
 */
package com.galrafen.yun.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.adapter.VoiceAdapter;
import com.galrafen.yun.bean.AlarmVoiceBean;
import com.galrafen.yun.ui.base.BaseDialogFragment;
import com.galrafen.yun.ui.fragment.AIHumanSetNVRFragment;
import com.galrafen.yun.ui.fragment.AISoundAlarmOutputFragment;

import java.util.List;

/**
 * List of alarm sounds; the one tapped closes the list and goes to the parent fragment's editChange2.
 */
public class VoiceDialogFragment extends BaseDialogFragment implements AdapterView.OnItemClickListener {

    private List<AlarmVoiceBean> list;
    private ListView listView;

    public void initData(List<AlarmVoiceBean> list) {
        this.list = list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog style must be set in onCreate, before the dialog window is created, or it has
        // no effect.
        setStyle(STYLE_NORMAL, R.style.LoadWindowEditDialogStyle);
    }

    @Override
    public int[] getDialogWH() {
        // Width is the dp_260 dimension in pixels; height follows the list's content.
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_260), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public int getLayoutId() {
        // Zero, because onCreateView is overridden and builds the view without a layout resource.
        return 0;
    }

    /**
     * The list is the whole content, so it is made here rather than from a layout.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setBackgroundResource(R.color.white);
        return listView;
    }

    @Override
    public void initCreat() {
        listView.setAdapter(new VoiceAdapter(mActivity, list));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes list directly, so the adapter must show the entries in the list's own
        // order. The bean is read before the dialog is dismissed.
        AlarmVoiceBean bean = list.get(position);
        // Allowing state loss lets the tap close the dialog even after the host has saved its
        // state.
        dismissAllowingStateLoss();
        Fragment fragment = getParentFragment();
        // Only these two parent types receive the choice; any other parent gets nothing.
        if (fragment instanceof AISoundAlarmOutputFragment) {
            ((AISoundAlarmOutputFragment) fragment).editChange2(bean);
        } else if (fragment instanceof AIHumanSetNVRFragment) {
            ((AIHumanSetNVRFragment) fragment).editChange2(bean);
        }
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }
}
