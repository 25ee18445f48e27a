/*
 * Declares an empty type with no fields, methods or carried data.
 */
package com.galrafen.yun.bean;

public class TrafficPackageBean {
}
