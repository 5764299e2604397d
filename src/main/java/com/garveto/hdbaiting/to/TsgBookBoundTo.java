/*
 * Holds a list of BookBaseEntity that Gson can fill from a JSON array. The fixed serialVersionUID
 * pins its Java serialization version.
 */
package com.garveto.hdbaiting.to;

import com.garveto.hdbaiting.entity.BookBaseEntity;

import java.util.ArrayList;

/**
 * ClassName :  TsgBookBoundTo
 * PackageName: com.garveto.hdbaiting.to
 */
public class TsgBookBoundTo extends ArrayList<BookBaseEntity> {
    private static final long  serialVersionUID =  -6711077979270606842L;
}
