/*
 * Adds a cover string to ValueKeyImpl, the same shape as PublisherEntity.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ValueKeyImpl;

import java.io.Serializable;

public class StyleEntity extends ValueKeyImpl implements Serializable {
    @SerializedName("cover")
    public String cover;
}
