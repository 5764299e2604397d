/*
 * Holds genre choices for custom recommendations, read by Gson. The genres are split into a
 * selected array and an unselected array of ChoiceItem.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.o.ChoiceItem;

/**
 * ClassName :  ReferralsDiyTo
 * PackageName: com.garveto.hdbaiting.to
 */
public class ReferralsDiyTo {

    @SerializedName("selected_genres")
    public ChoiceItem[] selected_genres;

    @SerializedName("unselected_genres")
    public ChoiceItem[] unselected_genres;

}
