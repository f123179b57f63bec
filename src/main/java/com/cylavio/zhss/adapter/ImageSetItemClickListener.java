/*
 * Opens the Navigator page for one image-set entry when its view is clicked, using the owning
 * adapter's context and the entry's name.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.DetailImagesSetEntity;
import com.cylavio.zhss.util.Navigator;

class ImageSetItemClickListener implements View.OnClickListener {
    final DetailImageSetDetailItemAdapter adapter;
    /**
     * The entry is fixed when the listener is built, so each listener opens its own entry.
     */
    final DetailImagesSetEntity.BodyBean.DataBean.ObjectsBean item;

    ImageSetItemClickListener(DetailImageSetDetailItemAdapter adapter, DetailImagesSetEntity.BodyBean.DataBean.ObjectsBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Navigator.open(this.adapter.mContext, this.item.name);
    }
}
