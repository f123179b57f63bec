/*
 * Shows a fixed list of article entries taken from the hosting NewDetailActivity, without any
 * network request. initViews reads the title argument, looks it up in the activity's objectsByKey
 * and copies the matching entries into the adapter's dataList. View bindings are released in
 * onDestroyView; unbindViews does nothing.
 */
package com.cylavio.zhss.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.NewDetailActivity;
import com.cylavio.zhss.R;
import com.cylavio.zhss.adapter.DetailSummaryArticleAdapter;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ShortCommentFragment extends BaseFragment {
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    private Unbinder unbinder;
    private DetailSummaryArticleAdapter adapter;
    private List<DetailDataEntity.BodyBean.ArticlesBean.ObjectsBeanXXXXX> dataList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_short_comment;
    }

    @Override
    public void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        dataList = new ArrayList<>();
        adapter = new DetailSummaryArticleAdapter(R.layout.item_summary_detail_article, dataList);
        rcyView.setLayoutManager(new LinearLayoutManager(context));
        // A divider 1 unit thick in the white colour resource.
        rcyView.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 1,
                context.getResources().getColor(R.color.white)));
        rcyView.setAdapter(adapter);
        // If the fragment was created without arguments, getArguments returns null and this line
        // throws NullPointerException.
        String key = getArguments().getString("title");
        // In any other host activity the list stays empty.
        if (getActivity() instanceof NewDetailActivity) {
            // Copies the entries into dataList, so later additions to or removals from the
            // activity's list are not shown here.
            dataList.addAll(((NewDetailActivity) getActivity()).objectsByKey.get(key));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in initViews, so the view must have been initialised first.
        unbinder.unbind();
    }

    @Override
    public void initData() {

    }

    @Override
    public void unbindViews() {

    }
}
