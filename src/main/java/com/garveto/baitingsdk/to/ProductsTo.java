/*
 * Lets Gson read a top-level JSON array directly into a typed list of ProductsEntity, with no
 * wrapper object.
 */
package com.garveto.baitingsdk.to;

import com.garveto.baitingsdk.entity.ProductsEntity;

import java.util.ArrayList;

public class ProductsTo extends ArrayList<ProductsEntity> {
    /**
     * Fixes the serialization version, because ArrayList is Serializable and this subclass
     * inherits that.
     */
    private static final long serialVersionUID = 1L;
}
