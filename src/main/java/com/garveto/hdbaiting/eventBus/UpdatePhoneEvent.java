package com.garveto.hdbaiting.eventBus;

/**
 * 绑定或修改手机号成功
 */

public class UpdatePhoneEvent {
}
