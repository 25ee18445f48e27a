// Stand-in for the Aliyun RN container page's completion callback (com.aliyun.alink.page.rn.preload), which
// DeviceBindingChecker calls when the device is no longer bound to the account.
package com.aliyun.alink.page.rn.preload;

public interface OnLoadCompleteListener {
    void onSuccess();
}
