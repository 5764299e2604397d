/*
 * Serializable Gson model wrapping the "banners" array of BannerEntity; Gson uses the explicit
 * no-arg constructor to create it.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.BannerEntity;

import java.io.Serializable;
import java.util.List;

public class BannersTo implements Serializable {

    public BannersTo() {
    }

    @SerializedName("banners")
    public List<BannerEntity> banners;

}
