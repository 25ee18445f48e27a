/*
 * Reserves space above each RecyclerView row and paints a horizontal divider in that space, except
 * that the first adapter row gets a fixed gap with no divider. getItemOffsets and drawDividers
 * apply the same rule: the offset is the divider's intrinsic height, drawn downward from the top
 * of each row's decorated bounds. The drawable defaults to the theme's listDivider and can be
 * replaced through setDivider.
 */
package com.aliyun.aiot.lv.netdetect.ui.activity.devnetdetect.history;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single attribute, so the constructor reads it at index 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private final int firstItemOffset;
    private Drawable divider;
    private final Rect tempRect = new Rect();

    public DividerItemDecoration(Context context, int firstItemOffset) {
        this.firstItemOffset = firstItemOffset;
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        this.divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With no drawable no space is reserved, and onDraw also skips drawing, so the two stay
        // consistent.
        if (this.divider == null) {
            outRect.set(0, 0, 0, 0);
        } else {
            // E.g. with firstItemOffset 30 and a 2 px divider, row 0 gets 30 px on top and each
            // other row 2 px; a view with NO_POSITION (-1) is treated as a non-first row.
            int position = parent.getChildAdapterPosition(view);
            outRect.set(0, position == 0 ? this.firstItemOffset : this.divider.getIntrinsicHeight(), 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() != null && this.divider != null) {
            this.drawDividers(canvas, parent);
        }
    }

    private void drawDividers(Canvas canvas, RecyclerView parent) {
        canvas.save();
        int left;
        int right;
        // When the list clips to its padding, dividers are clipped to the padded area and span
        // between the side paddings; otherwise they run the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            right = parent.getWidth();
            // 不考虑padding，从0开始画
            left = 0;
        }

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            // Only the first visible child can be adapter row 0, so the position lookup is needed
            // only for index 0; a first child scrolled past row 0 still gets its divider.
            if (i != 0 || parent.getChildAdapterPosition(child) != 0) {
                parent.getDecoratedBoundsWithMargins(child, this.tempRect);
                // tempRect.top is the top of the reserved offset; adding the rounded translationY
                // makes dividers follow animating rows, e.g. top 200 and translation 4.6 give a
                // divider from 205 to 207 for a 2 px drawable.
                int bottom = this.tempRect.top + Math.round(child.getTranslationY());
                int top = bottom + this.divider.getIntrinsicHeight();
                this.divider.setBounds(left, bottom, right, top);
                this.divider.draw(canvas);
            }
        }

        // Undoes the clip so later drawing on the canvas is not restricted.
        canvas.restore();
    }

    public void setDivider(@NonNull Drawable divider) {
        // The @NonNull annotation is not enforced at runtime, so the null check keeps a null
        // drawable out.
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        } else {
            this.divider = divider;
        }
    }
}
