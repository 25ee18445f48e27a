package com.galrafen.yun.downfile.pool;

import com.galrafen.yun.downfile.DownResultBean;

/**
 * Makes the objects of a DownResultPool.
 */
public class DownResultFactory {

    public DownResultBean creatObject() {
        return new DownResultBean();
    }
}
