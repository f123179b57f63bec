/*
 * Binds one image URL to each banner page view by loading it into the page's ImageView and
 * attaching a NavigationClickListener built with this binder.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.util.ImageLoader;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;

public class ImagePagerBinder implements PageHelperListener<String> {
    Context context;
    String url;

    public ImagePagerBinder(Context context) {
        this.context = context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void getItemView(View view, String data) {
        ImageView iv = view.findViewById(R.id.img_object_view_pager_item_iv);
        ImageLoader.load(context, iv, data);
        // A new listener is created on every bind and replaces any listener left on a reused page
        // view.
        view.setOnClickListener(new NavigationClickListener(this));
    }
}
