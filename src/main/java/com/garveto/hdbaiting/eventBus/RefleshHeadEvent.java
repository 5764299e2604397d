/*
 * Carries the head string given to the constructor; it has a getter but no setter.
 */
package com.garveto.hdbaiting.eventBus;

/**
 * 描述: 更改头像 如果触发 则修改头像
 */
public class RefleshHeadEvent {
    String head;

    public RefleshHeadEvent(String s) {
        this.head = s;
    }

    public String getHead() {
        return head;
    }
}
