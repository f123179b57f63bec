/*
 * Holds and fills one card of a sticky grid section. The constructor looks up the card's views
 * once and fixes the square layout's width-to-height scale at 1.07. bind() then fills those views
 * from one BaikeBean.BaikeImage, and the stored Context is used only for image loading.
 */
package com.cylavio.zhss.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.BaikeBean;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.widget.SquareLinearLayout;

public class HomeBaikeStickyContentAdapter extends RecyclerView.ViewHolder {
    Context context;
    private SquareLinearLayout squareLayout;
    private ImageView imageView;
    private TextView titleView;
    private TextView numView;
    private LinearLayout baikeLayout;

    public HomeBaikeStickyContentAdapter(@NonNull View view, Context context) {
        super(view);
        this.context = context;
        squareLayout = view.findViewById(R.id.square_layout);
        squareLayout.setWidthHeightScale(1.07f);
        imageView = view.findViewById(R.id.img3);

        titleView = view.findViewById(R.id.image_set_title);
        numView = view.findViewById(R.id.image_set_num);
        baikeLayout = view.findViewById(R.id.baike_layout);
    }

    public void bind(final BaikeBean.BaikeImage data) {

        ImageLoader.load(context, imageView, data.image);
        titleView.setText(data.name);
        // The count gets the suffix 条 appended, so a total of 12 reads "12条".
        numView.setText(data.total + "条");

        // The listener receives this holder and the bound data. Because setOnClickListener
        // replaces any earlier listener, rebinding a recycled holder leaves only the current
        // data's listener attached.
        baikeLayout.setOnClickListener(new BaikeImageClickListener(this, data));
    }
}
