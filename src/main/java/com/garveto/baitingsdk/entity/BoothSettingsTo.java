/*
 * Gson target for splash settings: a list of item entities plus background, title and title-colour
 * strings, each bound to its snake_case JSON key.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BoothSettingsTo {
    @SerializedName("splash_items")
    public List<BoothSettingsEntity> splash_items;
    @SerializedName("splash_background")
    public String splash_background;
    @SerializedName("splash_title")
    public String splash_title;
    @SerializedName("splash_title_color")
    public String splash_title_color;
}
