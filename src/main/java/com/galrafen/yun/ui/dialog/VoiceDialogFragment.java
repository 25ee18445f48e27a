package com.galrafen.yun.ui.dialog;

public class VoiceDialogFragment extends androidx.fragment.app.Fragment {
}
