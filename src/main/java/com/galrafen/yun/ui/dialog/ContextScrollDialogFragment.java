package com.galrafen.yun.ui.dialog;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.ContextScrollDlogLayoutBinding;

/**
 * Message box that the caller adds on a container above its page (context_scroll_dlog_layout): an optional title, the text and
 * the buttons, the box sized by setInit. The right button closes it and calls selectTrue(type), the left one closes
 * it and calls selectFalse(type); a tap beside the box or Back closes it unless outSide was set.
 */
public class ContextScrollDialogFragment extends ContextDialogBaseFragment<ContextScrollDlogLayoutBinding> {

    /**
     * The same answers as the plain message box: selectTrue for the right button, selectFalse for the left one.
     */
    public interface Click extends ContextDialogFragment.Click {
    }

    public static ContextScrollDialogFragment getInstance() {
        return new ContextScrollDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.context_scroll_dlog_layout;
    }
}
