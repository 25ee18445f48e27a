/*
 * Holds the outcome of an SDK call as a code, a message, a localized message and the data as text.
 * IoTResponseToAliyunIoTResponse copies an SDK IoTResponse into this form so it can be parceled.
 * The Parcelable methods write the three strings and the int in a fixed order.
 */
package com.galrafen.yun.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;

public class AliyunIoTResponse implements Parcelable {
    private String localizedMsg;
    private String message;
    private int code;
    private String data;

    public String getLocalizedMsg() {
        return localizedMsg;
    }

    public void setLocalizedMsg(String localizedMsg) {
        this.localizedMsg = localizedMsg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public static AliyunIoTResponse IoTResponseToAliyunIoTResponse(IoTResponse ioTResponse) {
        // ioTResponse must not be null, since each field is read from it at once.
        AliyunIoTResponse response = new AliyunIoTResponse();
        response.code = ioTResponse.getCode();
        response.message = ioTResponse.getMessage();
        response.localizedMsg = ioTResponse.getLocalizedMsg();
        // The data object is kept only as its toString() text, so any structure must be parsed
        // again from that text. A null data stays null instead of becoming "null".
        response.data = ioTResponse.getData() == null ? null : ioTResponse.getData().toString();
        return response;
    }

    public AliyunIoTResponse() {
    }

    protected AliyunIoTResponse(Parcel in) {
        // Reads localizedMsg, message, code and data in exactly the order writeToParcel writes
        // them.
        localizedMsg = in.readString();
        message = in.readString();
        code = in.readInt();
        data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(localizedMsg);
        dest.writeString(message);
        dest.writeInt(code);
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AliyunIoTResponse> CREATOR = new Creator<AliyunIoTResponse>() {
        @Override
        public AliyunIoTResponse createFromParcel(Parcel in) {
            return new AliyunIoTResponse(in);
        }

        @Override
        public AliyunIoTResponse[] newArray(int size) {
            return new AliyunIoTResponse[size];
        }
    };
}
