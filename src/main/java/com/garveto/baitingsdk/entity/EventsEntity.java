/*
 * Gson target for an event listing entry built from non-static inner classes: Event carries the
 * event strings, Stat holds counts plus like and favorite records, and Account encloses the Like
 * and Favorite types. Because these inner classes are non-static, creating one in Java code needs
 * an enclosing instance, for example outer.new Event().
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class EventsEntity {
    @SerializedName("account")
    public Account account;
    @SerializedName("event")
    public Event event;
    @SerializedName("stat")
    public Stat stat;

    public class Event {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("cover")
        public String cover;
        @SerializedName("detail")
        public String detail;
        @SerializedName("event_time")
        public String event_time;
        @SerializedName("subtitle")
        public String subtitle;
        @SerializedName("created_at")
        public String created_at;
        @SerializedName("creator")
        public String creator;
        @SerializedName("audio_url")
        public String audio_url;
        @SerializedName("audio_length")
        public String audio_length;

        @SerializedName("dark_title_color")
        public boolean dark_title_color;

    }

    /**
     * Counts are primitives, so a missing key reads as 0; like and favorite stay null when absent.
     */
    public class Stat {
        @SerializedName("count_of_play")
        public int count_of_play;
        @SerializedName("count_of_like")
        public int count_of_like;
        @SerializedName("count_of_favorite")
        public int count_of_favorite;
        @SerializedName("count_of_comment")
        public int count_of_comment;
        @SerializedName("count_of_episodes")
        public int count_of_episodes;
        /**
         * Nested two levels deep, so Java code names this type EventsEntity.Account.Like.
         */
        @SerializedName("like")
        public Account.Like like;
        @SerializedName("favorite")
        public Account.Favorite favorite;
    }

    /**
     * Declares no fields, so an "account" object parses to an instance with none of its keys
     * bound.
     */
    public class Account {

        public class Like {
            @SerializedName("id")
            public String id;
            @SerializedName("created_at")
            public String created_at;

        }

        public class Favorite {
            @SerializedName("id")
            public String id;
            @SerializedName("created_at")
            public String created_at;

        }
    }
}
