/*
 * Holds four result lists, one per search category. None is annotated, so each stays null unless
 * it is assigned or matched by field name.
 */
package com.fendabex.langrui.entity;

import java.util.ArrayList;

public class SearchResultEntity {
    public ArrayList<SearchBookListEntity> mBooklistList;
    public ArrayList<SearchHostEntity> mHostList;
    public ArrayList<SearchAuthorEntity> mAuthorList;
    public ArrayList<SearchBookEntity> mBookList;
}
