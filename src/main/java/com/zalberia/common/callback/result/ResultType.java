package com.zalberia.common.callback.result;

/**
 * ResultHandler only passes Parser, Code, DATA and OTHER, never UI or UPLOAD.
 */
public enum ResultType {
    UI, //界面错误
    Parser, //解析错误
    Code, //状态码错误
    DATA, //数据错误
    UPLOAD, //上传错误
    OTHER; //其他错误
}
