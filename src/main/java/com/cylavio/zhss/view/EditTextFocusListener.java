/*
 * Focus listener that sets the CloudEditText's clickEnabled flag back to true whenever the field
 * loses focus; gaining focus changes nothing.
 */
package com.cylavio.zhss.view;

import android.view.View;

class EditTextFocusListener implements View.OnFocusChangeListener {
    final CloudEditText editText;

    EditTextFocusListener(CloudEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            editText.clickEnabled = true;
        }
    }

}
