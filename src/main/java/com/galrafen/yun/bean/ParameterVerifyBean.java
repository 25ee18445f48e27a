/*
 * Holds two public strings, randomIndexString and md5VerifyString, with no behavior.
 */
package com.galrafen.yun.bean;

public class ParameterVerifyBean {
    public String randomIndexString;
    public String md5VerifyString;
}
