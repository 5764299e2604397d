/*
 * Author ranking that extends Title2To and adds the authors list.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.AuthorSimpleEntity;

import java.util.List;

public class RankAuthorsTo extends Title2To {
	@SerializedName("authors")
	public List<AuthorSimpleEntity> authors;
}
