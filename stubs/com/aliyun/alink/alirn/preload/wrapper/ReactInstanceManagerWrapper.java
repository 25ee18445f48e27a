// Stand-in for the Aliyun RN container's React instance builder (com.aliyun.alink.alirn.preload.wrapper). React
// Native (a JS engine host) is not rebuilt, so build() gives no instance: it returns null with the error filled in,
// which the caller reports to onFailed.
package com.aliyun.alink.alirn.preload.wrapper;

import android.app.Application;

import com.aliyun.alink.alirn.BizPackageHolder;
import com.aliyun.alink.alirn.LaunchOptionsFactoryHolder;
import com.aliyun.alink.alirn.cache.CacheHolder;

public class ReactInstanceManagerWrapper {
    public static final int ERROR_NO_ENGINE = 101;

    public OnReactInstanceReadyListener readyListener;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public int errorCode;
        public String errorMessage;
        public Exception error;
        private Application application;
        private String baseJs;
        private String bizBundle;
        private OnReactInstanceReadyListener readyListener;
        private BizPackageHolder bizPackageHolder;
        private CacheHolder cacheHolder;
        private LaunchOptionsFactoryHolder launchOptionsFactoryHolder;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setBaseJs(String baseJs) {
            this.baseJs = baseJs;
            return this;
        }

        public Builder setBizBundle(String bizBundle) {
            this.bizBundle = bizBundle;
            return this;
        }

        public Builder setReadyListener(OnReactInstanceReadyListener readyListener) {
            this.readyListener = readyListener;
            return this;
        }

        public Builder setBizPackageHolder(BizPackageHolder bizPackageHolder) {
            this.bizPackageHolder = bizPackageHolder;
            return this;
        }

        public Builder setCacheHolder(CacheHolder cacheHolder) {
            this.cacheHolder = cacheHolder;
            return this;
        }

        public Builder setLaunchOptionsFactoryHolder(LaunchOptionsFactoryHolder launchOptionsFactoryHolder) {
            this.launchOptionsFactoryHolder = launchOptionsFactoryHolder;
            return this;
        }

        public ReactInstanceManagerWrapper build() {
            errorCode = ERROR_NO_ENGINE;
            errorMessage = "no React Native engine in this build (base bundle " + baseJs + ")";
            return null;
        }
    }
}
