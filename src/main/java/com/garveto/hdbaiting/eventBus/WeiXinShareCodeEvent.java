/*
 * Carries one public int, code, set by the constructor.
 */
package com.garveto.hdbaiting.eventBus;

public class WeiXinShareCodeEvent {
    public int code;

    public WeiXinShareCodeEvent(int code) {
        this.code = code;
    }
}
