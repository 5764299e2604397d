/*
 * Reads an audio event response into three parts: statistics, the event itself and an account
 * part. Each part is a non-static inner class that Gson fills from the matching JSON object. The
 * statistics part reuses the Favorite and Like types declared under Account, so those two shapes
 * are shared between the stat and account sections.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Audio details
 *
 */

public class EventsEntity {

    @SerializedName("stat")
    public Stat stat;

    @SerializedName("event")
    public Event event;

    @SerializedName("account")
    public Account account;

    /**
     * The counters are primitive ints, so any count missing from the JSON reads as 0.
     */
    public class Stat{

        @SerializedName("count_of_comment")
        public int count_of_comment;

        @SerializedName("count_of_favorite")
        public int count_of_favorite;

        @SerializedName("count_of_episodes")
        public int count_of_episodes;

        @SerializedName("count_of_like")
        public int count_of_like;

        @SerializedName("count_of_play")
        public int count_of_play;

        /**
         * Gson matches the JSON key "favorite" exactly as annotated. Renaming the Java field
         * leaves the mapping unchanged.
         */
        @SerializedName("favorite")
        public Account.Favorite favorite;

        /**
         * This is null when the JSON has no like object; otherwise it holds the like's Integer id
         * and its creation time as a string.
         */
        @SerializedName("like")
        public Account.Like like;
    }

    /**
     * It has the same keys and field types as EventEntity but is a distinct type, so a value of
     * one cannot be assigned to the other.
     */
    public class Event{

        @SerializedName("cover")
        public String cover;

        @SerializedName("audio_url")
        public String audio_url;

        @SerializedName("event_time")
        public String event_time;

        @SerializedName("creator")
        public String creator;

        @SerializedName("id")
        public long id;

        @SerializedName("title")
        public String title;
        @SerializedName("subtitle")
        public String subtitle;
        @SerializedName("detail")
        public String detail;
        @SerializedName("audio_length")
        public String audio_length;
        @SerializedName("created_at")
        public String created_at;

        @SerializedName("dark_title_color")
        public boolean dark_title_color;
    }


    /**
     * Account declares no fields, only nested types, so whatever the account JSON object contains
     * is dropped when it is read.
     */
    public class Account{

        public class Favorite{
            @SerializedName("created_at")
            public String created_at;
            @SerializedName("id")
            public Integer id;
        }

        public class Like{
            @SerializedName("created_at")
            public String created_at;
            @SerializedName("id")
            public Integer id;
        }
    }
}
