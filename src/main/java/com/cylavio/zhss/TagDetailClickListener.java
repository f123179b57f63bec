/*
 * Opens NewDetailActivity for a tapped tag, passing the tag's key as "obj_key" and using the
 * adapter's activity as the context.
 */
package com.cylavio.zhss;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cylavio.zhss.bean.DetailDataEntity;

class TagDetailClickListener implements View.OnClickListener {
  final TagsAdapter adapter;
  final DetailDataEntity.HeadBean.TagsBean tag;

  TagDetailClickListener(TagsAdapter adapter, DetailDataEntity.HeadBean.TagsBean tag) {
    this.adapter = adapter;
    this.tag = tag;
  }

  @Override
  public void onClick(View view) {
    // A null or empty key makes the tap do nothing, so tags without a target stay inert.
    if (!TextUtils.isEmpty(tag.key)) {
      Intent intent = new Intent(adapter.activity, NewDetailActivity.class);
      intent.putExtra("obj_key", tag.key);
      adapter.activity.startActivity(intent);
    }
  }
}
