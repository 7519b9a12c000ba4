package com.dalderen.ljj.adapter.annotation;

import com.dalderen.ljj.adapter.model.ListItem;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 指定Holder的布局与其对应的数据类型
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemLayout {

    /**
     * 数据类型，与 ListItem.getType() 比较其 hashCode
     */
    Class<? extends ListItem> model();

    /**
     * 布局id，为0时读取Holder类的静态int字段 LAYOUT
     */
    int layout() default 0;
}
