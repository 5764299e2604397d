/*
 * Serializable payment target sent in a bundle: title, price and product id.
 */
package com.garveto.hdbaiting.ui.my.pay;

import java.io.Serializable;

public class PayWayEntity implements Serializable{

    public String title;
    public double price;
    public String id;
}
