/*
 * Holds a title and subtitle pair. RankSpendsTo extends it, so that ranking section carries both
 * strings.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName :  Title2To
 * PackageName: com.garveto.hdbaiting.to
 */
public class Title2To {
    @SerializedName("title")
    public String title ;

    @SerializedName("subtitle")
    public String subtitle ;
}
