/*
 * List of ActHistoryEntity, filled by Gson from a JSON array.
 */
package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.ActHistoryEntity;

import java.util.ArrayList;

public class ActHistoryTo extends ArrayList<ActHistoryEntity> {

    private static final long serialVersionUID = 1L;
}
