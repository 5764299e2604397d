/*
 * Carries two public strings, out_trade_no and product_id, which the constructor takes in that
 * order.
 */
package com.garveto.hdbaiting.eventBus;

public class WechatOrderValidateEvent {
    public String out_trade_no;
    public String product_id;

    public WechatOrderValidateEvent(String out_trade_no,String product_id) {
        this.out_trade_no = out_trade_no;
        this.product_id = product_id;
    }
}
