package com.i8h.ipconnection.ViewModel;

import com.galrafen.yun.viewmodel.BaseFragmentViewModel;

/**
 * View model of the direct-IP device list; the list itself lives in IPDirectConnectionController.
 */
public class DeviceListViewModel extends BaseFragmentViewModel {
}
