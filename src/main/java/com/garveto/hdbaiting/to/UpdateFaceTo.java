/*
 * Holds the single "head" string that Gson reads from a response.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName :  UpdateFaceTo
 * PackageName: com.garveto.hdbaiting.to
 */

public class UpdateFaceTo {
    @SerializedName("head")
    public String head;
}
