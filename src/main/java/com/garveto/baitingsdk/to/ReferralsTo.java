/*
 * Gson binding for the home recommendation response, where each JSON key fills one list. Most
 * content lists share the Content element type, which can carry a book, booklist or radio.
 * Carousels add an event through CarouselContent. Recommendations and hot recorders group Content
 * items under a heading or a recorder. The static getImages helper turns a carousel list into an
 * image array.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.BookBaseEntity;
import com.garveto.baitingsdk.entity.BookSimpleEntity;
import com.garveto.baitingsdk.entity.BookStatEntity;
import com.garveto.baitingsdk.entity.CarouselContentViewEntity;
import com.garveto.baitingsdk.entity.CoverBaseEntity;
import com.garveto.baitingsdk.entity.EventEntity;
import com.garveto.baitingsdk.entity.RadioEntity;
import com.garveto.baitingsdk.entity.RecorderSimpleEntity;
import com.garveto.baitingsdk.entity.UserInfoSimpleEntity;
import com.garveto.baitingsdk.o.ValueKeyImpl;
import com.fendabex.comlib.help.CollectionHelp;

import java.util.List;

public class ReferralsTo {
    @SerializedName("carousels")
    public List<Carousel> carousels;
    @SerializedName("recommendations")
    public List<Recommendation> recommendations;

    @SerializedName("hot_hits")
    public List<Content> hot_hits;
    @SerializedName("new_arrivals")
    public List<Content> new_arrivals;
    @SerializedName("editors_picks")
    public List<Content> editors_picks;
    @SerializedName("best_authors")
    public List<Content> best_authors;
    @SerializedName("specials")
    public List<CoverBaseEntity> specials;
    @SerializedName("topics")
    public List<CoverBaseEntity> topics;
    /**
     * The JSON key is "hot_booklists", but the Java field is named booklists.
     */
    @SerializedName("hot_booklists")
    public List<BookBaseEntity> booklists;
    @SerializedName("publishers")
    public List<CoverBaseEntity> publishers;
    @SerializedName("hot_recorders")
    public List<Hot_recorders> hot_recorders;
    @SerializedName("comments")
    public List<Comment> comments;

    public static class Carousel {
        @SerializedName("image")
        public String image;
        /**
         * The field name matches its type name, CarouselContent, so the content carries the extra
         * event field.
         */
        @SerializedName("content")
        public CarouselContent CarouselContent;

        /**
         * Builds an array with the size CollectionHelp.getSize reports and copies each carousel's
         * image string in list order. For example, two carousels give a two-element array. A
         * carousel without an image leaves a null in its slot.
         */
        public static String[] getImages(List<ReferralsTo.Carousel> list) {
            int size = CollectionHelp.getSize(list);
            String[] images = new String[size];
            for (int i = 0; i < size; i++) {
                images[i] = list.get(i).image;
            }
            return images;
        }
    }

    /**
     * Shared element for the content lists: a url, an optional book, booklist or radio, a label, a
     * view entity and a text content, each null when absent from the JSON.
     */
    public static class Content {
        @SerializedName("url")
        public String url;
        @SerializedName("book")
        public BookSimpleEntity book;
        @SerializedName("booklist")
        public BookBaseEntity booklist;
        @SerializedName("radio")
        public RadioEntity radio;
        @SerializedName("label")
        public ValueKeyImpl label;
        @SerializedName("view")
        public CarouselContentViewEntity view;
        @SerializedName("content")
        public String content;


    }

    public static class CarouselContent extends Content {
        @SerializedName("event")
        public EventEntity event;
    }

    /**
     * A recommendation group: the ValueKeyImpl fields from the JSON, with its "books" array bound
     * as Content items.
     */
    public static class Recommendation extends ValueKeyImpl {
        @SerializedName("books")
        public List<Content> products;
    }

    /**
     * A hot recorder together with that recorder's products, read from "books".
     */
    public static class Hot_recorders {
        @SerializedName("recorder")
        public RecorderSimpleEntity recorder;
        @SerializedName("books")
        public List<Content> products;
    }


    /**
     * A user comment on a product: the author's account, the product as Content, its stats, a star
     * count and the text.
     */
    public static class Comment {
        @SerializedName("id")
        public int id;

        @SerializedName("account")
        public UserInfoSimpleEntity account;
        @SerializedName("product")
        public Content product;
        @SerializedName("stat")
        public BookStatEntity stat;

        @SerializedName("stars")
        public int stars;
        /**
         * Kept as the raw string from the JSON, not parsed as a date.
         */
        @SerializedName("created_at")
        public String created_at;
        @SerializedName("content")
        public String content;
    }
}
