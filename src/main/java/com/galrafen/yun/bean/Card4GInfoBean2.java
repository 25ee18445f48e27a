/*
 * The flow-info shape the card screens read: a card type, order entries and the query figures,
 * which are error code, operator code, used flow, total flow and threshold. Card4GInfoBean becomes
 * one through a Gson round trip through JSON, which fills the five figures by their matching field
 * names and leaves cardType and orderInfo null for the setters.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class Card4GInfoBean2 implements Parcelable {
    private CardType cardType;
    private List<Card4gOrderInfoBean2> orderInfo;
    private int errorCode;
    private String operator_code;
    private int used_flow_size;
    private int flow_total;
    private double threshold;

    public void setCardType(CardType cardType) {
        this.cardType = cardType;
    }

    public void setOrderInfo(List<Card4gOrderInfoBean2> orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getOperator_code() {
        return operator_code;
    }

    public int getUsed_flow_size() {
        return used_flow_size;
    }

    public int getFlow_total() {
        return flow_total;
    }

    public double getThreshold() {
        return threshold;
    }

    public Card4GInfoBean2() {
    }

    protected Card4GInfoBean2(Parcel in) {
        // writeValue stores the enum as a Serializable, so readValue restores the same constant,
        // or null if none was set.
        cardType = (CardType) in.readValue(getClass().getClassLoader());
        // Each order entry is a Parcelable stored with its class name, so the loader must be able
        // to find Card4gOrderInfoBean2; the list comes back as an ArrayList.
        orderInfo = (List<Card4gOrderInfoBean2>) in.readValue(getClass().getClassLoader());
        errorCode = in.readInt();
        operator_code = in.readString();
        used_flow_size = in.readInt();
        flow_total = in.readInt();
        threshold = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(cardType);
        dest.writeValue(orderInfo);
        dest.writeInt(errorCode);
        dest.writeString(operator_code);
        dest.writeInt(used_flow_size);
        dest.writeInt(flow_total);
        dest.writeDouble(threshold);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Card4GInfoBean2> CREATOR = new Creator<Card4GInfoBean2>() {
        @Override
        public Card4GInfoBean2 createFromParcel(Parcel in) {
            return new Card4GInfoBean2(in);
        }

        @Override
        public Card4GInfoBean2[] newArray(int size) {
            return new Card4GInfoBean2[size];
        }
    };

    public static enum CardType {
        TianjiOnlineCard, EastCard
    }
}
