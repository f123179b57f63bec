/*
 * Touchable span tied to one tag image span in a CloudEditText; a tag click deletes the text under
 * that tag and removes both spans.
 */
package com.cylavio.zhss.view;

import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

class RemovableSpan  extends  CloudEditText.TouchableSpan {

    final CloudEditText editText;
    final CloudEditText.TagImageSpan span;

    RemovableSpan(CloudEditText editText, CloudEditText.TextSegment segment, CloudEditText.TagImageSpan span) {
        // TouchableSpan is an inner class, so its constructor needs the enclosing CloudEditText
        // through this qualified super call.
        editText.super(segment);
        this.editText = editText;
        this.span= span;
    }

    /**
     * Leaves the text paint untouched, so the span adds no styling of its own.
     */
    @Override
    public void updateDrawState(TextPaint ds) {

    }

    @Override
    public boolean onTagClick(View widget, MotionEvent event, float x, float y) {
        // The tag's range is read before anything is removed; once the span is gone its start and
        // end are no longer available.
        editText.getText().replace(
                editText.getText().getSpanStart(span),
                editText.getText().getSpanEnd(span), "");
        editText.getText().removeSpan(span);
        editText.getText().removeSpan(this);

        // Returning true reports the tag click as handled.
        return true;
    }
}
