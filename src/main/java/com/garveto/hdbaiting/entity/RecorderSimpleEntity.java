package com.garveto.hdbaiting.entity;

import java.io.Serializable;

/**
 * Adds nothing, so Gson maps only the inherited AuthorSimpleEntity fields.
 */
public class RecorderSimpleEntity extends AuthorSimpleEntity implements Serializable {

}
