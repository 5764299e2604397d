/*
 * Gson mapping of the current user's relation to an item (favorite, subscription, like, purchase,
 * history) plus its counters, with helpers that treat a missing relation as id -1.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.o.ValueKeyImpl;

public class AccountSimpleEntity {
    @SerializedName("favorite")
    public ValueKeyImpl favorite;
    @SerializedName("subscription")
    public ValueKeyImpl subscription;
    @SerializedName("like")
    public ValueKeyImpl like;
    @SerializedName("has_purchased")
    public boolean has_purchased;
    /**
     * Integer rather than int, so a missing key stays null instead of 0; the other two counters
     * default to 0.
     */
    @SerializedName("count_of_subscription")
    public Integer count_of_subscription;
    @SerializedName("count_of_favorite")
    public int count_of_favorite;
    @SerializedName("count_of_like")
    public int count_of_like;
    @SerializedName("history")
    public HistoryBookEntity history;

    /**
     * Subscribed only when the object is present and its id is not -1; a null subscription gives
     * false rather than an exception.
     */
    public boolean is_subscription(){
        return subscription != null && subscription.id != -1;
    }

    /**
     * Returns -1 when the relation is absent, the same value is_subscription treats as "not
     * subscribed"; the favorite and like pairs below follow the same rule.
     */
    public long getsubscriptionid(){
        return subscription == null ? -1 : subscription.id;
    }

    public boolean is_favorite(){
        return favorite != null && favorite.id != -1;
    }

    public long getfavoriteid(){
        return favorite == null ? -1 : favorite.id;
    }

    public boolean is_like(){
        return like != null && like.id != -1;
    }

    public long getlikeid(){
        return like == null ? -1 : like.id;
    }
}
