/*
 * Pages through a fixed list of ready-made views, adding each to the pager's container when its
 * page is instantiated and removing it when the page is destroyed.
 */
package com.galrafen.yun.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MultimediaFileShowAdapter extends PagerAdapter {

    public List<View> mList = new ArrayList<View>();

    public MultimediaFileShowAdapter(List<View> viewList){
        mList = viewList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so identity comparison is
        // enough.
        return view == object;
    }

    // item 的布局填充
    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        View view = mList.get(position);
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view at that position from the list, which is the same object
        // instantiateItem added.
        container.removeView(mList.get(position));
    }
}
