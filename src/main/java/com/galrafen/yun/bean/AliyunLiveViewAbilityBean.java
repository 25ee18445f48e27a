/*
 * Has no fields, so every instance carries no data.
 */
package com.galrafen.yun.bean;

public class AliyunLiveViewAbilityBean {
}
