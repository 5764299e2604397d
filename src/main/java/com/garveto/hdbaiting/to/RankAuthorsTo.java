/*
 * Ranking that adds an authors list to the fields inherited from Title2To.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.AuthorSimpleEntity;

import java.util.List;

public class RankAuthorsTo extends Title2To {
	@SerializedName("authors")
	public List<AuthorSimpleEntity> authors;
}
