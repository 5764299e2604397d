/*
 * Carries one public string, code, set by the constructor.
 */
package com.garveto.hdbaiting.eventBus;

public class WeiXinLoginCodeEvent {
    public String code;

    public WeiXinLoginCodeEvent(String code) {
        this.code = code;
    }
}
