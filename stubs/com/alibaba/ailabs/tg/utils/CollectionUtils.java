// Stand-in for the collection helper of Alibaba's SDK bundle.
package com.alibaba.ailabs.tg.utils;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
