package com.galrafen.yun.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galrafen.yun.R;
import com.galrafen.yun.ui.activity.MainAcitivty;

/**
 * The "Discover" tab of the home pager, present only in builds whose features have both the discovery navigation and
 * positioning (MainPageFragment.checkHasPosition). Nothing in the tree tells what the page holds, so it is an empty
 * page that takes part in the pager (status colour, Back).
 */
public class Vaa9DiscoverFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void changeStatusColor() {
        if (getActivity() instanceof MainAcitivty) {
            ((MainAcitivty) getActivity()).changeStatusColor(R.color.white);
        }
    }

    public boolean onBackPressed() {
        return false;
    }
}
