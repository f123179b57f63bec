/*
 * Click handler that calls Navigator.navigate with the given NewMineFragment's context and the
 * flag true, on every click.
 */
package com.cylavio.zhss;

import android.view.View;

import com.cylavio.zhss.util.Navigator;

class MineClickListener implements View.OnClickListener {
    final NewMineFragment fragment;

    MineClickListener(NewMineFragment target) {
        super();
        fragment = target;
    }

    @Override
    public void onClick(final View view) {
        Navigator.navigate(fragment.context, true);
    }
}
