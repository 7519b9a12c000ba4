/*
 * Runtime-retained so a holder's column count can be read by reflection; a nonzero
 * GridItem.getSpanSize takes precedence.
 */
package com.dalderen.ljj.adapter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * GridLayoutManager 下Holder所占的列数
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SpanSize {

    int span();
}
