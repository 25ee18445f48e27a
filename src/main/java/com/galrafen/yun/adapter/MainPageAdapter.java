/*
 * Backs a fragment pager with a replaceable list of fragments; the pager reads the count and each
 * page's fragment from whichever list setData last installed, and a null list counts as zero
 * pages.
 */
package com.galrafen.yun.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainPageAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments = new ArrayList<Fragment>();

    public MainPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null instead of throwing when the list was set to null; otherwise an
        // out-of-range position throws from List.get.
        return fragments == null ? null : fragments.get(position);
    }

    public void setData(List<Fragment> fragments) {
        this.fragments = fragments;
    }
}
