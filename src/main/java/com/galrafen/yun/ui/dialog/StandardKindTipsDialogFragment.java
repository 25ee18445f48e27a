package com.galrafen.yun.ui.dialog;

/**
 * The confirm dialog under the name the ButterKnife screens use: StandardDialogFragment, whose sure button reaches
 * the parent fragment (clearSure / selectSure) with the type given to initContent.
 */
public class StandardKindTipsDialogFragment<T> extends StandardDialogFragment<T> {
}
