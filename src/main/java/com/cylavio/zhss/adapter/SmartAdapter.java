/*
 * Renders the top-level rows of a smart search result, choosing a row layout by view type and, for
 * most types, filling a nested RecyclerView with a child adapter built from one of the row
 * entity's sub-lists. Single and related rows stack their children vertically. Multiple and
 * concept rows show a highlighted title and message above a horizontal strip. The keyword from
 * setKeyword is copied into the child adapters and used for orange highlighting, so it must be set
 * before rows are bound. Click handling is handed to listener objects constructed with this
 * adapter and, where needed, the row item.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SmartAdapter extends BaseMultiItemQuickAdapter<SmartEntity,BaseViewHolder>{

    /**
     * View type keys for addItemType; each row entity's getItemType must return one of these for a
     * layout to be found.
     */
    public static final int TYPE_SINGLE = 0;
    public static final int TYPE_MULTIPLE = 1;
    public static final int TYPE_CONCEPT  = 2;
    public static final int TYPE_RELATED = 3;


    /**
     * Read on every bind and copied into the child adapters made there, so changing it only
     * affects rows bound afterwards.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Stays null until setListener is called; nothing in this class invokes it directly.
     */
    OnSmartClickListener listener;


    public void setListener(OnSmartClickListener listener) {
        this.listener = listener;
    }


    /**
     * TYPE_RELATED shares the single layout (both use R.id.ll_single), and TYPE_CONCEPT shares the
     * multiple layout with its title, message and rl_multiple views.
     */
    public SmartAdapter(@Nullable List<SmartEntity> data) {
        super(data);
        addItemType(TYPE_RELATED, R.layout.item_smart_single);//相关搜索
        addItemType(TYPE_SINGLE, R.layout.item_smart_single);
        addItemType(TYPE_MULTIPLE,R.layout.item_smart_multiple);
        addItemType(TYPE_CONCEPT,R.layout.item_smart_multiple);//单概念
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartEntity item) {
        RecyclerView recyclerView;
        // Any view type other than these four binds nothing.
        switch (helper.getItemViewType()){
            case TYPE_SINGLE:
                List<SmartEntity> list = item.getSingleObjectList();
                recyclerView = helper.getView(R.id.ll_single);
                // A new child adapter and layout manager are created on every bind, so a recycled
                // row always shows the current item's list.
                SmartSingleAdapter adapter = new SmartSingleAdapter(R.layout.item_smart,list);
                adapter.setKeyword(keyword);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                adapter.setOnItemChildClickListener(new SmartItemChildClickListener(this));
                break;

            case TYPE_MULTIPLE:
                // Cname and text are both highlighted in orange; an empty result clears the view
                // so a recycled row does not keep the previous item's text.
                SpannableString spannableStringCname = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.orange),item.getCname(),keyword);
                SpannableString spannableStringText = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.orange),item.getText(),keyword);
                if(!TextUtils.isEmpty(spannableStringCname)){
                    helper.setText(R.id.multiple_tv_cname,spannableStringCname);
                }else{
                    helper.setText(R.id.multiple_tv_cname,"");
                }
                if(!TextUtils.isEmpty(spannableStringText)){
                    helper.setText(R.id.multiple_tv_message,spannableStringText);
                }else{
                    helper.setText(R.id.multiple_tv_message,"");
                }
                // Appends the unit 条 to the count, e.g. a total of 12 shows "12条".
                helper.setText(R.id.multiple_tv_total_smart,item.getTotal()+"条");
                LinearLayout  linearLayout = helper.getView(R.id.ll_item_smart);
                linearLayout.setOnClickListener(new SmartCnameClickListener(this,item));
                List<SmartEntity> listMultiple = item.getMultipleObjectList();
                recyclerView = helper.getView(R.id.rl_multiple);
                SmartMultipleAdapter smartMultipleAdapter = new SmartMultipleAdapter(R.layout.item_item_multiple,listMultiple);
                recyclerView.setAdapter(smartMultipleAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                break;


            case TYPE_CONCEPT:

                // Concept rows use text as the title and message as the body, while multiple rows
                // use cname and text.
                SpannableString spannableStringCnameConcept = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.orange),item.getText(),keyword);
                SpannableString spannableStringMSG = StringUtils.highlightMatches(mContext.getResources().getColor(R.color.orange),item.getMessage(),keyword);
                if(!TextUtils.isEmpty(spannableStringCnameConcept)){
                    helper.setText(R.id.multiple_tv_cname,spannableStringCnameConcept);
                }else{
                    helper.setText(R.id.multiple_tv_cname,"");
                }
                if(!TextUtils.isEmpty(spannableStringMSG)){
                    helper.setText(R.id.multiple_tv_message,spannableStringMSG);
                }else{
                    helper.setText(R.id.multiple_tv_message,"");
                }
                // setGone with false hides the total count, which concept rows inherit from the
                // shared multiple layout.
                helper.setGone(R.id.multiple_tv_total_smart,false);
                LinearLayout  linearLayoutConcept = helper.getView(R.id.ll_item_smart);
                linearLayoutConcept.setOnClickListener(new SmartTextClickListener(this,item));
                RecyclerView rl = helper.getView(R.id.rl_multiple);


                // The built list carries item types 0 and 1, which SmartConceptAdapter reads to
                // choose between a concept tile and its footer.
                List<SmartEntity> items = buildConceptList(item);
                SmartConceptAdapter smartConceptAdapter = new SmartConceptAdapter(items, new SmartConceptCallback(this,item));
                rl.setAdapter(smartConceptAdapter);
                rl.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
                break;

            case TYPE_RELATED:
                List<SmartEntity> list2 = item.getRelatedObjectList();
                recyclerView = helper.getView(R.id.ll_single);
                SmartRelatedAdapter relatedAdapter = new SmartRelatedAdapter(R.layout.item_smart,list2);
                relatedAdapter.setKeyword(keyword);
                recyclerView.setAdapter(relatedAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                // The related child adapter gets both a child-click dispatcher and a keyword
                // listener, each built with this adapter.
                relatedAdapter.setOnItemChildClickListener(new SmartItemChildDispatcher(this));
                relatedAdapter.setListener(new SmartRelatedSearchListener(this));

                break;
        }
    }


    /**
     * Marks each entity in the single concept list as type 0 (a concept tile), changing those
     * entities in place, then adds a footer of type 1 when there are at least four. A null or
     * empty list gives an empty result. Example: 5 concepts give 6 items with the footer last; 3
     * concepts give 3 items and no footer.
     */
    private List<SmartEntity> buildConceptList(SmartEntity  entity){
        List<SmartEntity> list = new ArrayList<>();
        if(entity.getSingleConceptList() != null && entity.getSingleConceptList().size() > 0){
            for(SmartEntity item : entity.getSingleConceptList()){
                item.setItem_type(0);
                list.add(item);
            }
            // four or more concepts get a trailing footer item
            if(list.size() >= 4){
                // The footer is a new entity carrying only the parent row's text.
                SmartEntity item = new SmartEntity();
                item.setText(entity.getText());
                item.setItem_type(1);
                list.add(item);
            }
        }
        return list;
    }


    /**
     * Implemented outside this class; receives an id, a text and a boolean flag.
     */
    public interface OnSmartClickListener {
        void onSearch(String id,String text,boolean isFromSmart);
    }

}
