/*
 * Gson binding for a JSON object whose "popups" array is read into a list of PopUpEntity; the list
 * stays null when the key is absent.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.PopUpEntity;

import java.util.List;

public class PopUpsTo {
    @SerializedName("popups")
    public List<PopUpEntity> popups;
}
