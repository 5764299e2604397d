/*
 * Adds nothing to AuthorSimpleEntityV2; it only gives that shape a recorder type name and marks it
 * Serializable.
 */
package com.garveto.baitingsdk.entity;

import java.io.Serializable;

public class RecorderSimpleEntityV2 extends AuthorSimpleEntityV2 implements Serializable {
}
