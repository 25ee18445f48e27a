/*
 * Groups media entries under one title, read from the JSON keys Title and List, and orders the
 * groups by title.
 */
package com.galrafen.yun.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MediaFileListBean extends BaseObservable implements Comparable<MediaFileListBean> {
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

    /** Newest day first: the titles are the days as "yyyy-MM-dd". */
    @Override
    public int compareTo(MediaFileListBean o) {
        // Compares o's title with this one's, which reverses the natural order: with titles "b"
        // and "a", "b" comes first. A null title becomes the text "null".
        return String.valueOf(o.title).compareTo(String.valueOf(title));
    }
}
