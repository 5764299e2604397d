/*
 * Holds a list of VIPEntity that Gson can fill directly from a JSON array, with a fixed
 * serialVersionUID.
 */
package com.garveto.hdbaiting.to;

import com.garveto.hdbaiting.entity.VIPEntity;

import java.util.ArrayList;

/**
 * ClassName :  VIPListTo
 * PackageName: com.garveto.hdbaiting.to
 */

public class VIPListTo extends ArrayList<VIPEntity> {
    private static final long  serialVersionUID = 1L;
}
