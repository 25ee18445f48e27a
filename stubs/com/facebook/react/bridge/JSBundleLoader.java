// Stand-in for React Native's bundle loader (com.facebook.react.bridge.JSBundleLoader): a file bundle handed to the
// bridge instance.
package com.facebook.react.bridge;

public abstract class JSBundleLoader {
    public static JSBundleLoader createFileLoader(final String fileName) {
        return new JSBundleLoader() {
            @Override
            public String loadScript(CatalystInstanceImpl instance) {
                instance.loadScriptFromFile(fileName);
                return fileName;
            }
        };
    }

    public abstract String loadScript(CatalystInstanceImpl instance);
}
