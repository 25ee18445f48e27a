// Stand-in for React Native's context (com.facebook.react.bridge.ReactContext): an Android context that may hold a
// bridge instance. With no JS engine here none is ever attached, so it never has an active one.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    private CatalystInstance catalystInstance;

    public ReactContext(Context base) {
        super(base);
    }

    public boolean hasActiveCatalystInstance() {
        return catalystInstance != null;
    }

    public CatalystInstance getCatalystInstance() {
        return catalystInstance;
    }
}
