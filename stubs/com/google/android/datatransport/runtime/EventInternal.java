// Stand-in for Google's data-transport runtime (com.google.android.datatransport.runtime): one telemetry event.
package com.google.android.datatransport.runtime;

public class EventInternal {
    private final String name;

    public EventInternal(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
