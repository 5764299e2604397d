/*
 * Holds one channel entry: a title, an id, a fixed flag and one of four item-type constants that
 * can be changed later. The three-argument constructor defaults the type to TYPE_MY_CHANNEL and
 * takes name before id, the reverse of the four-argument form it delegates to.
 */
package com.garveto.hdbaiting.ui.tsg;

public class Channel {
    public String Title;
    public String id;
    protected int itemType;
    public boolean fixed;
    public final static int TYPE_MY =0;
    public final static int TYPE_OTHER=1;
    public final static int TYPE_MY_CHANNEL=2;
    public final static int TYPE_OTHER_CHANNEL=3;
    public Channel(String name, String id, boolean fixed) {
        this(TYPE_MY_CHANNEL,id,name,fixed);
    }
    public Channel(int itemType,String id, String name, boolean fixed) {
        Title=name;
        this.id=id;
        this.itemType=itemType;
        this.fixed=fixed;
    }
    public int getItemType(){
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
