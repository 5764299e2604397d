/*
 * Wraps a list of search history entities. There is no SerializedName here, so Gson would use the
 * field name as the key.
 */
package com.garveto.hdbaiting.to;

import com.garveto.hdbaiting.entity.SearchHistoryEntity;

import java.util.List;

/**
 * ClassName :  SearchHistoryEntityTo
 * PackageName: com.garveto.hdbaiting.to
 */

public class SearchHistoryEntityTo {
    public List<SearchHistoryEntity> searchHistoryEntities;
}
