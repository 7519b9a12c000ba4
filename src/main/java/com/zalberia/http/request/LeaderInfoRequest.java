/*
 * Declares no members; it is BaseTokenRequest under its own type.
 */
package com.zalberia.http.request;

public class LeaderInfoRequest extends BaseTokenRequest{
    //token必须的通行标识
}
