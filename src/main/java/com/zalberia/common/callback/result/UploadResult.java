/*
 * Marker VolleyError subtype with no fields or behavior of its own.
 */
package com.zalberia.common.callback.result;

import com.android.volley.VolleyError;

public class UploadResult extends VolleyError {
}
