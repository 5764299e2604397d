/*
 * Declares no fields, so Gson ignores every JSON key mapped onto it.
 */
package com.garveto.hdbaiting.entity;

public class SearchAuthorEntity {
}
