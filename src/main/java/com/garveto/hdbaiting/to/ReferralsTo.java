/*
 * Holds the recommendation home page read by Gson, with each section a list of its own nested or
 * entity type. Content is the shared item shape: text plus an optional book or radio. Several
 * sections reuse Content, as do the Recommendation and Hot_recorders groups and each Comment's
 * product. Carousel.getImages flattens a carousel list into an array of its image strings for
 * display.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.BookBaseEntity;
import com.garveto.hdbaiting.entity.BookSimpleEntity;
import com.garveto.hdbaiting.entity.BookStatEntity;
import com.garveto.hdbaiting.entity.CoverBaseEntity;
import com.garveto.hdbaiting.entity.EventEntity;
import com.garveto.hdbaiting.entity.RadioEntity;
import com.garveto.hdbaiting.entity.RecorderSimpleEntity;
import com.garveto.hdbaiting.entity.UserInfoSimpleEntity;
import com.garveto.hdbaiting.help.CollectionHelp;
import com.garveto.hdbaiting.o.ValueKeyImpl;

import java.util.List;

/**
 * ClassName :  ReferralsTo
 * PackageName: com.garveto.hdbaiting.to
 */
public class ReferralsTo {

    @SerializedName("carousels")
    public List<Carousel> carousels;

    @SerializedName("editors_picks")
    public List<Content> editors_picks;

    @SerializedName("recommendations")
    public List<Recommendation> recommendations;

    @SerializedName("topics")
    public List<CoverBaseEntity> topics;

    @SerializedName("specials")
    public List<CoverBaseEntity> specials;

    /**
     * Filled from the "hot_booklists" key, even though the field is named booklists.
     */
    @SerializedName("hot_booklists")
    public List<BookBaseEntity> booklists;

    @SerializedName("hot_hits")
    public List<Content> hot_hits;

    @SerializedName("new_arrivals")
    public List<Content> new_arrivals;

    @SerializedName("best_authors")
    public List<Content> best_authors;

    @SerializedName("publishers")
    public List<CoverBaseEntity> publishers;

    @SerializedName("hot_recorders")
    public List<Hot_recorders> hot_recorders;

    @SerializedName("comments")
    public List<Comment> comments;


    public static class Carousel {
    @SerializedName("image")
    public String image;

        @SerializedName("content")
        public CarouselContent CarouselContent;

        /**
         * Allocates one slot per carousel and copies in list order, so res[i] matches
         * carouses.get(i). A list of three carousels gives a three-element array. A carousel
         * without an image leaves null in its slot.
         */
        public static String[] getImages(List<Carousel> carouses){
            // The array length comes from CollectionHelp.getSize rather than carouses.size().
            int size  = CollectionHelp.getSize(carouses);
            String[] res = new String[size];
            for(int i =0;i<size;i++){
                res[i] = carouses.get(i).image;
            }
            return res;
        }


    }

    public static class Content {
    @SerializedName("content")
    public String content;

        @SerializedName("book")
        public BookSimpleEntity book;

        @SerializedName("radio")
        public RadioEntity radio;

    }

    /**
     * Adds an event to the content, book and radio fields, so a carousel entry can also point to
     * an event.
     */
    public static class CarouselContent extends Content {

        @SerializedName("event")
        public EventEntity event;

    }

    /**
     * Adds to ValueKeyImpl the items under the "books" key, stored in the field products.
     */
    public static class Recommendation extends ValueKeyImpl {

        @SerializedName("books")
        public List<Content> products;
    }

    /**
     * Pairs one recorder with the items under its "books" key, stored in products.
     */
    public static class Hot_recorders {

        @SerializedName("recorder")
        public RecorderSimpleEntity recorder;

        @SerializedName("books")
        public List<Content> products;
    }

    public static class Comment {
        @SerializedName("id")
        public int id;

        @SerializedName("content")
        public String content;

        @SerializedName("stat")
        public BookStatEntity stat;

        @SerializedName("stars")
        public int stars;

        /**
         * Reuses Content, so the commented product may be a book or a radio.
         */
        @SerializedName("product")
        public Content product;

        @SerializedName("account")
        public UserInfoSimpleEntity account;

        @SerializedName("created_at")
        public String created_at;


    }

}
