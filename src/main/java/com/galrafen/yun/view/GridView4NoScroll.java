/*
 * GridView that measures its full content height, so it can sit inside a scrolling parent without
 * scrolling itself.
 */
package com.galrafen.yun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GridView4NoScroll extends GridView {
    public GridView4NoScroll(Context context) {
        super(context);
    }

    public GridView4NoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView4NoScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GridView4NoScroll(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets the grid take all the height its rows need. Shifting by 2
        // keeps the size within the 30 bits a MeasureSpec leaves below its mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        //重写 onMeasure方法，设置不显示滚动条，使其完全显示出来
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
