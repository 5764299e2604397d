package com.garveto.hdbaiting.eventBus;

/**
 * 描述: 会员支付成功后 通过 EventsBus 触发
 */
public class PayVipSuccessEvent {
}
