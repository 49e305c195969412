/*
 * One callback per answered dialog, told only which button was pressed.
 */
package com.cyvotro.fitplus_logistic.callback;

/**
 * Answer of a DialogUtils alert: true for the positive button, false for the negative one.
 */
public interface DialogClickListener {
    void onClick(boolean isOkClicked);
}
