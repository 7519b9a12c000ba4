/*
 * Log severities, each tagged with a one-letter code kept in a private field.
 */
package com.zalberia.common.utils;

public enum LogLevel{

    ASSERT("A"),
    CRASH("C"),
    ERROR("E"),
    WARN("W"),
    INFO("I"),
    DEBUG("D"),
    VERBOSE("V");

    private String code;

    private LogLevel(String code) {
        this.code = code;
    }
}
