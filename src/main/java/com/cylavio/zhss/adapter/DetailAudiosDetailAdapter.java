/*
 * Binds one audio group as a card: a visible header with the group name, a 批量添加 button, a nested
 * list of the group's audio objects and two links for the whole group. Each bind builds a new
 * DetailAudiosDetailItemAdapter over item.objects. Child clicks on its rows go to
 * DetailAudiosChildClickListener, which is given this outer adapter. The batch-add button is
 * registered as a child click, so it reaches whatever item child listener is set on this adapter.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.DetailAudiosEntity;

import java.util.List;

public class DetailAudiosDetailAdapter extends BaseQuickAdapter<DetailAudiosEntity.BodyBean.DataBean, BaseViewHolder> {

    /**
     * Package-private, so classes in this package that hold the adapter can read the callback. It
     * stays null until setListener is called.
     */
    OnAudioPlayListener listener;
    public DetailAudiosDetailAdapter(@LayoutRes int layoutResId, @Nullable List<DetailAudiosEntity.BodyBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailAudiosEntity.BodyBean.DataBean item) {
        helper.setGone(R.id.ll_detail_title, true);
        helper.setText(R.id.tv_title_title, item.cname);
        helper.setGone(R.id.center_tv, true);
        ((TextView) helper.getView(R.id.center_tv)).setText("批量添加");
        helper.addOnClickListener(R.id.center_tv);
        RecyclerView rl_body = helper.getView(R.id.body_rlv);
        BaseQuickAdapter<DetailAudiosEntity.BodyBean.DataBean.ObjectsBean, BaseViewHolder> adapter = new DetailAudiosDetailItemAdapter(R.layout.item_main_channel_audio_object, item.objects);
        rl_body.setAdapter(adapter);
        rl_body.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemChildClickListener(new DetailAudiosChildClickListener(this));
        TextView tvNumberAll = helper.getView(R.id.tv_number_all);
        // Shows the total after 全部; for example, total 12 gives 全部12.
        tvNumberAll.setText("全部" + item.total);
        tvNumberAll.setOnClickListener(new DetailAudiosClickListener(this, item));
        TextView tvSeeAll = helper.getView(R.id.tv_see_all);
        tvSeeAll.setOnClickListener(new DetailAudiosBeanClickListener(this, item));
    }

    public void setListener(OnAudioPlayListener listener) {
        this.listener = listener;
    }

    public interface OnAudioPlayListener {
        void onAudioClick(DetailAudiosEntity.BodyBean.DataBean.ObjectsBean objectsBean, boolean isMusic);
    }
}
