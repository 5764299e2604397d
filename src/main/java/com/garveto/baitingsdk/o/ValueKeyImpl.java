package com.garveto.baitingsdk.o;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An id and name pair as the server sends it ("id", "name"). Subclasses add their own keys; Gson
 * fills these two as well.
 */
public class ValueKeyImpl implements ValueKey, Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getID() {
        return id;
    }
}
