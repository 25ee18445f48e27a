package com.i8h.ipconnection.ui;

public class I8HPreviewSplitScreenFragment extends androidx.fragment.app.Fragment {
}
