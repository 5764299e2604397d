package com.garveto.hdbaiting.ui.commom;

/**
 * Screens pass Type by ordinal, so keep the constant order unchanged.
 */
public enum Type {

    book("book"),//电子书
    booklist("booklist"),//电子书列表
    radio("radio"),//电台节目
    event("event"),//活动
    episode("episode");//电台期
    public String s;
    Type(String s) {
        this.s = s;
    }
}
