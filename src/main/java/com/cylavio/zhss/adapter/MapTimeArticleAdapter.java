/*
 * Holds time-map groups in a single-layout list whose convert binds nothing, so each row shows its
 * layout exactly as inflated.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.bean.TimeMapEntity;

import java.util.List;

public class MapTimeArticleAdapter extends BaseQuickAdapter<TimeMapEntity, BaseViewHolder>{
    public MapTimeArticleAdapter(int layoutResId, @Nullable List<TimeMapEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TimeMapEntity item) {
    }
}
