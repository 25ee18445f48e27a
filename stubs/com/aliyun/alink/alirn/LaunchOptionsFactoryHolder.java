// Stand-in for the Aliyun RN container's holder of the launch-options factory (com.aliyun.alink.alirn).
package com.aliyun.alink.alirn;

public class LaunchOptionsFactoryHolder {
}
