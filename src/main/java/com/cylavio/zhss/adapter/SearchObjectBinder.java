/*
 * Fills a search-result pager page from a SearchObjectData. The first image is loaded, and the
 * caption block is shown only when cname is non-empty. Tapping the image starts a new search for
 * the object's name.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.SearchObjectData;
import com.cylavio.zhss.util.ImageLoader;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;

public class SearchObjectBinder implements PageHelperListener<SearchObjectData> {
    Context context;

    public SearchObjectBinder(Context context) {
        this.context = context;
    }


    @Override
    public void getItemView(View view, SearchObjectData data) {
        ImageView iv = view.findViewById(R.id.img_object_view_pager_item_iv);
        TextView bottomLabel = view.findViewById(R.id.image_set_num);
        TextView topLabel = view.findViewById(R.id.cname_type);
        TextView titleView = view.findViewById(R.id.title_tv);
        LinearLayout backLayout = view.findViewById(R.id.back_layout);
        // Reads index 0 directly, so _img must contain at least one entry.
        ImageLoader.load(context, iv, data._img.get(0));
        if (!TextUtils.isEmpty(data.cname)) {
            backLayout.setVisibility(View.VISIBLE);
            // The image-count label is hidden even though its text is still set, for example to a
            // count of 5 when _img holds five URLs.
            bottomLabel.setVisibility(View.GONE);
            bottomLabel.setText(context.getString(R.string.image_num, data._img.size()));
            topLabel.setText(data.cname);
            titleView.setText(data.obj_name);
        }
        iv.setOnClickListener(new SearchObjectClickListener(this, data));

    }
}
