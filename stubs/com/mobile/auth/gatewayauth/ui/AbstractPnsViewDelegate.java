// Stand-in for the number-auth SDK's custom-layout delegate (com.mobile.auth.gatewayauth.ui). The auth page is not
// rebuilt (no SIM here, it never opens), so no view is ever handed in and findViewById finds nothing.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
