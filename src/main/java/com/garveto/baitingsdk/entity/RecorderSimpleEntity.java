/*
 * Adds nothing to AuthorSimpleEntity; it only gives that shape a recorder type name and marks it
 * Serializable.
 */
package com.garveto.baitingsdk.entity;

import java.io.Serializable;

public class RecorderSimpleEntity extends AuthorSimpleEntity implements Serializable {
}
