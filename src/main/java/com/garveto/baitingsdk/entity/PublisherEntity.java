/*
 * Adds a cover string to ValueKeyImpl; Java serialization saves the inherited fields only if
 * ValueKeyImpl is itself Serializable.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ValueKeyImpl;

import java.io.Serializable;

public class PublisherEntity extends ValueKeyImpl implements Serializable {
    @SerializedName("cover")
    public String cover;
}
