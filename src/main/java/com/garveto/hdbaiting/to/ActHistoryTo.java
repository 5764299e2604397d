/*
 * Named ArrayList subtype holding activity history entities.
 */
package com.garveto.hdbaiting.to;

import com.garveto.hdbaiting.entity.ActHistoryEntity;

import java.util.ArrayList;

public class ActHistoryTo extends ArrayList<ActHistoryEntity> {
	private static final long serialVersionUID = 1L;
}
