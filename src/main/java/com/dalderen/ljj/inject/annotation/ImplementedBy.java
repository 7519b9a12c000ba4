/*
 * Names an implementation class for a type or a field, kept at runtime for reflection; the Object
 * default means none was given.
 */
package com.dalderen.ljj.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface ImplementedBy {

    Class<?> implementation() default Object.class;
}
