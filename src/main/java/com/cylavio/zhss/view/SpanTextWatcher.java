/*
 * Text watcher that, after each edit of a CloudEditText, splits its text around TagImageSpan tags
 * and passes the first segment's text and the field's span list to the registered
 * textChangeListener. The before- and on-change callbacks are empty, so reporting happens only
 * once the edit is in place.
 */
package com.cylavio.zhss.view;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;

class SpanTextWatcher implements TextWatcher{
    final CloudEditText cloudEditText;

    SpanTextWatcher(CloudEditText cloudEditText) {
        this.cloudEditText = cloudEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        List<CloudEditText.TextSegment> segments;
        // Collects every tag span over the field's full current length.
        CloudEditText.TagImageSpan[] spans = s.getSpans(0, cloudEditText.getText().length(),
                CloudEditText.TagImageSpan.class);
        segments = cloudEditText.splitSegments(spans, s);
        // Only the first segment becomes the reported content; with no segments it is empty.
        String content = segments.size() > 0 ? segments.get(0).text.toString() : "";
        List<CloudEditText.TagImageSpan> spanContents = cloudEditText.getSpanTexts();
        // With no listener set, the segments are computed and then dropped.
        if (cloudEditText.textChangeListener != null) {
            cloudEditText.textChangeListener.onTextChanged(content, spanContents);
        }
    }
}
