/*
 * Turns a View.OnClickListener into a ClickableSpan: a click on the span passes the clicked widget
 * on to that listener.
 */
package com.dalderen.ljj.util;

import android.text.style.ClickableSpan;
import android.view.View;

public class ClickSpan extends ClickableSpan {
	
	private View.OnClickListener listener;
	
	public ClickSpan(View.OnClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(View widget) {
		listener.onClick(widget);
	}
	
}
