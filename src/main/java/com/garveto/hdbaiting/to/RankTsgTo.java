/*
 * Holds a ranking response read by Gson. The "code" and "msg" keys fill errcode and errMsg, and
 * each board (author, new arrivals, spending, recorder, listening, sales) gets its own section
 * object.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;

/**
 * ClassName :  RankTsgTo
 * PackageName: com.garveto.hdbaiting.to
 */
public class RankTsgTo {

    /**
     * The JSON key "code" comes from the annotation, so renaming the field leaves the mapping
     * unchanged.
     */
    @SerializedName("code")
    public int errcode;

    @SerializedName("msg")
    public String errMsg;

    @SerializedName("author")
    public RankAuthorsTo author;

    @SerializedName("new_arrivals")
    public RankNewNrrivalsTo new_arrivals;

    @SerializedName("spending")
    public RankSpendsTo spending;

    @SerializedName("recorder")
    public RankRecordersTo recorder;

    @SerializedName("listening")
    public RankListensTo listening;

    @SerializedName("sales")
    public RankSalesTo sales;

}
