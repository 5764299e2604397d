/*
 * Gson mapping for a comment listing split into two lists, hottest and latest. Each entry carries
 * reply and like counts, the comment itself with its account, and an account object holding a like
 * id. Hottest and Latest have the same fields but separate nested classes, so code reading one
 * list cannot use the other's types.
 */
package com.fendabex.langrui.ui.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReViewCommentEntity {

    @SerializedName("hottest")
    public List<Hottest> hottest;
    @SerializedName("latest")
    public List<Latest> latest;

    public class Hottest {
        @SerializedName("stat")
        public Stat stat;
        @SerializedName("comment")
        public Comment comment;
        @SerializedName("account")
        public Account account;

        /**
         * Per-entry account block whose only field is a like object carrying an id, separate from
         * the comment's own account below.
         */
        public class Account {
            @SerializedName("like")
            public Like like;

            public class Like {
                @SerializedName("id")
                public long id;
            }
        }

        public class Comment {
            /**
             * Boxed so a missing stars value stays null rather than 0; the primitive long ids
             * become 0 when absent.
             */
            @SerializedName("stars")
            public Integer stars;
            @SerializedName("id")
            public long id;
            @SerializedName("content")
            public String content;
            @SerializedName("created_at")
            public String created_at;
            @SerializedName("account")
            public Account account;

            /**
             * Account attached to the comment: nickname, head and id.
             */
            public class Account {
                @SerializedName("nickname")
                public String nickname;
                @SerializedName("head")
                public String head;
                @SerializedName("id")
                public long id;
            }
        }

        public class Stat {
            /**
             * Boxed counts stay null when the field is absent, so readers must check before
             * unboxing.
             */
            @SerializedName("count_of_reply")
            public Integer count_of_reply;
            @SerializedName("count_of_like")
            public Integer count_of_like;
        }
    }

    /**
     * Same shape as Hottest, mapped from the latest list.
     */
    public class Latest {
        @SerializedName("stat")
        public Stat stat;
        @SerializedName("comment")
        public Comment comment;
        @SerializedName("account")
        public Account account;

        public class Account {
            @SerializedName("like")
            public Like like;

            public class Like {
                @SerializedName("id")
                public long id;
            }
        }

        public class Comment {
            @SerializedName("stars")
            public Integer stars;
            @SerializedName("id")
            public long id;
            @SerializedName("content")
            public String content;
            @SerializedName("created_at")
            public String created_at;
            @SerializedName("account")
            public Account account;

            public class Account {
                @SerializedName("nickname")
                public String nickname;
                @SerializedName("head")
                public String head;
                @SerializedName("id")
                public long id;
            }
        }

        public class Stat {
            @SerializedName("count_of_reply")
            public Integer count_of_reply;
            @SerializedName("count_of_like")
            public Integer count_of_like;
        }
    }
}
