/*
 * One ranking section: title and subtitle come from Title2To, and the "authors" array fills a list
 * of AuthorSimpleEntity.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.AuthorSimpleEntity;

import java.util.List;

public class RankAuthorsTo extends Title2To {
    @SerializedName("authors")
    public List<AuthorSimpleEntity> authors;
}
