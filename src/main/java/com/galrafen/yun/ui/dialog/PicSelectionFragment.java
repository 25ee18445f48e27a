package com.galrafen.yun.ui.dialog;

public class PicSelectionFragment extends androidx.fragment.app.Fragment {
}
