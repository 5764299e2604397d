/*
 * Holds category filter data read by Gson: arrays of ChoiceItem for genres, ages, dialects,
 * styles, specials and publishers. getCategotys wraps each array into an IdObjectParamBundle
 * together with an id, a drawable icon and a short key string, in a fixed order. The static URL
 * constants join Api.BASE_URL with fixed paths.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.api.Api;
import com.garveto.hdbaiting.o.ChoiceItem;
import com.garveto.hdbaiting.o.IdObjectBundle;

/**
 * ClassName :  TsgCategotyTo
 * PackageName: com.garveto.hdbaiting.to
 */
public class TsgCategotyTo {
    public static final String specialUrl = Api.BASE_URL+"/api/special";
    public static final String production_typeUrl =  Api.BASE_URL+"/api/genre";



    public static final String publisherUrl = Api.BASE_URL+"/api/publisher";


    @SerializedName("genres")
    public ChoiceItem[] genres;

    @SerializedName("ages")
    public ChoiceItem[] ages;

    @SerializedName("dialects")
    public ChoiceItem[] dialects;

    @SerializedName("styles")
    public ChoiceItem[] styles;

    /**
     * The "specials" key fills promotions, which getCategotys pairs with the key "special".
     */
    @SerializedName("specials")
    public ChoiceItem[] promotions;

     @SerializedName("publishers")
    public ChoiceItem[] publishers;

    public static class IdObjectParamBundle extends IdObjectBundle<ChoiceItem[]>{
      public  String url;
      public int iconId;
        /**
         * Hands id and data to IdObjectBundle and keeps url and iconId alongside them. In
         * getCategotys, url receives short keys such as "genre", not full addresses.
         */
        public IdObjectParamBundle(long id, int iconId, ChoiceItem[] data,String url) {
            super(id, data);
            this.url = url;
            this.iconId = iconId;
        }
    }

    /**
     * Returns six bundles in a fixed order: genre, age, dialect, style, special, publisher. Each
     * bundle takes its array field as it stands at call time, so an array Gson never filled
     * arrives as null.
     */
    public IdObjectParamBundle[] getCategotys(){


        return new  IdObjectParamBundle[]{
                new IdObjectParamBundle(2131689991L,R.drawable.ic_categoty_genres,genres, "genre"),
                new IdObjectParamBundle(2131690490L,R.drawable.ic_categoty_ages,ages, "age"),
                new IdObjectParamBundle(2131689787L,R.drawable.ic_categoty_dialects,dialects, "dialect"),
                new IdObjectParamBundle(2131689992L,R.drawable.ic_categoty_style,styles, "style"),
                new IdObjectParamBundle(2131689993L,R.drawable.ic_categoty_promotions,promotions,"special"),
                new IdObjectParamBundle(2131689677L,R.drawable.ic_categoty_publishers,publishers,"publisher"),
        };
    }

}
