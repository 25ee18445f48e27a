package com.galrafen.yun.ui.dialog;

/**
 * Notice with a title, a long text and one button that closes it: StandardBigDialogFragment without its cancel
 * button.
 */
public class StandardKnowDialogFragment<T> extends StandardBigDialogFragment<T> {

    public StandardKnowDialogFragment() {
        hideCanle();
    }
}
