/*
 * Each click toggles between the all mode and the image-text mode. The current mode is read from
 * the text of the answer adapter's animatedMessageView. The new mode string is written back to
 * that view and passed to MapTimeAdapter.setMode. When the text matches neither mode string, the
 * click does nothing.
 */
package com.cylavio.zhss.adapter;

import android.view.View;

import com.cylavio.zhss.R;

/**
 * 模式切换点击监听器
 * 用于在全部模式和图文模式之间切换
 */
class ModeToggleClickListener implements View.OnClickListener {
    final AnswerAdapter answerAdapter;
    final MapTimeAdapter mapTimeAdapter;

    ModeToggleClickListener(AnswerAdapter adapter, MapTimeAdapter mapTimeAdapter) {
        this.answerAdapter = adapter;
        this.mapTimeAdapter = mapTimeAdapter;
    }

    @Override
    public void onClick(View v) {
        // 检查当前模式是否为全部模式
        if (answerAdapter.animatedMessageView.getText().equals(answerAdapter.mContext.getString(R.string.all_mode))) {
            // 切换到图文模式
            answerAdapter.animatedMessageView.setText(answerAdapter.mContext.getString(R.string.article_image_mode));
            mapTimeAdapter.setMode(answerAdapter.mContext.getString(R.string.article_image_mode));
        }
        // 检查当前模式是否为图文模式
        else if (answerAdapter.animatedMessageView.getText().equals(answerAdapter.mContext.getString(R.string.article_image_mode))) {
            // 切换到全部模式
            answerAdapter.animatedMessageView.setText(answerAdapter.mContext.getString(R.string.all_mode));
            mapTimeAdapter.setMode(answerAdapter.mContext.getString(R.string.all_mode));
        }
    }
}
