package com.zalberia.common.view;

/**
 * 启动页的启动状态 (StarUpActivity 中只作字段类型)
 */
public enum LaunchState {
}
