/*
 * Unannotated, so Gson expects the entries under the key list.
 */
package com.fendabex.langrui.to;

import com.fendabex.langrui.entity.HistoryBookEntity;

import java.util.List;

public class HistoryBookTo {
	public List<HistoryBookEntity> list;
}
