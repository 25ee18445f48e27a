/*
 * FIFO task queue: any thread adds tasks under the list's lock, and runPendings runs them in order
 * on the calling thread.
 */
package com.galrafen.yun.yuv;

import java.util.LinkedList;

public class PendingThreadAider {

    public final LinkedList pendingTasks = new LinkedList();

    public void addToPending(Runnable task) {
        synchronized (pendingTasks) {
            pendingTasks.addLast(task);
        }
    }

    public void runPendings() {
        while (true) {
            Runnable task;
            synchronized (pendingTasks) {
                if (pendingTasks.isEmpty()) {
                    return;
                }
                task = (Runnable) pendingTasks.removeFirst();
            }
            // Runs outside the lock, so a task may queue more work for this same loop.
            task.run();
        }
    }
}
