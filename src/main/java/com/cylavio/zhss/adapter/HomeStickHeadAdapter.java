/*
 * Holds a sticky section header, finding its title view once in the constructor. setTitle() only
 * writes text into that view.
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.R;

public class HomeStickHeadAdapter extends RecyclerView.ViewHolder {

    public TextView titleView;

    public HomeStickHeadAdapter(@NonNull View view) {
        super(view);
        titleView = view.findViewById(R.id.tv_head_title_1);
    }

    public void setTitle(String name) {
        titleView.setText(name);
    }
}
