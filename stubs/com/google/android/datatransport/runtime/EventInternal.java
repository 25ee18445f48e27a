// Stand-in for Google's data-transport runtime (com.google.android.datatransport.runtime): one telemetry event.
package com.google.android.datatransport.runtime;

public class EventInternal {
}
