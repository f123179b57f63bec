/*
 * Adapter for the tags of a NewDetailActivity. Each item's label shows the tag name, and tapping
 * it opens that tag's detail page through TagDetailClickListener. The activity is kept so that
 * listener can start the next screen.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cylavio.zhss.adapter.BaseItemAdapter;
import com.cylavio.zhss.bean.DetailDataEntity;

import java.util.List;

class TagsAdapter extends BaseItemAdapter<DetailDataEntity.HeadBean.TagsBean> {
  final NewDetailActivity activity;

  TagsAdapter(NewDetailActivity activity, Context context, List<DetailDataEntity.HeadBean.TagsBean> objects) {
    super(context, objects);
    this.activity = activity;
  }

  @Override
  protected void bindItem(DetailDataEntity.HeadBean.TagsBean tag, View view) {
    TextView labelView = view.findViewById(R.id.label_item_tv);
    labelView.setText(tag.name);  //标签名称
    // A new listener is attached on every bind, so a reused view always opens the tag it currently
    // shows.
    labelView.setOnClickListener(new TagDetailClickListener(this, tag));
  }

  @Override
  public int getLayoutResId(int viewType) {
    // One layout for every item, whatever the view type.
    return R.layout.detail_label_item;
  }
}
