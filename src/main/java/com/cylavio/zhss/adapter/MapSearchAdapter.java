/*
 * Binds map search results as square tiles with an image and a name. The first image URL is loaded
 * through ImageLoader, or, when there is none, a placeholder is loaded through GlideUtils. The
 * search type given to setSearchType changes the tile for article and short-text results: the list
 * name and a slash-joined tag line are shown, and the map name is hidden. Taps go to a
 * MapSearchClickListener.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.GlideUtils;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.List;

public class MapSearchAdapter extends BaseQuickAdapter<TextEntity, BaseViewHolder> {

    private String searchType;

    public MapSearchAdapter(@LayoutRes int layoutResId, @Nullable List<TextEntity> data){
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextEntity item) {

        ImageView imageView = helper.getView(R.id.iv_img_map);
        //始终赋值概念名
        helper.setText(R.id.tv_name_map,item.getName());
        TextView tv_name_list = helper.getView(R.id.tv_name_list);
        TextView tv_tag = helper.getView(R.id.tag_tv);
        SquareLinearLayout layoytLayout = helper.getView(R.id.square_layout);
        layoytLayout.setWidthHeightScale(1.14f);
        if (item.getImgs().size() != 0) {
            //glide加载图片
            ImageLoader.display(mContext,imageView, item.getImgs().get(0));
        } else {
            GlideUtils.with2(mContext).load(R.mipmap.img_empty).centerCrop().into(imageView);

        }
        // A null or empty search type, or any type other than article or shorttext, leaves these
        // views' visibility unchanged from the layout or the previous bind.
        if (!TextUtils.isEmpty(searchType)) {
            if (searchType.equals("article") || searchType.equals("shorttext")) {
                //文章或有图
                tv_name_list.setVisibility(View.VISIBLE);
                tv_tag.setVisibility(View.VISIBLE);
                helper.setGone(R.id.tv_name_map, false);
                tv_name_list.setText(item.getName());
                tv_tag.setText(joinTags(item));
            }
        }

        helper.itemView.setOnClickListener(new MapSearchClickListener(this,item));
    }

    /**
     * Puts " / " between tags but not after the last one: ["a", "b", "c"] gives "a / b / c", a
     * single tag gives just that tag, and null or empty tags give an empty string.
     */
    private String joinTags(TextEntity item){
        StringBuilder sb = new StringBuilder();
        if(item.getTags() !=null && item.getTags().size()>0){
            for(int i=0;i<item.getTags().size();i++){
                if (i<item.getTags().size()-1){
                    sb.append(item.getTags().get(i)+" / ");
                }else{
                    sb.append(item.getTags().get(i));
                }
            }
        }

        return sb.toString();
    }


    /**
     * convert reads this field on every bind, so it takes effect on rows bound after it is set.
     */
    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
