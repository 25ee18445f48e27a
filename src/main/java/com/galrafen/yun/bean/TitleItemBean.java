/*
 * Describes one row of a settings list: a name, a type, right-side text and image, a selection
 * state and an upgrade flag, filled in by the init overloads.
 */
package com.galrafen.yun.bean;

import com.google.gson.annotations.SerializedName;

public class TitleItemBean<T> {
    private boolean selectStatus;
    private int itemType;
    private String itemRightInfo;
    private String itemName;
    /**
     * The only field with a Gson key name, UpgradeStatus.
     */
    @SerializedName("UpgradeStatus")
    private boolean upgradeStatus;
    private int rightImageResId;
    private boolean rightImIsSelect;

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

    public void setItemRightInfo(String itemRightInfo) {
        this.itemRightInfo = itemRightInfo;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isUpgradeStatus() {
        return upgradeStatus;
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

    /**
     * Leaves itemRightInfo as it was, so an item reused through this overload keeps its old
     * right-side text.
     */
    public void init(String itemName, int rightImageResId, int itemType) {
        this.itemName = itemName;
        this.rightImageResId = rightImageResId;
        this.itemType = itemType;
    }

    public void init(String itemName, int rightImageResId, String itemRightInfo, int itemType) {
        init(itemName, rightImageResId, itemType);
        this.itemRightInfo = itemRightInfo;
    }

    public void init() {
        // Resets the four init fields to empty text and zero; selectStatus, upgradeStatus and
        // rightImIsSelect are not touched.
        init("", 0, "", 0);
    }
}
