/*
 * Declares no fields, so any JSON read into it is discarded.
 */
package com.fendabex.langrui.entity;

public class SearchBookEntity {
}
