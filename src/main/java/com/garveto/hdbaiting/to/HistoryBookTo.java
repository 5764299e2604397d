/*
 * Wraps a plain list of history book entities in a field named list.
 */
package com.garveto.hdbaiting.to;

import com.garveto.hdbaiting.entity.HistoryBookEntity;

import java.util.List;

public class HistoryBookTo {
	public List<HistoryBookEntity> list;
}
