/*
 * Pairs a radio with its play statistics, as read from JSON.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class RadiosEntity {

    @SerializedName("radio")
    public RadioEntity radio;

    @SerializedName("stat")
    public SimpleEventStatus stat;
}
