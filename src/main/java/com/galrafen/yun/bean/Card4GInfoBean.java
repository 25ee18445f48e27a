package com.galrafen.yun.bean;

public class Card4GInfoBean {
}
