// Stand-in for the number-auth SDK's auth-page click callback (com.mobile.auth.gatewayauth): event code, context, JSON.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
