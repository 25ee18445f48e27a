/*
 * Defers one of two static calls, chosen by kind: 0 hands a detection result, its info and a weak
 * reference to DevNetDetectManager.dispatchResult, and any other value calls DefaultScheduler.b
 * with a transport context, schedule callback and event. The arguments are stored as plain Objects
 * and cast only inside run, so the caller must pass the types that match kind, or run throws
 * ClassCastException.
 */
package com.aliyun.aiot.lv.netdetect;

import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.DevNetDetectResultInfo;
import com.aliyun.aiot.lv.netdetect.beans.devnetdetect.result.DevNetBaseResult;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.lang.ref.WeakReference;

/**
 * Runnable shared by several deferred calls; {@link #kind} selects which call runs.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Only 0 selects the manager dispatch; every other value, negative ones included, takes the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DispatchRunnable(int kind, Object target, Object firstArg, Object secondArg, Object thirdArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    DevNetDetectManager manager = (DevNetDetectManager) target;
                    // The weak reference is passed on as it is and never dereferenced here, so a
                    // cleared referent is left for the callee to handle.
                    WeakReference reference = (WeakReference) firstArg;
                    DevNetDetectManager.dispatchResult(manager, (DevNetBaseResult) secondArg,
                            (DevNetDetectResultInfo) thirdArg, reference);
                    return;
                }
            default:
                DefaultScheduler.b((DefaultScheduler) target, (TransportContext) firstArg,
                        (TransportScheduleCallback) secondArg, (EventInternal) thirdArg);
                return;
        }
    }
}
