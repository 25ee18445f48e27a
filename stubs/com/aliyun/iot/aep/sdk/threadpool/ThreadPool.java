// Stand-in for the Aliyun IoT app SDK's shared thread pool: a cached executor.
package com.aliyun.iot.aep.sdk.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    public static class DefaultThreadPool {
        private static final ExecutorService POOL = Executors.newCachedThreadPool();

        public static ExecutorService getInstance() {
            return POOL;
        }
    }
}
