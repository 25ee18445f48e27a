/*
 * Stateless click listener that keeps no reference to an adapter or an item.
 */
package com.galrafen.yun.adapter;

import android.view.View;

class DeviceSetAdapter2$1 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // always throws a NullPointerException
        throw null;
    }
}
