/*
 * Drives the structure search result list, where each StructureDefaultBean is one of three row
 * kinds. A row is either a header with the result total, a nested three-column grid of results, or
 * an inserted banner of video pages. Closing a banner reports the row's adapter position and bean
 * to the ItemActionListener given at construction, which decides what to do next.
 */
package com.cylavio.zhss.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.StructureDefaultBean;
import com.zhengsr.viewpagerlib.anim.MzTransformer;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.List;

public class StructureObjectAdapter extends BaseMultiItemQuickAdapter<StructureDefaultBean, BaseViewHolder> {
    private ItemActionListener listener;
    public static final int TYPE_RESULT_LIST = 0;
    public static final int TYPE_INSERT = TYPE_RESULT_LIST+1;
    /**
     * The types are 0, 1 and 2, and each is registered with its own layout in the constructor.
     */
    public static final int TYPE_TOP = TYPE_INSERT+1;

    public interface ItemActionListener {
        void onAction(int position, StructureDefaultBean data);
    }

    public StructureObjectAdapter(List<StructureDefaultBean> data, ItemActionListener listener) {
        super(data);
        this.listener = listener;
        addItemType(TYPE_RESULT_LIST, R.layout.item_structure_result_recycleview_layout);
        addItemType(TYPE_INSERT, R.layout.item_structure_insert_layout);
        addItemType(TYPE_TOP, R.layout.item_structure_result_top_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, StructureDefaultBean item) {

        switch (item.getItemType()) {

            case TYPE_RESULT_LIST:
                RecyclerView recyclerView = helper.getView(R.id.recyle_view);
                // A new layout manager and grid adapter are created on every bind, so a recycled
                // row never keeps the previous item's list.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                StructureObjectGridAdapter structureDefaultBeanAdapter = new StructureObjectGridAdapter(R.layout.item_structure_default_new_layout, item.list);
                recyclerView.setAdapter(structureDefaultBeanAdapter);
                break;

            case TYPE_TOP:
                // search_result is a format string that receives item.total.
                helper.setText(R.id.title_type, mContext.getString(R.string.search_result, item.total));
                break;

            case TYPE_INSERT:
                BannerViewPager vpImgObject = helper.getView(R.id.vp_img_object_channel);
                ImageView closeImg = helper.getView(R.id.close_img);
                // false keeps the ViewPager's normal child drawing order while MzTransformer
                // animates the pages.
                vpImgObject.setPageTransformer(false, new MzTransformer());
                // Each page in item.list is inflated from item_structure_insert_video_layout and
                // bound by AlbumPageBinder.
                vpImgObject.setPageListener(new com.zhengsr.viewpagerlib.bean.PageBean.Builder().setDataObjects(item.list).builder(), R.layout.item_structure_insert_video_layout, new AlbumPageBinder(mContext));
                closeImg.setOnClickListener(view -> {
                    // The position is read at click time, so it reflects where the row is now.
                    // RecyclerView gives NO_POSITION (-1) if the row has already been removed.
                    listener.onAction(helper.getAdapterPosition(), item);
                });
                break;
        }
    }
}
