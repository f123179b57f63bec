// Stand-in for Diooto (net.moyokoo.diooto), a big-image viewer: a full-screen dialog paging through the
// urls with Glide, opened at the given position; a tap closes it.
package net.moyokoo.diooto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import net.moyokoo.diooto.interfaces.CircleIndexIndicator;

public class Diooto {
    private final Context context;
    private String[] urls = new String[0];
    private int type;
    private boolean fullscreen;
    private int position;
    private int indicatorVisibility = View.VISIBLE;
    private CircleIndexIndicator indicator;
    private View[] views;
    private RecyclerView recyclerView;
    private int viewId;

    public Diooto(Context context) {
        this.context = context;
    }

    public Diooto indicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    public Diooto urls(String[] urls) {
        this.urls = urls;
        return this;
    }

    /**
     * The type is stored but never read, so video content gets no separate handling here, unlike
     * the library.
     */
    public Diooto type(int type) {
        this.type = type;
        return this;
    }

    public Diooto fullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        return this;
    }

    public Diooto setIndicator(CircleIndexIndicator indicator) {
        this.indicator = indicator;
        return this;
    }

    public Diooto position(int position) {
        this.position = position;
        return this;
    }

    /** The source views the images open from (kept for the transition; this viewer does not animate). */
    public Diooto views(View[] views) {
        this.views = views;
        return this;
    }

    /**
     * These are only recorded; the viewer never reads them, so nothing opens from the list item as
     * the library's transition does.
     */
    public Diooto views(RecyclerView recyclerView, int viewId) {
        this.recyclerView = recyclerView;
        this.viewId = viewId;
        return this;
    }

    public void start() {
        final Dialog dialog = new Dialog(context, fullscreen
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(v -> dialog.dismiss());
                Glide.with(container.getContext()).load(urls[i]).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        root.addView(pager);
        if (indicator != null && indicatorVisibility == View.VISIBLE) {
            indicator.attach(root);
            indicator.onShow(pager);
        }
        dialog.setContentView(root);
        dialog.show();
    }
}
