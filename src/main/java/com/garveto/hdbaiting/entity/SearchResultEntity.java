/*
 * Groups search results into four public lists, one per kind of hit, each null until assigned.
 */
package com.garveto.hdbaiting.entity;

import java.util.ArrayList;

public class SearchResultEntity {
	public ArrayList<SearchBookEntity> mBookList;
	public ArrayList<SearchAuthorEntity> mAuthorList;
	public ArrayList<SearchBookListEntity> mBooklistList;
	public ArrayList<SearchHostEntity> mHostList;
}
