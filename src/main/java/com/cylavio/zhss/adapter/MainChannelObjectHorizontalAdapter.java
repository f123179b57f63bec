/*
 * Binds horizontal channel content rows in two layouts keyed by each item's type: an image with
 * the item name, or a text-only row that shows the summary. Before the type switch, every row is
 * given a MainChannelHorizontalClickListener built from the adapter and the item.
 */
package com.cylavio.zhss.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.OtherObjectContentEntity;
import com.cylavio.zhss.util.ImageLoader;

import java.util.List;

public class MainChannelObjectHorizontalAdapter extends BaseMultiItemQuickAdapter<OtherObjectContentEntity, BaseViewHolder> {

    /**
     * Type keys that getItemType must return for convert to bind a row; the constructor maps each
     * one to its layout.
     */
    public static final int TYPE_HAVE_IMAGE = 0;
    public static final int TYPE_NONE_IMAGE = 1;


    public MainChannelObjectHorizontalAdapter(List<OtherObjectContentEntity> data) {
        super(data);
        addItemType(TYPE_HAVE_IMAGE, R.layout.item_have_image);
        addItemType(TYPE_NONE_IMAGE, R.layout.item_none_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, OtherObjectContentEntity item) {

        holder.itemView.setOnClickListener(new MainChannelHorizontalClickListener(this, item));

        int typeIten = item.getItemType();
        switch (typeIten) {
            case TYPE_HAVE_IMAGE:

                ImageView imageView = holder.getView(R.id.other_object_item_iv);
                TextView textView = holder.getView(R.id.other_object_item_tv);

                // Only the first URL is shown, and loading is skipped when the list is empty; the
                // name is set either way.
                if (item.getImgs().size() > 0)
                    ImageLoader.display(mContext, imageView, item.getImgs().get(0));
                textView.setText(item.getName());

                break;

            case TYPE_NONE_IMAGE:

                // The text-only layout shows the summary rather than the name.
                TextView textView1 = holder.getView(R.id.other_object_item_tv1);
                textView1.setText(item.getSummary());
                break;
        }

    }
}
