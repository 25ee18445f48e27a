package com.galrafen.yun.view.timebar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The day time ruler under the name of the direct (IP) mode; its TimePart is TimeRuleView2.TimePart.
 */
public class TimeRuleView extends TimeRuleView2 {

    public TimeRuleView(Context context) {
        super(context);
    }

    public TimeRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
