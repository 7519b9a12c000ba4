package com.dalderen.ljj.log;

/**
 * LogHelper forwards each of its static calls to one instance of this. The first setLogger call
 * picks that instance, and null turns all output off.
 */
public interface Logger {

    /**
     * 打印日志
     *
     * @param tag 标签
     * @param msg 打印信息
     */
    void verbose(String tag, String msg);

    /**
     * 打印Json
     *
     * @param tag      标签
     * @param location 哪个类触发的
     * @param json     json数据
     */
    void json(String tag, String location, String json);

    /**
     * 打印日志
     *
     * @param tag 标签
     * @param msg 打印信息
     * @param tr
     */
    void verbose(String tag, String msg, Throwable tr);

    /**
     * 打印日志信息
     *
     * @param tag 标签
     * @param msg 打印信息
     */
    void debug(String tag, String msg);

    /**
     * 打印日志
     *
     * @param tag 标签
     * @param msg 打印信息
     * @param tr
     */
    void debug(String tag, String msg, Throwable tr);

    /**
     * 打印错误信息
     *
     * @param tag 标签
     * @param msg 打印信息
     * @param throwable
     */
    void error(String tag, String msg, Throwable throwable);

    /**
     * 打印用户操作记录
     *
     * @param msg 用户操作记录
     */
    void logAction(String msg);


}
