// Stand-in for Google's data-transport (telemetry) API (com.google.android.datatransport): told when an event is
// scheduled, with the failure or null.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception error);
}
