// Stand-in for the Aliyun RN container's holder of business native-module packages (com.aliyun.alink.alirn).
package com.aliyun.alink.alirn;

public class BizPackageHolder {
}
