package com.galrafen.yun.ui.fragment2;

import com.galrafen.yun.ui.fragment.AddDeviceEditNameForFirstFragment;

/**
 * 首次命名: the name under which MainAcitivty.creatFristEditName opens the first-name screen
 * (AddDeviceEditNameForFirstFragment) and the bus reaches it.
 */
public class AddDeviceEditNameFragment extends AddDeviceEditNameForFirstFragment {
}
