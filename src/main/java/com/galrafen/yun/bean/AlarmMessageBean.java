/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.galrafen.yun.bean;

public class AlarmMessageBean {
}
