/*
 * Fetches sectioned data from the API and shows it as a three-column grid with sticky section
 * headers. The request waits for two conditions, views bound in initView and the page visible
 * through setUserVisibleHint, and whichever comes second starts it. The response reaches
 * BaikeSubscriber on the main thread, which is given this fragment and the context. showBaikeList
 * parses a JSON string into BaikeBean sections and builds the adapter and layout.
 */
package com.cylavio.zhss.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.R;
import com.cylavio.zhss.adapter.BaikeSectionItem;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.BaikeBean;
import com.cylavio.zhss.net.ApiFactory;
import com.cylavio.zhss.net.ApiService;
import com.cylavio.zhss.view.stickyRecycleView.GroupRecycleViewAdapter;
import com.cylavio.zhss.view.stickyRecycleView.GroupSection;
import com.cylavio.zhss.view.stickyRecycleView.SectionSpanSizeLookup;
import com.cylavio.zhss.view.stickyRecycleView.StickyHeaderItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeBaikeFragment extends BaseFragment {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_head_title_1)
    TextView stickyText;
    @BindView(R.id.ll_head_type_1)
    LinearLayout llHeadType1;
    private Unbinder unbinder;

    /**
     * Set to true once initView has bound the views, and never reset here.
     */
    private boolean viewReady;
    /**
     * Follows the latest visibility hint, so the page only loads when this and viewReady are both
     * true.
     */
    private boolean userVisible;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_baike_layout;
    }

    @Override
    public void unbindViews() {
        // unbinder is assigned only in initView, so this must not run before it.
        unbinder.unbind();
    }

    @Override
    public void onResumeView() {

    }

    /*
     * 数据只在视图已绑定且页面对用户可见时加载
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The super call keeps the Fragment's own visibility state current before the flag is
        // updated.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            userVisible = true;
            // If the views are not bound yet this does nothing, and initView starts the load
            // later.
            loadIfReady();
        } else {
            userVisible = false;
        }
    }

    @Override
    public void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // The flag is set before the check so that a page that is already visible loads right
        // away.
        viewReady = true;
        loadIfReady();
    }

    private void loadIfReady() {
        // For example, a hint of true before initView is skipped here and the load starts from
        // initView. Each later hint of true sends a new request.
        if (viewReady && userVisible) {
            loadBaikeData();
        }
    }

    private void loadBaikeData() {
        // The request runs on the io thread and the result is delivered on the main thread, so the
        // subscriber can touch views.
        ApiFactory.create(ApiService.class)
                .getBaikeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaikeSubscriber(this, context));
    }

    /**
     * Needs the views bound, because it writes to recycleView.
     */
    final void showBaikeList(String jsonData) {
        List<BaikeBean> baikeList;
        try {
            JSONObject data = new JSONObject(jsonData);
            // The resultObj member is read as a string and parsed by fastjson into a list of
            // BaikeBean.
            baikeList = JSON.parseArray(data.optString("resultObj"), BaikeBean.class);

            GroupRecycleViewAdapter adapter = new GroupRecycleViewAdapter();

            // On a null or empty list the RecyclerView is left as it was.
            if (baikeList != null && baikeList.size() > 0) {
                for (BaikeBean baikeBean : baikeList) {
                    // Each bean becomes one section, with the bean itself as header data and its
                    // data field as the children.
                    GroupSection item = new BaikeSectionItem();
                    item.setHeaderData(baikeBean);
                    item.setChildList(baikeBean.data);
                    adapter.addSection(item);
                }
                recycleView.setAdapter(adapter);

                GridLayoutManager lm = new GridLayoutManager(context, 3);
                // Span sizes come from SectionSpanSizeLookup, which is given both the adapter and
                // this three-column manager.
                lm.setSpanSizeLookup(new SectionSpanSizeLookup(adapter, lm));
                recycleView.setLayoutManager(lm);

                recycleView.addItemDecoration(new StickyHeaderItemDecoration());
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the list is left unchanged.
            e.printStackTrace();
        }
    }
}
