/*
 * Binds time-map groups, each a titled section that holds its own nested RecyclerView of
 * TextEntity results. Groups with no entities collapse to zero height. Other groups show a title,
 * an item count and an inner grid whose adapter and column count depend on the mode set by setMode
 * and the search type fixed in the constructor. Image mode uses MapSearchAllModeAdapter and all
 * mode uses MapSearchAdapter, and both receive the same search type.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.bean.TimeMapEntity;

import java.util.List;

public class MapTimeAdapter extends BaseQuickAdapter<TimeMapEntity, BaseViewHolder> {

    private String mode;
    private String searchType;
    /**
     * When non-null, appended to the entity list of the next group bound, then reset to null so it
     * applies only once.
     */
    private List<TextEntity> extraEntities;

    public MapTimeAdapter(@LayoutRes int layoutResId, @Nullable List<TimeMapEntity> data, String searchType) {
        super(layoutResId, data);
        this.searchType = searchType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeMapEntity item) {


        // The cast requires the row to sit in a RecyclerView; these params are changed in place to
        // collapse or restore the row height.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();

        // Empty groups are hidden and set to zero height so they take no space. The other branch
        // restores wrap_content and visibility, because a recycled holder may still carry the
        // collapsed state.
        if (item.getTextEntities().size() == 0) {
            helper.itemView.setVisibility(View.GONE);
            helper.setGone(R.id.ll_time_map, false);
            layoutParams.height = 0;
        } else {
            helper.itemView.setVisibility(View.VISIBLE);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.setGone(R.id.ll_time_map, true);
            //获取标题
            String timeName = item.getTextEntity().getName();
            // The number is a double, so a fallback title shows it with a decimal, such as 5.0.
            double number = item.getTextEntity().getNumber();
            //设置时光名称
            if (!timeName.equals("null")) {
                helper.setText(R.id.tv_time_name, timeName);
            } else {
                helper.setText(R.id.tv_time_name, number + "");
            }
            //设置recyclerView
            RecyclerView recyclerView = helper.getView(R.id.rlv_content_time_map);

            //放入原有的数据
            List<TextEntity> entities = item.getTextEntities();
            if (extraEntities != null) {
                // addAll writes into the group's own list, so the count set below includes any
                // extra entities.
                entities.addAll(extraEntities);
            }
            //设置条目数量
            helper.setText(R.id.tv_time_number, mContext.getResources().getString(R.string.item_count, item.getTextEntities().size()));
            // The mode must be set through setMode, and the search type must be non-null, before
            // any non-empty group binds, since equals is called on both. A mode that matches
            // neither resource string attaches no new inner adapter.
            if (mode.equals(mContext.getString(R.string.article_image_mode))) {
                //设置adapter
                MapSearchAllModeAdapter mapSearchAllModeAdapter = new MapSearchAllModeAdapter(R.layout.item_mapsearch_article_layout, entities);
                mapSearchAllModeAdapter.setSearchType(searchType);
                //文章
                if (searchType.equals("article") || searchType.equals("shorttext")) {
                    // Image mode lays out article and short-text results in one column and all
                    // other types in two; all mode below uses two and three columns.
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
                } else {
                    //有图
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                }
                recyclerView.setAdapter(mapSearchAllModeAdapter);
                
            } else if (mode.equals(mContext.getString(R.string.all_mode))) {
                //al模式
                MapSearchAdapter mapSearchAdapter = new MapSearchAdapter(R.layout.item_map, entities);
                recyclerView.setAdapter(mapSearchAdapter);
                if (searchType.equals("article") || searchType.equals("shorttext")) {
                    //文章
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                } else {
                    //有图
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
                // Set after the adapter is attached, this still applies, because the adapter reads
                // the search type each time a row binds.
                mapSearchAdapter.setSearchType(searchType);
            }


            LinearLayout linearLayout = helper.getView(R.id.answer_more);

            // Cleared after one use, so later groups show only their own entities.
            extraEntities = null;
        }


    }

    /**
     * notifyDataSetChanged rebinds every row, so each group's inner adapter and column count
     * follow the new mode.
     */
    public void setMode(String mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }
}
