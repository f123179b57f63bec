/*
 * Each bound row builds a fresh inner adapter. Type 0 rows get a 3-column NestRecyclerView grid
 * with load-more when the list exceeds itemLimit. Type 3 rows get a linear MapTimeAdapter set to
 * the current mode, plus a mode label whose ModeToggleClickListener receives that row's adapter.
 * setMode stores the mode and rebinds everything, so every time-map row is rebuilt with it.
 */
package com.cylavio.zhss.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.AnswerEntity;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.bean.TimeMapEntity;
import com.cylavio.zhss.view.NestRecyclerView;

import java.util.List;

/**
 * Answers of a structured search tab. Item type 0 holds a TextEntity list shown as a picture
 * grid; item type 3 holds a TimeMapEntity list, one group per value of a dimension, shown in the
 * current mode with a label that switches the mode.
 */
public class AnswerAdapter extends BaseMultiItemQuickAdapter<AnswerEntity, BaseViewHolder> {

    /**
     * Item-type ids, each paired with its layout in the constructor; a row with any other type
     * binds nothing.
     */
    public static final int TYPE_HAVE_IMAGE = 0;
    public static final int TYPE_TIME_MAP = 3;

    /**
     * The mode label of the last bound time-map row.
     */
    TextView animatedMessageView;
    /**
     * Load-more window of the picture grid, widened by 40 on each load (LoadMoreTask).
     */
    int itemLimit = 40;
    int pendingIndex;
    /**
     * Passed to every MapTimeAdapter this adapter creates.
     */
    private String searchType;
    /**
     * null until setMode is first called, in which case the label shows no text.
     */
    private String mode;

    public AnswerAdapter(List<AnswerEntity> data, String searchType) {
        super(data);
        this.searchType = searchType;
        addItemType(TYPE_HAVE_IMAGE, R.layout.item_answer_have_image);
        addItemType(TYPE_TIME_MAP, R.layout.item_answer_time_map);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerEntity item) {
        switch (item.getItemType()) {
            case TYPE_HAVE_IMAGE:
                // Unchecked cast: type 0 rows must carry a List<TextEntity>.
                List<TextEntity> entities = (List<TextEntity>) item.getData();
                NestRecyclerView recyclerView = helper.getView(R.id.rlv_answer_image);
                AnswerHaveImageAdapter imageAdapter = new AnswerHaveImageAdapter(R.layout.item_have_image, entities);
                // Three pictures per grid row.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(imageAdapter);
                // The list size is the total at which loading ends.
                if (entities.size() > itemLimit) {
                    // For example, with itemLimit 40, 100 entities get a load-more listener that
                    // stops at 100, while 30 entities get none.
                    imageAdapter.setOnLoadMoreListener(new AnswerLoadMoreListener(this, recyclerView, entities.size(), imageAdapter));
                }
                break;

            case TYPE_TIME_MAP:
                RecyclerView timeRecyclerView = helper.getView(R.id.rlv_answer_time_map);
                // The row's data must be a List<TimeMapEntity> for this cast.
                MapTimeAdapter mapTimeAdapter = new MapTimeAdapter(R.layout.item_map_time, (List<TimeMapEntity>) item.getData(), searchType);
                mapTimeAdapter.setMode(mode);
                timeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                timeRecyclerView.setAdapter(mapTimeAdapter);
                // Only the last bound time-map row's label stays referenced.
                animatedMessageView = helper.getView(R.id.tv_answer_mode);
                animatedMessageView.setText(mode);
                // The toggle gets this row's own inner adapter, so it can switch that row's list.
                animatedMessageView.setOnClickListener(new ModeToggleClickListener(this, mapTimeAdapter));
                break;
        }
    }

    /**
     * Takes all_mode or article_image_mode and rebinds every row in it.
     */
    public void setMode(String mode) {
        this.mode = mode;
        // A full rebind rebuilds every inner adapter, which then picks up the new mode.
        notifyDataSetChanged();
    }
}
