package com.galrafen.yun.ui.dialog;

public class CustomizeBiteDialogFragment extends androidx.fragment.app.Fragment {
}
