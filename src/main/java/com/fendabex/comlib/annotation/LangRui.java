/*
 * Marker annotation for types that has source retention only, so it is dropped when the code is
 * compiled.
 */
package com.fendabex.comlib.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface LangRui {
}
