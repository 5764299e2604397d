/*
 * Event object carrying six values: category id, label id and name, standard type name, type
 * string and an int sort; the constructor fills all six and each has a getter and setter.
 */
package com.garveto.hdbaiting.eventBus;

/**
 * 分类界面跳转到分类详情
 */
public class GoCategryDetailFragmentHDEvent {
    /**
     * Package-private fields; code outside the package uses the accessors.
     */
    String categotyId;
    String standard_types_name;//传到右上角显示
    String lable_name;//传到左上角显示
    String lableId;
    String type;
    /**
     * No range is checked; any int is stored.
     */
    int sort;//排序方式
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
    public String getLableId() {
        return lableId;
    }

    public void setLableId(String lableId) {
        this.lableId = lableId;
    }
    public String getLable_name() {
        return lable_name;
    }

    public void setLable_name(String lable_name) {
        this.lable_name = lable_name;
    }
    public String getCategotyId() {
        return categotyId;
    }

    public void setCategotyId(String categotyId) {
        this.categotyId = categotyId;
    }

    public String getStandard_types_name() {
        return standard_types_name;
    }

    public void setStandard_types_name(String standard_types_name) {
        this.standard_types_name = standard_types_name;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    /**
     * Parameter order differs from field order: categotyId, lable_name, lableId, sort,
     * standard_types_name, type; swapping the two adjacent String arguments compiles but mixes
     * them up.
     */
    public GoCategryDetailFragmentHDEvent(String categotyId, String lable_name,String lableId,int sort,String standard_types_name,String type) {
        this.categotyId = categotyId;
        this.lable_name = lable_name;
        this.lableId = lableId;
        this.sort=sort;
        this.standard_types_name=standard_types_name;
        this.type=type;
    }
}
