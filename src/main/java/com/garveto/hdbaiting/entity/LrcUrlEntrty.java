/*
 * Wraps the single url key of a JSON reply.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class LrcUrlEntrty {
    @SerializedName("url")
    public String url;
}
