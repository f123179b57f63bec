/*
 * The first page loads in initData. Pull-to-refresh resets page to 1 and pull-up advances it. Each
 * request goes through loadLetters, and PersonLetterLoadCallback updates letters and letterEntity.
 * Item child taps go to PersonLetterItemClickListener. deleteLetter and PersonLetterDeleteCallback
 * remove the row at selectedPosition, so that position must be set before a delete starts.
 */
package com.cylavio.zhss;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylavio.zhss.adapter.PersonalLetterAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.PersonalLetterEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the user's private letters. The signed-in user's name and avatar come in the
 * extra "user_info" and stand in for the user's own comments. Pull down reloads page 1, pull up
 * loads the next page.
 */
public class PersonLetterActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rlv_all_user_list)
    RecyclerView recyclerView;

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout refreshLayout;

    PersonalLetterAdapter adapter;

    /**
     * The same list object the adapter shows, so callbacks change it in place and then notify the
     * adapter.
     */
    List<PersonalLetterEntity.DataBean> letters;

    /**
     * The last page's response; its num_pages ends paging.
     */
    PersonalLetterEntity letterEntity;

    /**
     * Passed to the adapter as is; it is null when the extra is absent.
     */
    PersonalLetterEntity.DataBean.UserInfoBean userInfo;

    /**
     * 1-based page number for the next request.
     */
    int page = 1;

    /**
     * -1 means no row chosen.
     */
    int selectedPosition = -1;

    /**
     * Letters asked for per request.
     */
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_letter;
    }

    @Override
    public void initData() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The extra must hold a UserInfoBean, or the cast throws.
        userInfo = (PersonalLetterEntity.DataBean.UserInfoBean) getIntent().getSerializableExtra("user_info");
        letters = new ArrayList<>();
        adapter = new PersonalLetterAdapter(R.layout.item_personal_letter, letters, userInfo);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new PersonLetterItemClickListener(this));

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        loadLetters();
    }

    @OnClick(R.id.iv_mine_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Page 1 replaces the list in PersonLetterLoadCallback.
        page = 1;
        loadLetters();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        page++;
        // For example, with num_pages 3, after page 3 has loaded, page++ gives 4 > 3, so the
        // footer shows no more data and nothing is requested. Before the first response
        // letterEntity is null and the request always goes out. page stays at 4 until a refresh
        // resets it.
        if (letterEntity != null && page > letterEntity.num_pages) {
            layout.finishLoadMoreWithNoMoreData();
            return;
        }
        loadLetters();
    }

    /**
     * Requests the current page; the list itself changes only in the callback.
     */
    private void loadLetters() {
        ApiClient.createService(ApiService.class)
                .getMsgList(pageSize, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonLetterLoadCallback(this, context));
    }

    /**
     * Deletes the letter with this id; PersonLetterDeleteCallback then removes the row at
     * selectedPosition.
     */
    final void deleteLetter(String letterId) {
        // letterId and selectedPosition must refer to the same row, since the callback removes by
        // position.
        ApiClient.createService(ApiService.class)
                .deleteMsg(letterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonLetterDeleteCallback(this, context));
    }
}
