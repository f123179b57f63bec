/*
 * Turns each StructureDefaultBean into a row holding a two-column grid of its list entries, which
 * StructureImgVideoGridAdapter displays. Before the list is handed over, markItemTypes sets each
 * entry's item type from its fronttype, so the grid adapter can pick a video or an image cell.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.StructureDefaultBean;
import com.cylavio.zhss.bean.TextEntity;

import java.util.List;

/**
 * 图片、视频
 */
public class StructureImgVideoAdapter extends BaseQuickAdapter<StructureDefaultBean, BaseViewHolder> {
    public StructureImgVideoAdapter(int layoutResId, @Nullable List<StructureDefaultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StructureDefaultBean item) {
        RecyclerView recycleView = helper.getView(R.id.recyle_view);
        // A new two-span GridLayoutManager and grid adapter are created on each bind.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recycleView.setLayoutManager(layoutManager);
        markItemTypes(item.list);
        StructureImgVideoGridAdapter adapter = new StructureImgVideoGridAdapter(item.list);
        recycleView.setAdapter(adapter);
    }

    /**
     * Sets the type in place: "video_object" gives 1, "image_object" gives 0, and any other value
     * keeps its existing type. A null or empty list is skipped, but each entry's fronttype must be
     * non-null because equals is called on it.
     */
    private void markItemTypes(List<TextEntity> list) {

        if (list != null && list.size() > 0) {

            for (TextEntity entity : list) {

                if (entity.getFronttype().equals("video_object")) {
                    entity.setItem_type(1);
                } else if (entity.getFronttype().equals("image_object")) {
                    entity.setItem_type(0);
                }

            }
        }

    }

}
