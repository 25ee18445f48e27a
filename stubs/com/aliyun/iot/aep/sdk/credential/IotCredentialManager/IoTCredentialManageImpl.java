// Stand-in for the Aliyun IoT app SDK's credential manager: after sign-in, hands out the seeded account's
// identity ("account": identityId) as the IoT credential, on the main thread; fails while signed out.
package com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;

import standin.Seed;

public class IoTCredentialManageImpl implements IoTCredentialManage {
    private static final IoTCredentialManageImpl INSTANCE = new IoTCredentialManageImpl();

    public static IoTCredentialManage getInstance(Application application) {
        return INSTANCE;
    }

    @Override
    public void asyncRefreshIoTCredential(final IoTCredentialListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!LoginBusiness.isLogin()) {
                IoTCredentialManageError error = new IoTCredentialManageError();
                error.errorCode = 401;
                listener.onRefreshIoTCredentialFailed(error);
                return;
            }
            JSONObject account = Seed.object("account");
            IoTCredentialData data = new IoTCredentialData();
            data.identity = account.getString("identityId");
            listener.onRefreshIoTCredentialSuccess(data);
        });
    }
}
