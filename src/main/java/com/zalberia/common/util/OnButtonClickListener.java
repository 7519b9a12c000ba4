/*
 * Single-method callback; view is whichever bound button was clicked.
 */
package com.zalberia.common.util;

import android.view.View;

/**
 * A screen's handler for a button bound in its layout through android:onClick="onButton".
 */
public interface OnButtonClickListener {
    void onButton(View view);
}
