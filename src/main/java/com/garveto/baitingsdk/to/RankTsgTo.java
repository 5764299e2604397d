/*
 * Gson binding for the whole ranking response: a status code and message, plus one section per
 * ranking kind, each parsed into its own Title2To subclass.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;

public class RankTsgTo {
    /**
     * The annotations map the JSON keys "msg" and "code" onto the Java names errMsg and errcode.
     */
    @SerializedName("msg")
    public String errMsg;
    @SerializedName("code")
    public int errcode;
    /**
     * Any section missing from the JSON stays null.
     */
    @SerializedName("spending")
    public RankSpendsTo spending;
    @SerializedName("listening")
    public RankListensTo listening;
    @SerializedName("new_arrivals")
    public RankNewNrrivalsTo new_arrivals;
    @SerializedName("sales")
    public RankSalesTo sales;
    @SerializedName("author")
    public RankAuthorsTo author;
    @SerializedName("recorder")
    public RankRecordersTo recorder;
}
