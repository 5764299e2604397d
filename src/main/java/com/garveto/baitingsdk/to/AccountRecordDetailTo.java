/*
 * Gson response model for one account record: the account, the record book and section, and the
 * record's url, length, size, share url, creation time and id.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.RecordBookEntity;
import com.garveto.baitingsdk.entity.RecordSectionEntity;
import com.garveto.baitingsdk.entity.UserInfoSimpleEntity;

public class AccountRecordDetailTo {
    @SerializedName("account")
    public UserInfoSimpleEntity account;
    @SerializedName("record_book")
    public RecordBookEntity record_book;
    @SerializedName("record_section")
    public RecordSectionEntity record_section;
    @SerializedName("url")
    public String url;
    @SerializedName("length")
    public long length;
    @SerializedName("size")
    public long size;
    @SerializedName("share_url")
    public String share_url;
    @SerializedName("created_at")
    public String created_at;
    @SerializedName("id")
    public String id;

}
