/*
 * Handler for one push type: handler receives the decoded payload, and getDataClass gives its
 * type.
 */
package com.tornenix.hospital.push;

import android.content.Context;

import java.lang.reflect.Type;

public interface PushHandle<D> {

     boolean handler(Context cxt,D data);
     Type getDataClass();
}
