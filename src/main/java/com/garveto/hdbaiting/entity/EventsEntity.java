/*
 * Gson target for an event reply split into three parts: the event itself, its counters and an
 * account holder for like and favorite records. Stat reuses Account.Like and Account.Favorite.
 * CommentLikeEntity also refers to Account.Like, so changing those inner types changes how both
 * replies parse.
 */
package com.garveto.hdbaiting.entity;

import android.R;

import com.google.gson.annotations.SerializedName;

public class EventsEntity {
    @SerializedName("event")
    public Event event;
    @SerializedName("stat")
    public Stat stat;
    @SerializedName("account")
    public Account account;

    /**
     * The counters are ints, so a missing key reads as 0. The like and favorite objects stay null
     * when their keys are absent.
     */
    public class Stat {
        @SerializedName("count_of_like")
        public int count_of_like;
        @SerializedName("count_of_comment")
        public int count_of_comment;
        @SerializedName("count_of_favorite")
        public int count_of_favorite;
        @SerializedName("count_of_play")
        public int count_of_play;
        @SerializedName("count_of_episodes")
        public int count_of_episodes;
        @SerializedName("like")
        public Account.Like like;
        @SerializedName("favorite")
        public Account.Favorite favorite;
    }

    /**
     * Has the same keys as EventEntity, minus the two link fields.
     */
    public class Event {
        @SerializedName("id")
        public long id;
        @SerializedName("creator")
        public String creator;
        @SerializedName("event_time")
        public String event_time;
        @SerializedName("created_at")
        public String created_at;
        @SerializedName("title")
        public String title;
        @SerializedName("cover")
        public String cover;
        @SerializedName("subtitle")
        public String subtitle;
        @SerializedName("dark_title_color")
        public boolean dark_title_color;
        @SerializedName("detail")
        public String detail;
        @SerializedName("audio_url")
        public String audio_url;
        @SerializedName("audio_length")
        public String audio_length;

    }

    /**
     * Only groups the Like and Favorite types. It declares no fields of its own, so any account
     * keys in the JSON are ignored.
     */
    public class Account {
        public class Like {
            @SerializedName("id")
            public Integer id;
            @SerializedName("created_at")
            public String created_at;
        }

        public class Favorite {
            @SerializedName("id")
            public Integer id;
            @SerializedName("created_at")
            public String created_at;
        }
    }
}
