/*
 * Declares no fields; SearchResultEntity uses it as the element type of mHostList.
 */
package com.garveto.hdbaiting.entity;

public class SearchHostEntity {
}
