/*
 * Fills each user-interest card with a title, summary, rank, shortened weight, image, and comment
 * and praise counts. Tapping the card background hands the item to InterestClickListener. A
 * TextLinesPreDrawListener that receives both the title and summary views is added to the title's
 * ViewTreeObserver, so it runs before the next draw.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.InterestBean;
import com.cylavio.zhss.util.ImageLoader;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class UserInterestAdapter extends BaseQuickAdapter<InterestBean, BaseViewHolder> {

    public UserInterestAdapter(int layoutResId, @Nullable List<InterestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterestBean item) {
        TextView textView = helper.getView(R.id.tv_title_one);
        TextView textViewOne = helper.getView(R.id.tv_info_one);
        textViewOne.setText(item.get_summary());
        // number_weight is a format string that receives the serial number.
        helper.setText(R.id.numSortTV,  mContext.getString(R.string.number_weight, item.getSerial_number()));
        helper.setText(R.id.numTV, formatCount(item.getWeight()));
        helper.setText(R.id.tv_title_one, item.getObj_name());
        // The listener is added on every bind. It receives the same title view that was fetched at
        // the top of the method.
        helper.getView(R.id.tv_title_one).getViewTreeObserver().addOnPreDrawListener(new TextLinesPreDrawListener(this, textView, textViewOne));
        helper.setText(R.id.tv_cname_one, item.getConcept_name());
        ImageView imageView = helper.getView(R.id.iv_img_one);
        ImageLoader.loadImage(mContext, imageView, item.getImage());
        helper.setText(R.id.tv_commit_one, String.valueOf(item.getComments()));
        helper.setText(R.id.tv_praise_one, String.valueOf(item.getGoods()));

        helper.getView(R.id.interestBackGround).setOnClickListener(new InterestClickListener(this, item));
    }

    /**
     * Counts below 10000 are shown as is. From 10000 up, the count is turned into ten-thousands
     * with one decimal and suffixed "万+". A result above 100, meaning a count over 1000000,
     * returns the fixed text instead.
     */
    private String formatCount(int count) {
        if (count >= 10000) {
            // Integer division gives the whole part and the remainder adds the fraction, e.g.
            // 12345 gives 1 + 0.2345 = 1.2345.
            double doubleCount = (double)(count / 10000)+(double)(count % 10000) / 10000;
            if (doubleCount > 100) {
                return "1百万+";
            } else {
                // Locale.US symbols force a '.' separator, so parseDouble can read the formatted
                // text back.
                DecimalFormat decimalFormat = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
                double formatDouble = Double.parseDouble(decimalFormat.format(doubleCount));
                // Rounding can make the value whole: 19999 gives 1.9999, formatted "2.0", so "2万+"
                // is returned. 12345 gives "1.2万+".
                if ((formatDouble % 1.0) == 0) {
                    return (long)formatDouble + "万+";
                } else {
                    return decimalFormat.format(doubleCount) + "万+";
                }
            }
        } else {
            return String.valueOf(count);
        }
    }
}
