/*
 * A top-level JSON array of TvChannelEntity, read directly as a typed list.
 */
package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.TvChannelEntity;

import java.util.ArrayList;

public class TvChannelTo extends ArrayList<TvChannelEntity> {
}
