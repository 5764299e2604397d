/*
 * Named ArrayList subtype holding radio history entities.
 */
package com.garveto.hdbaiting.to;

import com.garveto.hdbaiting.entity.FmHistoryEntity;

import java.util.ArrayList;

public class FmHistoryTo extends ArrayList<FmHistoryEntity> {
	private static final long serialVersionUID = 1L;
}
