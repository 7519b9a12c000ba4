/*
 * Declares the alert steps of a fluent dialog builder: message text or resource, plus positive and
 * negative buttons, each returning the builder for chaining.
 */
package com.dalderen.ljj.dialog;

/**
 * Alert Interface
 */
public interface AlertBuilder extends DialogBuilder<AlertBuilder> {

    AlertBuilder setPositiveButton(int resid, DialogBuilder.ButtonListener listener);

    AlertBuilder setPositiveButton(CharSequence name, ButtonListener listener);

    AlertBuilder setMessage(CharSequence message);

    AlertBuilder setMessageRes(int resourceId);

    AlertBuilder setNegativeButton(int label, DialogBuilder.ButtonListener listener);
}
