package com.galrafen.yun.bean;

import com.google.gson.Gson;

/** The "data" of the other card vendor's flow query, with the same fields as Card4GInfoBean2. */
public class Card4GInfoBean {
    private int errorCode;
    private String operator_code;
    private int used_flow_size;
    private int flow_total;
    private double threshold;

    /** The shape the flow screens read, for either vendor. */
    public Card4GInfoBean2 toCard4GInfoBean2() {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(this), Card4GInfoBean2.class);
    }
}
