/*
 * Binds each entity in a single row's vertical list with a highlighted cname, text and message,
 * and an optional image. Five child views are registered for child clicks, so the listener
 * SmartAdapter sets on this adapter can tell which part was tapped from the view id. The keyword
 * must be set before the first bind.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.NewSmartEntity;
import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SmartSingleAdapter extends BaseQuickAdapter<SmartEntity,BaseViewHolder> {


    private String keyword;


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public SmartSingleAdapter(int layoutResId, @Nullable List<SmartEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SmartEntity item) {

        SpannableString spannableStringCname = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.orange), item.getCname(), keyword);
        // The tv_name view shows the entity's text, not its name.
        SpannableString spannableStringName = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.orange), item.getText(), keyword);
        SpannableString spannableStringText = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.orange), item.getMessage(), keyword);
        ImageView imageView = helper.getView(R.id.iv_smart);
        // An empty highlight result clears the view, so a recycled row does not keep the previous
        // item's text.
        if(!TextUtils.isEmpty(spannableStringCname)){
            helper.setText(R.id.tv_cname,spannableStringCname);
        }else{
            helper.setText(R.id.tv_cname,"");
        }
        if(!TextUtils.isEmpty(spannableStringName)){
            helper.setText(R.id.tv_name,spannableStringName);
        }else{
            helper.setText(R.id.tv_name,"");
        }
        if(!TextUtils.isEmpty(spannableStringText)){
            helper.setText(R.id.tv_message,spannableStringText);
        }else{
            helper.setText(R.id.tv_message,"");
        }

        // Each registered id sends a tap to the adapter's OnItemChildClickListener along with that
        // view's id.
        helper.addOnClickListener(R.id.tv_name);
        helper.addOnClickListener(R.id.tv_detail_smart);
        helper.addOnClickListener(R.id.iv_smart);
        helper.addOnClickListener(R.id.tv_message);
        helper.addOnClickListener(R.id.back_layout);

        if(!TextUtils.isEmpty(item.getImage())){
            ImageLoader.load(mContext,imageView,item.getImage());
        }else{
            // Clearing the drawable keeps a recycled row from showing the previous item's image.
            imageView.setImageDrawable(null);
        }

    }

    /**
     * Wraps the entity's text in a single NewSmartEntity flagged as blocked, serialises the
     * one-element list with fastjson to a JSON array, and passes it to Navigator.openBlockedList
     * with 0.
     */
    private void saveBlockedEntity(SmartEntity entity) {
        List<NewSmartEntity> list = new ArrayList<>();
        NewSmartEntity smartEntity = new NewSmartEntity();
        smartEntity.setIs_block(true);
        smartEntity.setText(entity.getText());
        list.add(smartEntity);
        String json = JSON.toJSONString(list);
        Navigator.openBlockedList(mContext,json,0);
    }
}
