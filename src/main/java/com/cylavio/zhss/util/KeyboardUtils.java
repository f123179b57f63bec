/*
 * Hides and shows the soft keyboard through the system InputMethodManager. Hiding needs only a
 * window token, so any view of the window will do. Showing needs the field itself to hold focus,
 * so showKeyboard forces focus before it asks.
 */
package com.cylavio.zhss.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    /**
     * Hides the soft keyboard from the focused view of the activity, or from its window when
     * nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view always belongs to the window, so its token still lets the keyboard be
            // dismissed when no field has focus.
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The same call as hideKeyboard.
     */
    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * Focuses the field and shows the soft keyboard for it.
     */
    public static void showKeyboard(EditText editText) {
        // Focusability is forced first because requestFocus does nothing on a view that cannot
        // take focus, and showSoftInput only acts for the focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
