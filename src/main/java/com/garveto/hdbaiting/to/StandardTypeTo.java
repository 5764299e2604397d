/*
 * Holds a named group of labels read by Gson, each label a ChoiceItem.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.o.ChoiceItem;

/**
 * ClassName :  StandardTypeTo
 * PackageName: com.garveto.hdbaiting.to
 */
public class StandardTypeTo {
    @SerializedName("name")
    public String name ;

    @SerializedName("labels")
    public ChoiceItem[] labels ;
}
