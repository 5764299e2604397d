/*
 * No @SerializedName here, so Gson keys the array by its field name.
 */
package com.garveto.baitingsdk.entity;

public class ChooseChannelEntity {
    public String[] channels;

}
