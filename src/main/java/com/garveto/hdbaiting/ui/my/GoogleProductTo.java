package com.garveto.hdbaiting.ui.my;

import java.util.ArrayList;

/**
 * Named list type of GoogleProductEntity items; it adds no members.
 */
public class GoogleProductTo extends ArrayList<GoogleProductEntity> {
}
