package com.galrafen.yun.bean;

public class TransControlV2NVRBean {
}
