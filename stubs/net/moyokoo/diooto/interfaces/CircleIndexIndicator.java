// Stand-in for Diooto's CircleIndexIndicator (net.moyokoo.diooto): the viewer's "current/total" page label.
package net.moyokoo.diooto.interfaces;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CircleIndexIndicator {
    private TextView label;

    public void attach(FrameLayout parent) {
        label = new TextView(parent.getContext());
        label.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * parent.getResources().getDisplayMetrics().density);
        parent.addView(label, lp);
    }

    public void onShow(final ViewPager viewPager) {
        final int count = viewPager.getAdapter().getCount();
        label.setText((viewPager.getCurrentItem() + 1) + "/" + count);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                label.setText((position + 1) + "/" + count);
            }
        });
    }
}
