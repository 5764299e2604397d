/*
 * Pairs a push type id with the handler class that PushManage.init registers for it.
 */
package com.tornenix.hospital.push;

public class PushType {
    private Class handleClass;
    private int id;


    public PushType(int id ,Class handleClass){
        this.handleClass=handleClass;
        this.id=id;
    }

    public Class getHandleClass() {
        return handleClass;
    }

    public int getId() {
        return id;
    }
}
