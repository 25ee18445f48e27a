package com.galrafen.yun.ui.dialog;

public class PresetDialogFragment extends androidx.fragment.app.Fragment {
}
