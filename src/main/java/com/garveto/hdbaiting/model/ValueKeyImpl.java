package com.garveto.hdbaiting.model;

/**
 * The same id and name entity as com.garveto.hdbaiting.o.ValueKeyImpl, under the name the entity
 * package imports.
 */
public class ValueKeyImpl extends com.garveto.hdbaiting.o.ValueKeyImpl {
}
