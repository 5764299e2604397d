/*
 * Carries one isOpenUnderage boolean, set by the constructor and read or changed through
 * isOpenUnderage and setOpenUnderage.
 */
package com.garveto.hdbaiting.eventBus;

//发送开启或者关闭青少年模式

public class UnderageOpenEvent {
    private boolean isOpenUnderage;

    public boolean isOpenUnderage() {
        return isOpenUnderage;
    }

    public void setOpenUnderage(boolean openUnderage) {
        isOpenUnderage = openUnderage;
    }

    public UnderageOpenEvent(boolean isOpenUnderage) {
        this.isOpenUnderage = isOpenUnderage;
    }
}
