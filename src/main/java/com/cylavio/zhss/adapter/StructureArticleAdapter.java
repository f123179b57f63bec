/*
 * Binds article rows in two layouts chosen by item type: type 0 shows a title with three images,
 * and type 1 shows one optional image with a title and info text. Both layouts show a category
 * name, which is replaced by the recommend string when CheckInstance's isPass is false. Both also
 * show an optional tag strip, and comment and praise counts fetched per row through
 * ApiService.reportStatistics. Each count request runs on an IO thread and delivers on the main
 * thread to a StatisticalCallback that holds the two count TextViews.
 */
package com.cylavio.zhss.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.bean.CheckInstance;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.view.FlowLayout;
import com.cylavio.zhss.view.LineFlowLayout;
import com.cylavio.zhss.view.RoundImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章
 */
public class StructureArticleAdapter extends BaseMultiItemQuickAdapter<TextEntity,BaseViewHolder> {
    public StructureArticleAdapter(List<TextEntity> data) {
        super(data);
        // Type 0 maps to the three-image "two" layout and type 1 to the single-image "one" layout.
        addItemType(0,R.layout.item_structure_article_two_layout);
        addItemType(1,R.layout.item_structure_article_one_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, TextEntity item) {
        FlowLayout relationStatLabel2;
        LinearLayout tagLayout2;


        switch (item.getItemType()){
            case 0://三张图组合

                LinearLayout labelLayout = helper.getView(R.id.label_layout);

                relationStatLabel2 = (LineFlowLayout) helper.getView(R.id.relation_stat_label);
                tagLayout2 = helper.getView(R.id.tag_layout);
                // The label row is hidden in every type 0 row.
                labelLayout.setVisibility(View.GONE);
                RoundImageView imageView1 = helper.getView(R.id.iv_img_one);
                RoundImageView imageView2 = helper.getView(R.id.iv_img_two);
                RoundImageView imageView3 = helper.getView(R.id.iv_img_three);
                TextView tvCname = helper.getView(R.id.tv_cname_one);

                TextView tvCommitOne = helper.getView(R.id.tv_commit_one);
                TextView tvPraiseOne = helper.getView(R.id.tv_praise_one);

                // isPass is read from the shared CheckInstance on every bind, so a change shows
                // only on rows bound afterwards.
                if(!CheckInstance.getInstance().isPass){
                    tvCname.setText(R.string.recommend);
                }else {
                    tvCname.setText(item.getC_name());
                }

                helper.setText(R.id.tv_title_two,item.getName());

                // joinTags is used only as an emptiness test here; it is empty exactly when tags
                // are null or empty.
                if(!TextUtils.isEmpty(joinTags(item))){
                    tagLayout2.setVisibility(View.VISIBLE);
                    relationStatLabel2.setAdapter(new LabelTagAdapter(this,mContext,item.getTags()));
                }else {
                    tagLayout2.setVisibility(View.GONE);
                }

                // Indices 0, 1 and 2 are read without a size check, so type 0 rows need imgs to
                // hold at least three URL strings.
                ImageLoader.load(mContext,(ImageView) helper.getView(R.id.iv_img_one),(String) item.getImgs().get(0));
                ImageLoader.load(mContext,(ImageView) helper.getView(R.id.iv_img_two),(String) item.getImgs().get(1));
                ImageLoader.load(mContext,(ImageView) helper.getView(R.id.iv_img_three),(String) item.getImgs().get(2));

                // Each of the three images gets a different listener class, all built with this
                // adapter and the item.
                imageView1.setOnClickListener(new StructureArticleKeyClickListener(this,item));
                imageView2.setOnClickListener(new StructureArticleItemClickListener(this,item));
                imageView3.setOnClickListener(new StructureArticleEntryClickListener(this,item));

                // Repeats the tag check and sets a StructureThreeImageLabelAdapter, replacing the
                // LabelTagAdapter set above, so this adapter is the one the strip shows.
                if(!TextUtils.isEmpty(joinTags(item))){
                    tagLayout2.setVisibility(View.VISIBLE);
                    relationStatLabel2.setAdapter(new StructureThreeImageLabelAdapter(this,mContext,item.getTags()));
                }else {
                    tagLayout2.setVisibility(View.GONE);
                }

                loadCounts(tvCommitOne,tvPraiseOne,item.getKey());
                break;
            case 1://一张图组合
                ImageView imageViewOne = helper.getView(R.id.iv_img_one);
                LinearLayout layout = helper.getView(R.id.back_layout);
                TextView tvCnameOne = helper.getView(R.id.tv_cname_one);
                TextView tvCommit = helper.getView(R.id.tv_commit_one);
                TextView tvPraise = helper.getView(R.id.tv_praise_one);
                // Type 1 rows use the separate relation_stat_label2 and tag_layout2 ids of their
                // own layout.
                relationStatLabel2 = (LineFlowLayout) helper.getView(R.id.relation_stat_label2);
                tagLayout2 = helper.getView(R.id.tag_layout2);
                if(!CheckInstance.getInstance().isPass){
                    tvCnameOne.setText(R.string.recommend);
                }else {
                    tvCnameOne.setText(item.getC_name());
                }

                loadCounts(tvCommit,tvPraise,item.getKey());
                // The image is hidden when the list is null or empty, or when its first URL is
                // empty; otherwise the first URL is loaded.
                if(item.getImgs() != null && item.getImgs().size() > 0){
                    if(!TextUtils.isEmpty((CharSequence) item.getImgs().get(0))){
                        imageViewOne.setVisibility(View.VISIBLE);
                        ImageLoader.load(mContext,imageViewOne,(String) item.getImgs().get(0));
                    }else {
                        imageViewOne.setVisibility(View.GONE);
                    }
                }else {
                    imageViewOne.setVisibility(View.GONE);
                }



                helper.setText(R.id.tv_title_one,item.getName());
                helper.setText(R.id.tv_info_one,item.getInfo());
                // A tap anywhere on back_layout opens through a listener holding this item.
                layout.setOnClickListener(new StructureArticleClickListener(this,item));


                if(!TextUtils.isEmpty(joinTags(item))){
                    tagLayout2.setVisibility(View.VISIBLE);
                    relationStatLabel2.setAdapter(new StructureLabelAdapter(this,mContext,item.getTags()));
                }else {
                    tagLayout2.setVisibility(View.GONE);
                }


                break;

            default:break;

        }


    }

    /**
     * Joins tags with " / " between them and nothing after the last. Example: ["a","b","c"] gives
     * "a / b / c", ["a"] gives "a", and null or empty tags give "". Each entry is cast to String.
     */
    private String joinTags(TextEntity item){
        StringBuilder stringBuilder = new StringBuilder();
            if(item.getTags() != null && item.getTags().size() > 0){
                for(int i = 0 ;i < item.getTags().size();i++){
                    if(i < item.getTags().size() - 1){
                        stringBuilder.append((String) item.getTags().get(i)+" / ");
                    }else {
                        stringBuilder.append((String) item.getTags().get(i));
                    }

                }
            }
        return stringBuilder.toString();
    }


    /**
     * Stores the key as the comment view's tag, then requests counts for a one-element JSON array,
     * e.g. key "k1" sends ["k1"]. A new service is created on each call, so every bind issues its
     * own request.
     */
    private void loadCounts(TextView tvCmmment, TextView tvZan, String key){
        tvCmmment.setTag(key);

        final List<String> list = new ArrayList<>();
        list.add(key);

        ApiService apiService = ApiClient.createService(ApiService.class);
        apiService.reportStatistics(JSON.toJSONString(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StatisticalCallback(this,mContext,tvCmmment,tvZan));

    }

}
