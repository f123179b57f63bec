/*
 * Shows a paged list of liked items, each with a delete icon. initViews binds the views, sets up
 * the adapter over dataList and asks for page 1. UserListCallback passes each reply to
 * handleListResponse, which keeps the parsed page in userBean and appends its entries through
 * fillList. onLoadMore raises pageNum and requests the next page until num_pages is passed. A
 * delete tap goes through DeleteClickListener to deletePraise, and DeleteCallback hands the reply
 * to handleDeleteResponse, which removes the row at deletePosition.
 */
package com.cylavio.zhss.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.R;
import com.cylavio.zhss.adapter.MineAllUserListAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.MineAllUserBean;
import com.cylavio.zhss.bean.MineAllUserListEntity;
import com.cylavio.zhss.util.ToastUtils;
import com.cylavio.zhss.view.RecyclerViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MyPraiseFragment extends BaseFragment implements OnLoadMoreListener {
    @BindView(R.id.iv_mine_back)
    ImageView ivMineBack;
    @BindView(R.id.tv_mine_title)
    TextView tvMineTitle;
    @BindView(R.id.title_bar)
    RelativeLayout titleLayout;
    @BindView(R.id.rlv_all_user_list)
    RecyclerView rlvAllUserList;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;
    private List<MineAllUserListEntity> dataList;
    private Unbinder unbinder;
    private int pageSize = 10;
    /**
     * Package-visible so that UserListCallback can step it back after a failed page request.
     */
    int pageNum = 1;
    MineAllUserListAdapter adapter;
    /**
     * The most recent successfully parsed page; fillList reads its data.
     */
    private MineAllUserBean userBean;
    /**
     * Set by DeleteClickListener before each delete request; while it is -1, handleDeleteResponse
     * removes nothing.
     */
    int deletePosition = -1;
    /**
     * Pool that fillList draws from at random for entries with three or more images.
     */
    private List<Integer> itemTypes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    public void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        titleLayout.setVisibility(View.GONE);
        // Nine 1s followed by one 2, so a random draw gives layout type 1 with chance 9/10 and
        // type 2 with chance 1/10.
        for (int i = 0; i < 9; i++)
            itemTypes.add(1);
        for (int i = 0; i < 1; i++)
            itemTypes.add(2);
        refreshLayout.setOnLoadMoreListener(this);
        // Pull-to-refresh is off, so the list only grows by loading more pages.
        refreshLayout.setEnableRefresh(false);
        dataList = new ArrayList<>();
        adapter = new MineAllUserListAdapter(dataList);
        adapter.setPraiseHighlighted(true);
        rlvAllUserList.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvAllUserList.setAdapter(adapter);
        rlvAllUserList.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL,
                R.mipmap.channel_line));
        adapter.setOnItemChildClickListener(new DeleteClickListener(this));
        // First request, sent while pageNum is still 1.
        requestUserList();
    }

    private void requestUserList() {
        ApiClient.createService(ApiService.class)
                .getLikes(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserListCallback(this, getContext()));
    }

    final void handleListResponse(String json) {
        // A reply whose code is not 1 is dropped without touching the list, and parse errors are
        // caught and printed, so a malformed reply also leaves the list as it was.
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 1) {
                userBean = JSON.parseObject(jsonObject.getString("resultObj"), MineAllUserBean.class);
                fillList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillList() {
        // Entries are appended after earlier pages and never replace them; an empty or missing
        // data list still triggers a redraw.
        if (userBean.data != null && userBean.data.size() > 0) {
            for (MineAllUserListEntity entity : userBean.data) {
                // The layout type depends on image count: none gives type 0, one or two give type
                // 1, and three or more use itemTypes at this random index. For example, an entry
                // with 4 images and index 9 gets type 2. The index is drawn even when it is not
                // used.
                int index = new Random().nextInt(itemTypes.size());
                if (entity.get_img().size() == 0) {
                    entity.setItemType(0);
                } else if (entity.get_img().size() >= 3) {
                    entity.setItemType(itemTypes.get(index));
                } else {
                    entity.setItemType(1);
                }
                dataList.add(entity);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Until a reply has set userBean, a pull just finishes, since num_pages bounds paging. With
     * num_pages 3, the calls that raise pageNum to 2 and 3 request pages, and the one that raises
     * it to 4 ends loading. pageNum stays past the last page afterwards.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        if (userBean == null) {
            layout.finishLoadMore();
            return;
        }
        // Raised before the check, so pageNum already names the page that is about to be
        // requested.
        pageNum++;
        if (pageNum > userBean.num_pages) {
            //数据全部加载完毕
            adapter.loadMoreEnd();
            layout.finishLoadMoreWithNoMoreData();
        } else {
            requestUserList();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void unbindViews() {
        // unbinder is set only in initViews, so this must not run before it.
        unbinder.unbind();
    }

    final void deletePraise(String json) {
        ApiClient.createService(ApiService.class)
                .deleteLike(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteCallback(this, getContext()));
    }

    final void handleDeleteResponse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int code = jsonObject.getInt("code");
            if (code == 1) {
                if (deletePosition != -1) {
                    ToastUtils.show(context, "删除成功!");
                    // Removes the row by its stored index, so the row must still be at that
                    // position when the reply arrives; notifyDataSetChanged then redraws the whole
                    // list.
                    dataList.remove(deletePosition);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
