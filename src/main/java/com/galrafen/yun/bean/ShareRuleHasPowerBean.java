/*
 * Groups a share rule with the channels it covers and a power value, and is Parcelable so it can
 * be passed whole between components. addChildIotid creates the channel list on first use and
 * appends an entry holding only the given iotId; that entry's channel number stays 0 and its
 * device name stays null.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public class ShareRuleHasPowerBean implements Parcelable {
    public ArrayList<ShareChBean> sharelist;
    public ShareRuleBean rule;
    public int power;

    public void setSharelist(ArrayList<ShareChBean> sharelist) {
        this.sharelist = sharelist;
    }

    public void setrule(ShareRuleBean rule) {
        this.rule = rule;
    }

    public void setpower(int power) {
        this.power = power;
    }

    public void addChildIotid(String iotId) {
        if (sharelist == null) {
            sharelist = new ArrayList<>();
        }
        // Duplicates are not checked, so adding the same iotId twice gives two entries.
        ShareChBean bean = new ShareChBean();
        bean.setIotId(iotId);
        sharelist.add(bean);
    }

    public ShareRuleHasPowerBean() {
    }

    protected ShareRuleHasPowerBean(Parcel in) {
        sharelist = (ArrayList<ShareChBean>) in.readValue(getClass().getClassLoader());
        // The nested rule and each ShareChBean go through readValue and writeValue as Parcelables,
        // so their own parcel order matters here too.
        rule = (ShareRuleBean) in.readValue(getClass().getClassLoader());
        power = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sharelist);
        dest.writeValue(rule);
        dest.writeInt(power);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareRuleHasPowerBean> CREATOR = new Creator<ShareRuleHasPowerBean>() {
        @Override
        public ShareRuleHasPowerBean createFromParcel(Parcel in) {
            return new ShareRuleHasPowerBean(in);
        }

        @Override
        public ShareRuleHasPowerBean[] newArray(int size) {
            return new ShareRuleHasPowerBean[size];
        }
    };
}
