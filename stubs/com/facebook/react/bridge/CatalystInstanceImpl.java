// Stand-in for React Native's bridge instance (com.facebook.react.bridge.CatalystInstanceImpl). There is no JS engine
// here: scripts handed in are only recorded, in order.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class CatalystInstanceImpl implements CatalystInstance {
    private final List<String> loadedScripts = new ArrayList<>();

    public synchronized void loadScriptFromFile(String fileName) {
        loadedScripts.add(fileName);
    }

    /** The script files loaded so far, in order. */
    public synchronized List<String> getLoadedScripts() {
        return new ArrayList<>(loadedScripts);
    }
}
