/*
 * Adds no fields; it carries only what BasePageRequest supplies, under its own type.
 */
package com.zalberia.http.request;

public class AllTourGroupRequest extends BasePageRequest {

}
