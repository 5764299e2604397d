/*
 * Row model for the label picker: a title, an id and a view type, 0 for the header row and 1 for a
 * label.
 */
package com.garveto.hdbaiting.ui.my.vip;

public class VipChooseViewTypeEntity {

    public String id;
    public String Title;
    protected int itemType;
    public static final int VIP_LABLE_TYPE_TITIL=0;
    public static final int VIP_LABLE_NAME=1;

    /**
     * Takes the title before the id, the reverse of the three-argument form, and makes a label row
     * of type 1.
     */
    public VipChooseViewTypeEntity(String Title, String id) {
        this(1,id,Title);
    }

    public VipChooseViewTypeEntity(int itemType, String id, String Title) {
        this.Title = Title;
        this.id = id;
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
