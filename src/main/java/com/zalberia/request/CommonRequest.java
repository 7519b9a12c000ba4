/*
 * Adds nothing to LogoutRequest; it only gives that request a separate type.
 */
package com.zalberia.request;

public class CommonRequest extends LogoutRequest {
}
