// Stand-in for OpenAccount's profile service.
package com.alibaba.sdk.android.openaccount.ui;

import android.content.Context;

import com.alibaba.sdk.android.openaccount.callback.LoginCallback;

import java.util.Map;

public interface OpenAccountUIService {
    void updateProfile(Context context, Map<String, Object> profile, LoginCallback callback);
}
