/*
 * Opens the Navigator page for a user interest on click, keyed by the interest's obj_key and
 * launched from the owning UserInterestAdapter's context.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.bean.InterestBean;
import com.cylavio.zhss.util.Navigator;

class InterestClickListener implements View.OnClickListener {
    final UserInterestAdapter adapter;
    /**
     * Each listener carries the interest it was built with.
     */
    final InterestBean interest;

    InterestClickListener(UserInterestAdapter adapter, InterestBean interest) {
        this.adapter = adapter;
        this.interest = interest;
    }

    @Override
    public void onClick(View v) {
        Navigator.open(this.adapter.mContext, this.interest.getObj_key());
    }
}
