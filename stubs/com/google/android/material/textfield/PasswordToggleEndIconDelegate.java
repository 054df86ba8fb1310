/*
 * Compile-level stand-in for the Material components' password-toggle end icon (Material is not
 * on this build): the text field it masks and the hook that refreshes its icon.
 */
package com.google.android.material.textfield;

import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText editText;

    /** Refreshes the toggle's checked state; the stand-in draws no icon. */
    public void refreshIconState() {
    }
}
