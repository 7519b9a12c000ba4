/*
 * Wires an EditText and optional search and cancel buttons to a SearchListener. The keyboard's
 * search action and the search button both submit the trimmed text. The cancel button hides the
 * keyboard and reports onCancel. The constructor does all the wiring, so creating the object is
 * enough to activate it.
 */
package com.zalberia.common.utils;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;

public class SearchInputHandler implements View.OnClickListener, TextView.OnEditorActionListener {
    private BaseActivity activity;
    private SearchListener listener;
    private TextView cancelButton;
    private EditText inputView;
    private TextView searchButton;

    public SearchInputHandler(BaseActivity activity, SearchListener listener, EditText inputView, TextView searchButton, TextView cancelButton) {
        this.activity = activity;
        this.listener = listener;
        this.inputView = inputView;
        this.searchButton = searchButton;
        this.cancelButton = cancelButton;
        // A single-line field with the search IME action is what makes onEditorAction receive
        // IME_ACTION_SEARCH.
        inputView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputView.setSingleLine();
        inputView.setOnEditorActionListener(this);
        // Clicks on the input itself match neither button in onClick and so do nothing.
        inputView.setOnClickListener(this);
        if (searchButton != null)
            searchButton.setOnClickListener(this);
        if (cancelButton != null)
            cancelButton.setOnClickListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isHandle = false;
        // Returning true only for the search action consumes it; other actions keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            submitQuery(inputView.getText().toString());
            isHandle = true;
        }
        return isHandle;
    }

    @Override
    public void onClick(View view) {
        // Either button may be null, and equals against a null field is false, so a click never
        // matches a missing button.
        if (view.equals(searchButton)) {
            submitQuery(inputView.getText().toString());
        } else if (view.equals(cancelButton)) {
            activity.hideKeyboard();
            cancel();
        }
    }

    private void submitQuery(String value) {
        // Blank or whitespace-only text is dropped, and "  shoes " is delivered as "shoes".
        if (listener != null && !"".equals(value.trim())) {
            listener.onSearch(value.trim());
        }
    }

    private void cancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface SearchListener {
        void onSearch(String value);

        void onCancel();
    }
}
