/*
 * Holds an empty nested DataBean; neither class has fields or methods.
 */
package com.i8h.ipconnection.bean;

public class EbikeParam {

    public static class DataBean {
    }
}
