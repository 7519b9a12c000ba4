package com.zalberia.common.callback.result;

import com.b.a.s;

/**
 * Empty subclass that adds no fields or behaviour.
 */
public class UploadResult extends s {
}
