/*
 * Regroups an EditText's content into space-separated blocks of four characters after each edit
 * and moves the cursor to match. beforeTextChanged and onTextChanged record the text before and
 * after the edit, and the cursor for user edits. afterTextChanged strips the spaces, regroups the
 * text and writes it back. selfChange marks the watcher's own setText so that its nested callbacks
 * leave the computed cursor alone.
 */
package com.zalberia.common.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the entered card number into blocks of four digits and keeps the cursor in place.
 */
public class CardNumberFormatWatcher implements TextWatcher{
    private EditText editText;
    private String previousText = "";
    private String currentText = "";
    private String formattedText = "";
    private int cursorPosition = 0;
    /**
     * Cleared just before this watcher calls setText. Set again when a pass finds the text empty
     * or unchanged, which is how the nested pass ends.
     */
    private boolean selfChange = true;

    public CardNumberFormatWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentText = s.toString();
        if (selfChange) {
            cursorPosition = editText.getSelectionStart();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!"".equals(s.toString()) && s.toString() != null && !previousText.equals(currentText)) {
            selfChange = false;
            // Spaces are removed first, so regrouping always starts from the raw characters.
            char[] array = s.toString().replace(" ", "").toCharArray();
            formattedText = "";
            for (int i = 0; i < array.length; i++) {
                // A space follows every fourth character except the last one, so "123456789"
                // becomes "1234 5678 9".
                formattedText += array[i] + ((i + 1) % 4 == 0 && i + 1 != array.length ? " " : "");
            }
            // For an insertion at the end: typing a fifth character into "1234" gives "12345" with
            // the cursor at 5. The result "1234 5" has length 6, so the cursor becomes 6 - 5 + 5 =
            // 6, which is the end of the text.
            if (currentText.length() > previousText.length()) {
                if(formattedText.length() == cursorPosition+1) {
                    cursorPosition = formattedText.length() - currentText.length() + cursorPosition;
                }
                // A cursor at a multiple of 5 sits just after a separator, so it moves one place
                // further while that position is still inside the text.
                if(cursorPosition % 5 == 0 && formattedText.length() > cursorPosition+1) {
                    cursorPosition++;
                }
            } else if (currentText.length() < previousText.length()) {
                // For a deletion, a cursor at 4, 9 and so on, just before a separator inside the
                // text, is left where it is. Otherwise the cursor is shifted by the length change
                // from regrouping and stepped once more when the edited length is a multiple of 5.
                if((cursorPosition + 1) % 5 == 0 && cursorPosition > 0 && formattedText.length() > cursorPosition+1) {

                } else {
                    cursorPosition = formattedText.length() - currentText.length() + cursorPosition;
                    if(currentText.length() % 5 == 0 && formattedText.length() > cursorPosition+1) {
                        cursorPosition++;
                    }
                }
            }
            // setText runs this watcher again. Because selfChange is false, the nested
            // onTextChanged keeps cursorPosition, so setSelection uses the value computed above.
            editText.setText(formattedText);
            editText.setSelection(cursorPosition);
        } else {
            selfChange = true;
        }
    }
}
