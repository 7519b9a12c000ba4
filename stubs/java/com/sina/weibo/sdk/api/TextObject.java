/*
 * Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.api.TextObject, which is not served.
 */
package com.sina.weibo.sdk.api;

public class TextObject {

    public String text;
}
