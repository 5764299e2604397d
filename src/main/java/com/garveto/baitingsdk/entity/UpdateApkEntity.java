/*
 * Update check result: the latest version string, build number, release note, channel, download
 * URL and release time.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class UpdateApkEntity {

    @SerializedName("latest_version")
    public String latest_version;

    /**
     * An int, so build numbers compare directly, while latest_version stays an unparsed string;
     * the field is 0 when its key is missing.
     */
    @SerializedName("latest_build")
    public int latest_build;

    @SerializedName("release_note")
    public String  release_note;

    @SerializedName("channel")
    public String  channel;

    @SerializedName("download_url")
    public String download_url;

    @SerializedName("released_at")
    public String released_at;
}
