/*
 * A top-level JSON array of BookBaseEntity, read directly as a typed list.
 */
package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.BookBaseEntity;

import java.util.ArrayList;

public class TsgBookBoundTo extends ArrayList<BookBaseEntity> {
    /**
     * Explicit serialization version for this Serializable ArrayList subclass.
     */
    private static final long serialVersionUID = -6711077979270606842L;

}
