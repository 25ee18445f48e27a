/*
 * Describes one list row like TitleItemBean, but with a left image as well: name, type, right-side
 * text and image, left image, selection state and upgrade flag.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class TitleItemBean2<T> {
    private boolean selectStatus;
    private int itemType;
    private String itemRightInfo;
    private String itemName;
    private int rightImageResId;
    private boolean rightImIsSelect;
    /**
     * No method in this class sets it, so a new instance returns 0.
     */
    private int leftImageResId;
    /**
     * The only field with a Gson key name, UpgradeStatus.
     */
    @SerializedName("UpgradeStatus")
    private boolean upgradeStatus;

    public boolean getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    public int getItemType() {
        return itemType;
    }

    public String getItemRightInfo() {
        return itemRightInfo;
    }

    public String getItemName() {
        return itemName;
    }

    public int getRightImageResId() {
        return rightImageResId;
    }

    public void setRightImageResId(int rightImageResId) {
        this.rightImageResId = rightImageResId;
    }

    public boolean getRightImIsSelect() {
        return rightImIsSelect;
    }

    public int getLeftImageResId() {
        return leftImageResId;
    }

    public boolean isUpgradeStatus() {
        return upgradeStatus;
    }

    /**
     * Leaves itemRightInfo, leftImageResId and the three flags as they were, so a reused item
     * keeps its old values.
     */
    public void init(String itemName, int rightImageResId, int itemType) {
        this.itemName = itemName;
        this.rightImageResId = rightImageResId;
        this.itemType = itemType;
    }

    /** A row that also shows itemRightInfo (the chosen value) at its right. */
    public void init(String itemName, int rightImageResId, String itemRightInfo, int itemType) {
        // Delegates first, so the three shared fields are set in one place.
        init(itemName, rightImageResId, itemType);
        this.itemRightInfo = itemRightInfo;
    }
}
