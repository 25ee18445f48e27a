// Stand-in for Google's data-transport scheduler (com.google.android.datatransport.runtime.scheduling), a telemetry
// sender that is not rebuilt: b(...) is the scheduling step the app's DispatchRunnable runs; the event is kept in
// memory (nothing leaves the device) and the callback told it was scheduled.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.List;

public class DefaultScheduler {
    private final List<EventInternal> scheduled = new ArrayList<>();

    public static void b(DefaultScheduler scheduler, TransportContext context, TransportScheduleCallback callback,
                         EventInternal event) {
        synchronized (scheduler.scheduled) {
            scheduler.scheduled.add(event);
        }
        if (callback != null) callback.onSchedule(null);
    }
}
