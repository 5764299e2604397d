/*
 * Gives a list of GoogleProductEntity items a named type of its own.
 */
package com.garveto.hdbaiting.ui.my;

import com.garveto.baitingsdk.entity.GoogleProductEntity;

import java.util.ArrayList;

public class GoogleProductTo extends ArrayList<GoogleProductEntity> {
}
