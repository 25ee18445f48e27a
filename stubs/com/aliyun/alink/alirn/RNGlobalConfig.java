// Stand-in for the Aliyun RN container's global settings (com.aliyun.alink.alirn.RNGlobalConfig): one holder of each.
package com.aliyun.alink.alirn;

import com.aliyun.alink.alirn.cache.CacheHolder;

public class RNGlobalConfig {
    private static final BizPackageHolder BIZ_PACKAGE_HOLDER = new BizPackageHolder();
    private static final CacheHolder CACHE_HOLDER = new CacheHolder();
    private static final LaunchOptionsFactoryHolder LAUNCH_OPTIONS_FACTORY_HOLDER = new LaunchOptionsFactoryHolder();

    public static BizPackageHolder getBizPackageHolder() {
        return BIZ_PACKAGE_HOLDER;
    }

    public static CacheHolder getCacheHolder() {
        return CACHE_HOLDER;
    }

    public static LaunchOptionsFactoryHolder getLaunchOptionsFactoryHolder() {
        return LAUNCH_OPTIONS_FACTORY_HOLDER;
    }
}
