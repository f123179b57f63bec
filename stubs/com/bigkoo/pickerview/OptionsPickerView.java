// Stand-in for Android-PickerView 3's OptionsPickerView (com.bigkoo.pickerview): a dialog of up to three
// linked NumberPickers (second list per first choice, third per second); OK reports the picked indices.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    private final Builder builder;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private int select1, select2, select3;

    OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        Context context = builder.context;
        final NumberPicker p1 = new NumberPicker(context);
        final NumberPicker p2 = new NumberPicker(context);
        final NumberPicker p3 = new NumberPicker(context);
        LinearLayout row = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        row.addView(p1, lp);
        fill(p1, options1, select1);
        if (options2 != null) {
            row.addView(p2, new LinearLayout.LayoutParams(lp));
            fill(p2, child(options2, p1.getValue()), select2);
        }
        if (options3 != null) {
            row.addView(p3, new LinearLayout.LayoutParams(lp));
            fill(p3, child(child(options3, p1.getValue()), p2.getValue()), select3);
        }
        p1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (options2 != null) {
                fill(p2, child(options2, newVal), 0);
            }
            if (options3 != null) {
                fill(p3, child(child(options3, newVal), p2.getValue()), 0);
            }
        });
        p2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (options3 != null) {
                fill(p3, child(child(options3, p1.getValue()), newVal), 0);
            }
        });
        new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    select1 = p1.getValue();
                    select2 = p2.getValue();
                    select3 = p3.getValue();
                    if (builder.listener != null) {
                        // The row layout is passed as v, while Android-PickerView passes the view
                        // given to show(View), which is null after a plain show().
                        builder.listener.onOptionsSelect(select1, select2, select3, row);
                    }
                })
                .show();
    }

    private static <E> List<E> child(List<List<E>> lists, int index) {
        return lists == null || index >= lists.size() ? null : lists.get(index);
    }

    private static void fill(NumberPicker picker, List<?> items, int selected) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, n)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.min(selected, texts.length - 1));
        picker.setWrapSelectorWheel(false);
    }
}
