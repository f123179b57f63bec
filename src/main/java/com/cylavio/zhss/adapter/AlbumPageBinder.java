/*
 * Binds one TextEntity to a pager page. When the entity has at least one image, the page shows the
 * image count and the first image, or an empty-image placeholder when that path is blank. A click
 * then opens the entity's object by key through ItemKeyClickListener.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;

import java.util.List;

public class AlbumPageBinder implements PageHelperListener<TextEntity> {
    /**
     * Used for image loading, and read by ItemKeyClickListener when a page is clicked.
     */
    Context context;
    public AlbumPageBinder(Context context) {
        this.context = context;
    }

    @Override
    public void getItemView(View view, TextEntity item) {
        ImageView iv;
        List<String> imgs = item.getImgs();
        // With an empty image list nothing on the page is bound and no click listener is set.
        if (imgs.size() > 0) {
            iv = (ImageView) view.findViewById(R.id.img_object_view_pager_item_iv);
            TextView numTv = (TextView) view.findViewById(R.id.tv_album_num);
            numTv.setText(imgs.size() + "张");
            if (!TextUtils.isEmpty(imgs.get(0))) {
                ImageLoader.load(context, iv, imgs.get(0));
            } else {
                GlideUtils.with2(context).load(Integer.valueOf(R.mipmap.img_empty)).centerCrop().into(iv);
            }
            view.setOnClickListener(new ItemKeyClickListener(this, item));
        }
    }
}
