/*
 * Serializable option whose id and name Gson fills from the JSON keys "id" and "name". It also
 * carries a selection flag and an optional value, and getValue falls back to the id when that
 * value is null.
 */
package com.garveto.baitingsdk.o;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChoiceItem implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    public boolean isChoice = false;
    public String value = null;


    public ChoiceItem() {
    }

    public ChoiceItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ChoiceItem(String id, String name, boolean isChoice) {
        this(id, name);
        this.isChoice = isChoice;
    }

    /**
     * Returns this so calls can chain, as in new ChoiceItem("1", "A").setValue("x").
     */
    public ChoiceItem setValue(String value) {
        this.value = value;
        return this;
    }

    public String getId() {
        return id;
    }


    public String getValue() {
        // With value null and id "3", this returns "3"; after setValue("x") it returns "x".
        return value == null ? getId() : value;
    }
}
