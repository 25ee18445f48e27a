// Stand-in for the Aliyun IoT app SDK's entry point: keeps the country list (seed key "countries") and
// the chosen country in memory, and answers on the main thread.
package com.aliyun.iot.aep.sdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import standin.Seed;

public class IoTSmart {
    private static Country country;

    public static class Country {
        public String areaName;
        public String code;
        public String domainAbbreviation;
        public String isoCode;
        public String pinyin;
    }

    public interface ICountryListGetCallBack {
        void onSucess(List<Country> list);

        void onFail(String s, int i, String s1);
    }

    public interface ICountrySetCallBack {
        void onCountrySet(boolean success);
    }

    public static void getCountryList(final ICountryListGetCallBack callBack) {
        JSONArray seeded = Seed.array("countries");
        final List<Country> list = seeded.toJavaList(Country.class);
        new Handler(Looper.getMainLooper()).post(() -> callBack.onSucess(list));
    }

    public static void setCountry(Country c, final ICountrySetCallBack callBack) {
        country = c;
        if (callBack != null) new Handler(Looper.getMainLooper()).post(() -> callBack.onCountrySet(true));
    }

    /** The short region id of the account (seed "account" key "shortRegionId"), 0 when unset. */
    public static int getShortRegionId() {
        return Seed.object("account").getIntValue("shortRegionId");
    }
}
