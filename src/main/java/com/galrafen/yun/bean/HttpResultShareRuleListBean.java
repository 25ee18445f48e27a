/*
 * Holds a list of share-rule entries, turns each entry's JSON rule text into a parsed object on
 * request, and carries the list through Android parcels. fromatRule has to run after the list is
 * filled, since it reads each entry's rule string.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import java.util.List;

public class HttpResultShareRuleListBean implements Parcelable {
    public List<HttpResultShareRuleBean> list;

    public void setlist(List<HttpResultShareRuleBean> list) {
        this.list = list;
    }

    /**
     * Parses each entry's rule with fastjson and hands the result to that entry's setter. A null
     * list does nothing, and a null or empty rule is skipped, so that entry's parsed rule is left
     * as it was.
     */
    public void fromatRule() {
        if (list == null) {
            return;
        }
        for (HttpResultShareRuleBean bean : list) {
            if (!TextUtils.isEmpty(bean.rule)) {
                bean.setShareRuleHasPowerBean(JSON.parseObject(bean.rule, ShareRuleHasPowerBean.class));
            }
        }
    }

    public HttpResultShareRuleListBean() {
    }

    protected HttpResultShareRuleListBean(Parcel in) {
        // Reads back the list that writeToParcel wrote with writeValue, using this class's loader
        // to resolve the element type.
        list = (List<HttpResultShareRuleBean>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HttpResultShareRuleListBean> CREATOR = new Creator<HttpResultShareRuleListBean>() {
        @Override
        public HttpResultShareRuleListBean createFromParcel(Parcel in) {
            return new HttpResultShareRuleListBean(in);
        }

        @Override
        public HttpResultShareRuleListBean[] newArray(int size) {
            return new HttpResultShareRuleListBean[size];
        }
    };
}
