package com.i8h.ipconnection.ui;

public class I8HPreviewChannelListFragment extends androidx.fragment.app.Fragment {
}
