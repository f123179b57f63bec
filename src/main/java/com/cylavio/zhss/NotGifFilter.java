/*
 * Accepts a path for compression only if it is non-empty and does not end in .gif, in any letter
 * case.
 */
package com.cylavio.zhss;

import android.text.TextUtils;

import top.zibin.luban.CompressionPredicate;

class NotGifFilter implements CompressionPredicate {

    final PersonInfoActivity activity;

    NotGifFilter(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean apply(String path) {
        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
    }
}
