/*
 * Shows or hides each child of the video layout, gives every shown child new constraint params
 * that size it as a fraction of the parent and place it by bias, then asks for a new layout.
 */
package com.galrafen.yun.viewhelp;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * Lays out the video panes (the children of the video ConstraintLayout) as a 1, 4, 9 or 16 grid.
 */
public class MediaPlayHelp {

    /**
     * @param spil  panes shown: 1, 4, 9 or 16
     * @param index the pane shown alone when spil is 1
     */
    public static void resetLayout(int spil, ConstraintLayout videoCl, int index) {
        if (videoCl == null)
            return;
        // Columns follow the pane count: 16 gives 4, 9 gives 3, 4 gives 2, and anything smaller
        // gives 1.
        int columns = spil >= 16 ? 4 : spil >= 9 ? 3 : spil >= 4 ? 2 : 1;
        float percent = 1f / columns;
        // Counts only shown children, so hidden ones leave no gap in the grid.
        int cell = 0;
        for (int i = 0; i < videoCl.getChildCount(); i++) {
            View child = videoCl.getChildAt(i);
            // With one pane only the child at index shows; otherwise the first spil children show.
            boolean show = spil == 1 ? i == index : i < spil;
            child.setVisibility(show ? View.VISIBLE : View.GONE);
            if (!show)
                continue;
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
            params.matchConstraintPercentWidth = percent;
            params.matchConstraintPercentHeight = percent;
            params.leftToLeft = ConstraintSet.PARENT_ID;
            params.topToTop = ConstraintSet.PARENT_ID;
            // With 3 columns, cell 5 is column 2, row 1, giving horizontal bias 1 and vertical
            // bias 0.5; one column keeps bias 0, which avoids dividing by columns - 1 = 0.
            params.horizontalBias = columns == 1 ? 0 : (cell % columns) / (float) (columns - 1);
            params.verticalBias = columns == 1 ? 0 : (cell / columns) / (float) (columns - 1);
            params.rightToRight = ConstraintSet.PARENT_ID;
            params.bottomToBottom = ConstraintSet.PARENT_ID;
            params.matchConstraintDefaultWidth = ConstraintSet.MATCH_CONSTRAINT_PERCENT;
            params.matchConstraintDefaultHeight = ConstraintSet.MATCH_CONSTRAINT_PERCENT;
            child.setLayoutParams(params);
            cell++;
        }
        videoCl.requestLayout();
    }
}
