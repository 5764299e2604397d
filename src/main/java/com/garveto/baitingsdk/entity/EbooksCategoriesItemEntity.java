/*
 * Holds two EBooksEntity objects keyed "package" and "ebook".
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class EbooksCategoriesItemEntity {
    /**
     * "package" is a reserved Java word, so the field takes another name.
     */
    @SerializedName("package")
    public EBooksEntity packages;
    @SerializedName("ebook")
    public EBooksEntity ebook;

}
