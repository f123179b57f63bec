/*
 * Lists StructureDefaultBean items using a row layout chosen by the caller. convert sets nothing
 * on the row views, so each row shows only what that layout defines.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.bean.StructureDefaultBean;

import java.util.List;

public class StructureSearchVideoAdapter extends BaseQuickAdapter<StructureDefaultBean, BaseViewHolder> {
    public StructureSearchVideoAdapter(int layoutResId, @Nullable List<StructureDefaultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StructureDefaultBean item) {

    }

}
