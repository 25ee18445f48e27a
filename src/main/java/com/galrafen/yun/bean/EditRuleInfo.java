package com.galrafen.yun.bean;

public class EditRuleInfo {
    public String rule;
    public String mainId;
    public String shareId;
}
