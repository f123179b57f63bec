/*
 * Edit field that shows appended tags as rounded image chips, each with a clear icon on its right,
 * and keeps only those chips once a tag is added. appendTag renders a tag view to a bitmap and
 * covers the appended characters with a TagImageSpan plus a second span tied to the same segment.
 * It then deletes the plain text that splitSegments finds between spans. SpanMovementMethod turns
 * taps into layout offsets, finds the TouchableSpan there and calls its onTagClick when the tap
 * lands in the icon zone at its right edge. While any tag exists, the cursor is kept at the end.
 */
package com.cylavio.zhss.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ImageSpan;
import android.text.style.UpdateAppearance;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.util.DensityUtils;
import com.cylavio.zhss.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 自定义的含有云字段的EditText
 */
public class CloudEditText extends android.support.v7.widget.AppCompatEditText {
    /**
     * Drawn at the right end of every tag chip; its intrinsic width also sizes the tap zone held
     * in spanWidth.
     */
    private Drawable clearIcon;
    /**
     * Width in px, counted back from the right edge of the summed tag widths, inside which an
     * ACTION_UP counts as a tap on the clear icon.
     */
    private int spanWidth;
    private int iconPadding;
    private int framePadding;
    OnTextChangeListener textChangeListener;
    public boolean clickEnabled = true;
    private boolean wasPressed;

    public CloudEditText(Context context) {
        super(context);
        initView();
    }

    public CloudEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setMovementMethod(new SpanMovementMethod());
        // 可点击的
        setClickable(true);
        setCursorVisible(true);
        clearIcon = getResources().getDrawable(R.mipmap.exit_pressed);

        iconPadding = DensityUtils.dp2px(getContext(), 10.0F);
        framePadding = DensityUtils.dp2px(getContext(), 3.0F);
        // Icon width plus a fixed 20 px plus the dp-scaled icon gap; for example a 40 px icon and
        // 30 px padding give a 90 px tap zone.
        spanWidth = clearIcon.getIntrinsicWidth() + 20 + iconPadding;

        //设置焦点切换监听器
        setOnFocusChangeListener(new EditTextFocusListener(this));

        // 设置文本监听器
        addTextChangedListener(new SpanTextWatcher(this));
    }

    /**
     * Turns one segment into a tag by rendering a chip view to a bitmap and laying two spans over
     * [start, end). The cast expects DeviceUtils.viewToDrawable to return a BitmapDrawable; any
     * other type throws ClassCastException.
     */
    private void applyTagSpan(Spannable spannable, TextSegment segment) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) DeviceUtils.viewToDrawable(createTagView(getContext(), segment.text.toString()));
        // ImageSpan measures and draws from the drawable's bounds, which start empty, so without
        // this the chip would take no width.
        bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());
        TagImageSpan tagImageSpan = new TagImageSpan(bitmapDrawable, segment.text.toString(), segment.tag);
        int start = segment.start;
        int end = segment.end;
        // EXCLUSIVE_EXCLUSIVE keeps characters typed at either edge out of the span, so new text
        // never becomes part of a chip.
        spannable.setSpan(tagImageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span shares the same range and holds both the segment and the image span.
        spannable.setSpan(new RemovableSpan(this, segment, tagImageSpan), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * When a press arrives while clickEnabled is true, the cursor jumps to the end. Any other call
     * clears wasPressed and sets clickEnabled to false, where it stays until outside code sets the
     * public field back to true, so later presses no longer move the cursor.
     */
    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        if (clickEnabled && isPressed()) {
            wasPressed = true;
            setSelection(getText().length());
        } else {
            wasPressed = false;
            clickEnabled = false;
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 存在标签时光标始终停在末尾
        if (getSpanTexts().size() != 0 || selStart == -1) {
            setSelection(getText().length());
        }
    }

    public void setOnMyTextChangeListener(OnTextChangeListener listener) {
        // Holds one listener; a new call replaces the old one and passing null clears it.
        this.textChangeListener = listener;
    }

    /**
     * 保存逻辑片段
     */
    class TextSegment {
        /**
         * 首字母在原字符串的位置
         */
        public int start;
        /**
         * 尾字母在原字符串的位置（不包括）
         */
        public int end;
        /**
         * 逻辑片段文本内容
         */
        public CharSequence text;
        /**
         * 逻辑片段附加信息
         */
        public String tag;

        /**
         * Private, but the enclosing class may still call it, so segments can only be built within
         * CloudEditText.
         */
        private TextSegment(int start, int end, CharSequence text, String tag) {
            this.start = start;
            this.end = end;
            this.text = text;
            this.tag = tag;
        }
    }

    /**
     * 显示标签的ImageSpan
     */
    public class TagImageSpan extends ImageSpan {
        // 标签上的文字
        private String tagText;
        /**
         * 标签附带的key
         */
        public String tagKey;

        public String getTagText() {
            return tagText;
        }

        /**
         * In this class only applyTagSpan creates these; tagText is what measureSpanOffsets
         * compares with a touched segment's text.
         */
        private TagImageSpan(Drawable d, String text, String key) {
            super(d);
            this.tagText = text;
            this.tagKey = key;
        }
    }

    /**
     * 在末尾追加一个标签，并清除其余的普通文字
     */
    public void appendTag(String text, String key) {
        // Appending to the live Editable puts the tag's characters at the very end, so the tag
        // range is the last text.length() characters of the copy.
        Editable editable = getText().append(text);
        //初始化可交互文本对象
        SpannableString str = new SpannableString(editable);
        //append完毕，添加span

        applyTagSpan(str, new TextSegment(str.length() - text.length(), str.length(), text, key));

        // setText installs the span-carrying copy; the getText() calls below read the buffer the
        // view now holds.
        setText(str);

        // Plain segments are the gaps between tag spans in that buffer.
        List<TextSegment> list = splitSegments(str.getSpans(0, getText().length(), TagImageSpan.class), getText());
        //删除所有普通文字
        for (TextSegment textSegment : list) {
            getText().replace(textSegment.start, textSegment.end, "");
        }
        // Rewrapping and setting again gives the view a fresh copy of the remaining text with its
        // tag spans.
        SpannableString spannableString = new SpannableString(getText());
        setText(spannableString);
        //更新光标
        setSelection(spannableString.length());
    }

    /**
     * 分割出需要保留的普通字段
     *
     * @param spans {@link TagImageSpan}内容
     * @param str   原始字符串
     * @return 所有除了span之外的片段
     */
    List<TextSegment> splitSegments(TagImageSpan[] spans, Editable str) {
        // Collects 0, each span's start and end, and the text length, sorts them and reads them in
        // pairs; the list always has an even size, so get(i + 1) stays in range. Example: "ab"
        // plus a tag over 2..7 plus "c" in 8 chars gives 0,2,7,8, so segments 0..2 "ab" and 7..8
        // "c".
        List<TextSegment> segments = new ArrayList<>();
        List<Integer> allOffsets = new ArrayList<>();
        allOffsets.add(0);//头位置
        for (TagImageSpan span : spans) {
            allOffsets.add(str.getSpanStart(span));// 起始坐标
            allOffsets.add(str.getSpanEnd(span));// 结束坐标
        }
        allOffsets.add(str.length());
        // Sorting puts offsets in text order whatever order getSpans returned the spans in, so
        // each pair covers a gap before, between or after tags.
        Collections.sort(allOffsets);
        for (int i = 0; i < allOffsets.size(); i += 2) {
            int start = allOffsets.get(i);
            int end = allOffsets.get(i + 1);
            CharSequence text = str.subSequence(start, end);
            // Empty gaps, such as between two adjacent tags or at either end, are dropped, so text
            // made only of tags yields an empty list.
            if (!TextUtils.isEmpty(text)) {
                // Plain segments carry an empty tag.
                segments.add(new TextSegment(start, end, text, ""));
            }
        }
        return segments;
    }

    public interface OnTextChangeListener {
        void onTextChanged(String editableText, List<TagImageSpan> editableList);
    }

    /**
     * Builds the chip: a single-line TextView with the clear icon on its right, the editor's text
     * size and color, and a rounded background, wrapped in a FrameLayout whose padding leaves
     * framePadding of space around each chip.
     */
    public View createTagView(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setMaxEms(38);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null);
        textView.setCompoundDrawablePadding(iconPadding);
        textView.setText(text);
        textView.setSingleLine(true);

        textView.setTextSize(getTextSize());

        textView.setBackgroundResource(R.drawable.radius_border_shape_74dp);
        textView.setTextColor(getCurrentTextColor());
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setPadding(framePadding, framePadding, framePadding, framePadding);
        frameLayout.addView(textView);
        return frameLayout;
    }

    /**
     * Handles only ACTION_DOWN and ACTION_UP itself; other actions, and taps that hit no
     * TouchableSpan, fall through to LinkMovementMethod.
     */
    public class SpanMovementMethod extends LinkMovementMethod {
        private Rect touchRect = new Rect();

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts the view-relative point into layout coordinates: drop the padding, then
                // add the scroll, so scrolled content maps to the right line and offset.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length query returns any TouchableSpan covering the touched offset.
                final TouchableSpan[] link = buffer.getSpans(off, off, TouchableSpan.class);
                if (link.length != 0) {
                    switch (action) {
                        case MotionEvent.ACTION_DOWN: {
                            // On DOWN the whole range of the touched span is selected.
                            Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                            break;
                        }
                        case MotionEvent.ACTION_UP: {
                            // Ignores taps past the end of the laid-out line or at x of zero or
                            // less.
                            if (layout.getLineWidth(line) > x && x > 0) {
                                SpanOffsets spanOffsets = measureSpanOffsets(buffer, layout, line, link[0]);

                                // 点击位置落在标签右侧图标范围内
                                int lastX = spanOffsets.totalWidth - x;
                                // lastX is the distance from the tap back to the right edge of the
                                // tag widths summed up to the touched tag; only the last spanWidth
                                // px count. Example: totalWidth 300, spanWidth 90, x 250 gives 50
                                // and fires onTagClick; x 150 gives 150 and does not.
                                if (lastX > 0 && lastX < spanWidth) {
                                    link[0].onTagClick(widget, event, spanOffsets.precedingWidth, spanOffsets.totalWidth);
                                }
                            }
                            break;
                        }
                    }
                    // DOWN and UP on a span are consumed here, so the base class never sees them.
                    return true;
                }
                // A tap off any span clears the selection before normal handling.
                Selection.removeSelection(buffer);
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }

    /**
     * Adds up the intrinsic widths of the tag images from the start of the touched line to the end
     * of the touched span. totalWidth holds all of them; precedingWidth leaves out every image
     * whose tag text equals the touched segment's text, including duplicates. Only image widths
     * are summed, so plain text on the line is not counted.
     */
    private SpanOffsets measureSpanOffsets(Spannable buffer, Layout layout, int currentLine, TouchableSpan link) {
        TagImageSpan[] imageSpans = buffer.getSpans(layout.getOffsetForHorizontal(currentLine, 0.0F), buffer.getSpanEnd(link), TagImageSpan.class);
        int spanPreW = 0, spanTotalW = 0;
        for (TagImageSpan span: imageSpans) {
            int width = span.getDrawable().getIntrinsicWidth();
            if (!span.getTagText().equals(link.getSegment().text.toString())) {
                spanPreW += width;
            }
            spanTotalW += width;
        }
        return new SpanOffsets(spanPreW, spanTotalW);
    }

    /**
     * Pair of pixel widths from measureSpanOffsets, passed to onTagClick as xStart and xEnd.
     */
    private class SpanOffsets {
        private final int precedingWidth;
        private final int totalWidth;

        private SpanOffsets(int precedingWidth, int totalWidth) {
            this.precedingWidth = precedingWidth;
            this.totalWidth = totalWidth;
        }
    }

    /**
     * Base for spans that react to taps in a chip's icon zone; UpdateAppearance marks a change as
     * needing only a redraw, not a new layout.
     */
    public abstract class TouchableSpan extends CharacterStyle implements UpdateAppearance {
        private TextSegment segment;

        TouchableSpan(TextSegment segment) {
            this.segment = segment;
        }

        /**
         * Private, yet measureSpanOffsets in the enclosing class reads it to compare segment text.
         */
        private TextSegment getSegment() {
            return segment;
        }

        @Override
        public abstract void updateDrawState(TextPaint ds);

        /**
         * Receives the event and the touched tag's x range in px from the summed tag widths;
         * SpanMovementMethod ignores the return value.
         */
        public abstract boolean onTagClick(View widget, MotionEvent event, float xStart, float xEnd);
    }

    /**
     * 获取EditText控件中所有TagImageSpan列表
     */
    final List<TagImageSpan> getSpanTexts() {
        // Copying into an ArrayList gives callers a resizable list; editing it leaves the text's
        // spans unchanged.
        TagImageSpan[] spans = getText().getSpans(0, getText().length(), TagImageSpan.class);//获取所有span
        return new ArrayList<>(Arrays.asList(spans));
    }
}
