/*
 * Declares nothing beyond AuthorSimpleEntity, so it reads exactly the same JSON keys.
 */
package com.fendabex.langrui.entity;

public class RecorderSimpleEntity extends AuthorSimpleEntity{
}
