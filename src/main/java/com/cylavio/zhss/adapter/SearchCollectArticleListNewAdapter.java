/*
 * Binds each SearchObjectData to a list row: a title, a summary, an optional image taken from the
 * first URL in _img, and a click listener that holds both the adapter and the row's entity. Two
 * helpers make network calls with RxJava. Each call subscribes on the io scheduler and delivers
 * its result on the Android main thread. loadObjectInfo fetches resource text for a key through
 * ResourceClient and passes it to a RetryDataObserver tied to a view holder. reportSearchClick
 * logs four click values and then posts them through ApiClient.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.api.ResourceClient;
import com.cylavio.zhss.bean.SearchObjectData;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.widget.ShapeImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 说明：搜索-》汇总-》相关文章
 */
public class SearchCollectArticleListNewAdapter extends BaseQuickAdapter<SearchObjectData, BaseViewHolder> {

    public SearchCollectArticleListNewAdapter(int layoutResId, @Nullable List<SearchObjectData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchObjectData entity) {
        // The title and summary text come straight from the entity's obj_name and _summary fields.
        // No formatting is applied to them.
        TextView info1 = helper.getView(R.id.tv_title_one);
        TextView info2 = helper.getView(R.id.tv_info_one);

        info1.setText(entity.obj_name);
        info2.setText(entity._summary);

        ShapeImageView iv_image = helper.getView(R.id.iv_img_one);
        // Only the first URL in _img is used. A null list, an empty list or an empty first URL
        // hides the image view.
        if (entity._img != null && entity._img.size() > 0 && !TextUtils.isEmpty(entity._img.get(0))) {
            iv_image.setVisibility(View.VISIBLE);
            ImageLoader.loadShapeImage(mContext, iv_image, entity._img.get(0));
        } else {
            iv_image.setVisibility(View.GONE);
        }

        // A new listener is built on every bind. This way a recycled row always refers to the
        // entity it was bound to most recently, not to an earlier one.
        helper.itemView.setOnClickListener(new SearchCollectArticleNewClickListener(this, entity));
    }

    /**
     * The request result goes to a RetryDataObserver. That observer holds this adapter and the
     * given holder, so it can update that row once the text arrives.
     */
    private void loadObjectInfo(String key, final BaseViewHolder helper) {
        ResourceClient.createService(ApiService.class).getResourceText(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RetryDataObserver(this, helper));
    }

    /**
     * This method is package-private, so listener classes in this package can call it. It logs the
     * four values under the tag "tester", then sends them to recordClick in the same order. The
     * response is handled on the main thread by a SearchCollectArticleSubscriber that holds this
     * adapter and the context.
     */
    final void reportSearchClick(String keyWord, int clickParam, String clickTarget, String objectKey) {
        LogUtils.log("tester", "搜索汇总 点击回传   入参：    front_type: " + keyWord + "   click_time: " + clickParam + "  raw_text:  " + clickTarget + "  obj_key:  " + objectKey);
        ApiClient.createService(ApiService.class).recordClick(keyWord, clickParam, clickTarget, objectKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchCollectArticleSubscriber(this, mContext));
    }
}
