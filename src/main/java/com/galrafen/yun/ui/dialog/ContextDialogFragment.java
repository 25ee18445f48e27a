package com.galrafen.yun.ui.dialog;

import com.galrafen.yun.R;
import com.galrafen.yun.databinding.ContextDlogLayoutBinding;

/**
 * Message box that the caller adds on a container above its page (context_dlog_layout): an optional title, the text and
 * the buttons, the box sized by setInit. The right button closes it and calls selectTrue(type), the left one closes
 * it and calls selectFalse(type); a tap beside the box or Back closes it unless outSide was set.
 */
public class ContextDialogFragment extends ContextDialogBaseFragment<ContextDlogLayoutBinding> {

    public static final String TAG = "ContextDialogFragment";

    public interface Click {
        void selectTrue(int type);

        default void selectFalse(int type) {
        }
    }

    public static ContextDialogFragment getInstance() {
        return new ContextDialogFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.context_dlog_layout;
    }
}
