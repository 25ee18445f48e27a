package com.galrafen.yun.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MediaFileListBean extends BaseObservable {
    @SerializedName("Title")
    private String title;
    @SerializedName("List")
    private List<MediaFileNewBean> list;

    public String getTitle() {
        return title;
    }

    public List<MediaFileNewBean> getList() {
        return list;
    }
}
