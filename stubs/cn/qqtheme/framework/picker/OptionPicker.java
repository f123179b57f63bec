// Stand-in for AndroidPicker's OptionPicker (cn.qqtheme.framework.picker): a dialog with one NumberPicker
// over the items; OK reports the picked index and item to the OnOptionPickListener.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.NumberPicker;

import java.util.List;

public class OptionPicker {

    public static abstract class OnOptionPickListener {
        public abstract void onOptionPicked(int index, String item);
    }

    private final Activity activity;
    private final String[] items;
    private int selectedIndex;
    private CharSequence title;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public OptionPicker(Activity activity, List<String> items) {
        this(activity, items.toArray(new String[0]));
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    /**
     * The picker is shown as a centred AlertDialog holding one framework NumberPicker, while
     * AndroidPicker's OptionPicker uses its own wheel view in a popup at the bottom of the screen.
     */
    public void show() {
        final NumberPicker picker = new NumberPicker(activity);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, items.length - 1));
        picker.setDisplayedValues(items.length == 0 ? null : items);
        picker.setValue(Math.min(selectedIndex, picker.getMaxValue()));
        picker.setWrapSelectorWheel(false);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    selectedIndex = picker.getValue();
                    if (listener != null && items.length > 0) {
                        listener.onOptionPicked(selectedIndex, items[selectedIndex]);
                    }
                })
                .show();
    }
}
