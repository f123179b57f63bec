/*
 * Builds each relation group row around a nested RecyclerView, in one of two modes chosen by the
 * showTitle flag. In title mode the row shows a heading, a four-column image grid from
 * DetailRelationItemAdapter and an optional "all" count link. Otherwise it shows a vertical list
 * from DetailRelationStreamingAdapter, separated by a divider that all rows share. setShowTitle
 * rebinds the whole list, so rows already on screen switch mode too.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailRelationEntity;
import com.cylavio.zhss.view.RecyclerViewDivider;

import java.util.List;

public class DetailRelationAdapter extends BaseQuickAdapter<DetailRelationEntity.BodyBean.DataBean, BaseViewHolder> {

    /**
     * False until setShowTitle(true) is called, so rows start in list mode.
     */
    private boolean showTitle;

    /**
     * One divider instance shared by the nested lists of every row. It is created on the first
     * list-mode bind and reused after that.
     */
    private RecyclerViewDivider mDivider;

    public DetailRelationAdapter(@LayoutRes int layoutResId, @Nullable List<DetailRelationEntity.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailRelationEntity.BodyBean.DataBean data) {

        TextView tvAll = helper.getView(R.id.tv_number_all);
        RecyclerView rv = helper.getView(R.id.body_rlv);
        // A recycled row may still carry the divider from an earlier list-mode bind. Removing it
        // first keeps at most one copy per list, and it also strips the divider when the row now
        // binds in grid mode.
        if (mDivider != null) {
            rv.removeItemDecoration(mDivider);
        }
        if (showTitle) {
            helper.setGone(R.id.ll_detail_title, true);
            helper.setText(R.id.tv_title_title, data.cname);
            DetailRelationItemAdapter adapter = new DetailRelationItemAdapter(R.layout.item_item_related_image, data.objects);
            rv.setAdapter(adapter);
            rv.setLayoutManager(new GridLayoutManager(mContext, 4));
            // The "all" link needs both more than 12 objects and a non-empty structure_query. A
            // total of 12 hides it; a total of 13 with an empty query also hides it.
            if (data.total <= 12) {
                tvAll.setVisibility(View.GONE);
            } else {
                if (TextUtils.isEmpty(data.structure_query)) {
                    tvAll.setVisibility(View.GONE);
                } else {
                    tvAll.setVisibility(View.VISIBLE);
                    tvAll.setText("全部 " + data.total);
                    // The listener is rebuilt on each bind, so the link always targets this row's
                    // data.
                    tvAll.setOnClickListener(new DetailRelationClickListener(this, data));
                }
            }
        } else {
            // setGone(false) hides the view; in list mode the heading is dropped and the separator
            // line is shown instead.
            helper.setGone(R.id.ll_detail_title, false);
            helper.setGone(R.id.line_iv, true);
            tvAll.setVisibility(View.GONE);
            DetailRelationStreamingAdapter adapter2 = new DetailRelationStreamingAdapter(R.layout.item_summary_detail_related, data.objects);
            rv.setAdapter(adapter2);
            rv.setLayoutManager(new LinearLayoutManager(mContext));
            // Built once with the first context seen, then reused for later rows.
            if (mDivider == null) {
                mDivider = new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, mContext.getResources().getColor(R.color.white));
            }
            rv.addItemDecoration(mDivider);
        }
        // tv_see_all is hidden in both modes.
        helper.setGone(R.id.tv_see_all, false);
    }
}
