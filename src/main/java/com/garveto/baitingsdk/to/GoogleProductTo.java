/*
 * Named list type that Gson fills from a JSON array of GoogleProductEntity.
 */
package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.GoogleProductEntity;

import java.util.ArrayList;

public class GoogleProductTo extends ArrayList<GoogleProductEntity> {
}
