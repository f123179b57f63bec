/*
 * Keeps the untruncated text in fullText and rebuilds what is shown in refresh, which measures
 * with a StaticLayout at the current content width. refresh runs on setText, on each toggle tap
 * and, posted, after a width change, because line breaks depend on width. Display goes through
 * super.setText, so fullText is never replaced by the shortened form. The toggle is a
 * ClickableSpan and only receives taps because every constructor installs LinkMovementMethod.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.R;

/**
 * A TextView for long text: setText(String) shows the first three lines ending in "… 展开", and
 * tapping that toggle shows the whole text followed by "收起". Short text is shown as it is.
 */
public class ExpandableTextView extends TextView {
    private static final int COLLAPSED_LINES = 3;
    private String fullText = "";
    private boolean expanded;
    /**
     * A single Runnable instance, so removeCallbacks can drop an already queued refresh before
     * another is posted.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    public ExpandableTextView(Context context) {
        super(context);
        // LinkMovementMethod passes taps on to the ClickableSpan toggle.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the text collapsed. Until the view has a width the full text is shown; it is cut once
     * the size is known.
     */
    public void setText(String text) {
        fullText = text == null ? "" : text;
        // New text always starts collapsed, even when the previous text was expanded.
        expanded = false;
        refresh();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change alters line breaking, so height changes are ignored, as is empty
        // text.
        if (w != oldw && fullText.length() > 0) {
            removeCallbacks(refreshRunnable);
            // Posted and not run directly, so the text is not replaced in the middle of the layout
            // pass that reported the size.
            post(refreshRunnable);
        }
    }

    private void refresh() {
        // Padding is subtracted so the measured breaks match the drawn ones.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            super.setText(fullText);
            return;
        }
        TextPaint paint = getPaint();
        // The layout uses the view's own paint, spacing and padding settings, so its line count
        // matches what the TextView would show.
        StaticLayout layout = new StaticLayout(fullText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        // Text of three lines or fewer gets no toggle in either state.
        if (layout.getLineCount() <= COLLAPSED_LINES) {
            super.setText(fullText);
            return;
        }
        String toggle = getContext().getString(expanded ? R.string.to_shrink_hint : R.string.expand);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expanded) {
            builder.append(fullText).append(' ');
        } else {
            // The last shown line is shortened until "… " and the toggle fit after it.
            int lineStart = layout.getLineStart(COLLAPSED_LINES - 1);
            int end = layout.getLineEnd(COLLAPSED_LINES - 1);
            float suffixWidth = paint.measureText("… " + toggle);
            // Trailing whitespace is dropped as well, so the ellipsis follows a visible character.
            // With width 300, a third line measuring 280 and a suffix of 50, characters are
            // removed until the line measures at most 250.
            while (end > lineStart && (Character.isWhitespace(fullText.charAt(end - 1))
                    || paint.measureText(fullText, lineStart, end) + suffixWidth > width)) {
                end--;
            }
            builder.append(fullText, 0, end).append("… ");
        }
        // start marks where the toggle begins, so the span covers only the toggle.
        int start = builder.length();
        builder.append(toggle);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Flipping the state and rebuilding swaps the text and the label; each rebuild
                // creates a fresh span.
                expanded = !expanded;
                refresh();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes ClickableSpan's default underline, while the link colour from the
                // default draw state stays.
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(builder);
    }
}
