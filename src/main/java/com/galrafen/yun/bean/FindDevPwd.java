/*
 * Read-only holder for temp_password, model, sn, phone, email and test_self; there are only
 * getters, so nothing in this class assigns them.
 */
package com.galrafen.yun.bean;

public class FindDevPwd {
    private String temp_password;
    /**
     * A boxed Integer, so getModel can return null, and unboxing that null into an int would
     * throw.
     */
    private Integer model;
    private String sn;
    private String phone;
    private String email;
    private String test_self;

    public String getTemp_password() {
        return temp_password;
    }

    public Integer getModel() {
        return model;
    }

    public String getSn() {
        return sn;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getTest_self() {
        return test_self;
    }
}
