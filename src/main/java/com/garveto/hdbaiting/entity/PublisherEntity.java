/*
 * Publisher as a ValueKeyImpl plus a cover, usable as a Serializable object.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.o.ValueKeyImpl;

import java.io.Serializable;

public class PublisherEntity extends ValueKeyImpl implements Serializable {
    @SerializedName("cover")
    public String cover;

}
