/*
 * Pairs a radio with its stats from one list entry.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class RadiosEntity {
    @SerializedName("stat")
    public SimpleEventStatus stat;
    @SerializedName("radio")
    public RadioEntity radio;

}
