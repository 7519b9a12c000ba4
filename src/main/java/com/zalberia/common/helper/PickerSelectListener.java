/*
 * Copies the chosen first-column option into an EditText when an OptionsPickerView selection is
 * confirmed.
 */
package com.zalberia.common.helper;

import android.widget.EditText;

import java.util.ArrayList;

public class PickerSelectListener implements com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener {

    private EditText editText;
    private ArrayList<String> options;

    public PickerSelectListener(EditText editText, ArrayList<String> options) {
        this.editText = editText;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3) {
        // Only options1 is used; it must be a valid index into options, or get throws
        // IndexOutOfBoundsException.
        editText.setText(options.get(options1));
    }
}
