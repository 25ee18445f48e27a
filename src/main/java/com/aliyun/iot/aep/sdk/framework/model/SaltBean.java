/*
 * Holds one salt string with a getter, a setter and a toString that prints it quoted.
 */
package com.aliyun.iot.aep.sdk.framework.model;

public class SaltBean {

    private String salt;


    @Override
    public String toString() {
        return "SaltBean{" +
                "salt='" + salt + '\'' +
                '}';
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
