/*
 * Topic detail: the base topic fields plus resources, each pairing a record book with a record
 * section.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 录制活动详情
 */
public class RecordTopicEntity extends RecordTopicBaseEntity{

    @SerializedName("resources")
    public List<RecordTopicResourceEntity> resources;

}
