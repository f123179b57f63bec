/*
 * Click listener that toggles an InputWidget's password display: it passes the current pwdShown
 * value to setEditShowPwd and then inverts pwdShown.
 */
package com.cylavio.zhss.view;

import android.view.View;

class PasswordToggleListener implements View.OnClickListener {
    final InputWidget inputWidget;

    PasswordToggleListener(InputWidget inputWidget) {
        this.inputWidget = inputWidget;
    }

    @Override
    public void onClick(View v) {
        inputWidget.setEditShowPwd(inputWidget.pwdShown);
        inputWidget.pwdShown = !inputWidget.pwdShown;
    }
}
