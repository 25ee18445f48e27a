package com.galrafen.yun.ui.dialog;

/**
 * The list picker under the name the ButterKnife screens use; it is StandardTypeSelectFragment, and
 * StandardTypeSelectionFragment.SelectResult is a form of its SelectResult.
 */
public class StandardTypeSelectionFragment extends StandardTypeSelectFragment {
    public interface SelectResult extends StandardTypeSelectFragment.SelectResult {
    }
}
