/*
 * Runs the search screen: stored history first, then live suggestions while typing, plus
 * hold-to-talk voice input, and on submit opens the result screen and finishes. Typed text reaches
 * searchSubject through resetSmartSearch; the stream debounces it, filters it and switch-maps it
 * to suggestion work whose results reach SearchObserver on the main thread. initView must run
 * initAdapters, then initHistory, then initSearch, because history fills the list made in
 * initAdapters and resetSmartSearch needs the subject made in initSearchStream. smartJson,
 * newSmartList and the startPos/endPos window are the state shared with the callback classes.
 */
package com.cylavio.zhss;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.adapter.SearchHistoryAdapter;
import com.cylavio.zhss.adapter.SmartAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.NewSmartEntity;
import com.cylavio.zhss.bean.SmartEntity;
import com.cylavio.zhss.db.HistoryDao;
import com.cylavio.zhss.util.KeyboardUtils;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.ToastUtils;
import com.cylavio.zhss.view.CloudEditText;
import com.cylavio.zhss.view.RecyclerViewDivider;
import com.cylavio.zhss.xunfei.Iat_mainUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Load-more on srlSmart calls back into onLoadMore here; pull-to-refresh is switched off in
 * initAdapters.
 */
public class SearchActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.et_search)
    CloudEditText etSearch;
    @BindView(R.id.rlv_smart)
    RecyclerView rlvSmart;
    @BindView(R.id.srl_smart)
    SmartRefreshLayout srlSmart;
    @BindView(R.id.tv_clear_smart)
    TextView tvClear;
    @BindView(R.id.clear_img)
    ImageView clearImg;
    @BindView(R.id.search_voice_dialog)
    RelativeLayout vcDialog;
    @BindView(R.id.search_voice_dialog_mic)
    ImageView vcDialogMc;
    @BindView(R.id.search_voice_dialog_tv)
    TextView vcDialogTv;

    /**
     * historyList is refilled in place with clear and addAll, so it stays the same list object
     * that historyAdapter was built with.
     */
    SearchHistoryAdapter historyAdapter;
    List<SmartEntity> historyList;
    SmartAdapter smartAdapter;
    List<SmartEntity> smartList;
    HistoryDao historyDao;

    // 识别工具类
    Iat_mainUtil voiceUtil;
    /**
     * Receives every touch on the voice button from onTouch, so its callbacks run alongside the
     * switch there.
     */
    private GestureDetector gestureDetector;
    /**
     * Kept in a field so resetSmartSearch can remove the current divider before adding a new one;
     * otherwise each reset would stack one more divider.
     */
    private RecyclerViewDivider divider;

    /**
     * Where the press on the voice button began, in that view's own coordinates; onTouch compares
     * the vertical distance from here against 100 pixels.
     */
    float touchStartX;
    float touchStartY;

    /**
     * Last pointer position seen, updated on each ACTION_MOVE and read on ACTION_UP.
     */
    float currentX;
    float currentY;

    /**
     * Null until initSearchStream runs, so resetSmartSearch fails if it is called before initView.
     */
    private PublishSubject<String> searchSubject;
    List<NewSmartEntity> newSmartList;
    /**
     * Set by buildSmartJson. When it is not empty, doSearch forwards it as is instead of wrapping
     * the typed text.
     */
    String smartJson;
    String keyword;

    /**
     * startPos and endPos form the window passed to autoComplete; resetSmartSearch sets them back
     * to 0 and 30.
     */
    int startPos; //起始位置
    int endPos; //结束位置
    int count;

    private void initSearch() {
        initSearchStream();
    }

    /**
     * Needs historyList and historyAdapter from initAdapters. The clear text and clear icon become
     * visible only when stored history is not empty; otherwise they keep the visibility set in the
     * layout.
     */
    private void initHistory() {
        historyDao = new HistoryDao();

        List<SmartEntity> historyEntities = historyDao.queryAll();
        historyList.clear();
        historyList.addAll(historyEntities);
        rlvSmart.setAdapter(historyAdapter);
        // The history list does not page, so load-more stays off until resetSmartSearch switches
        // to suggestions.
        srlSmart.setEnableLoadMore(false);
        rlvSmart.setLayoutManager(new LinearLayoutManager(context));
        divider = new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, R.color.color_E2E2E2);
        rlvSmart.addItemDecoration(divider);
        if (historyDao.queryAll() != null && historyDao.queryAll().size() > 0) {
            tvClear.setVisibility(View.VISIBLE);
            clearImg.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapters() {
        newSmartList = new ArrayList<>();

        // Also sets up the voice tool. It writes recognized text into etSearch and uses the mic
        // image in the voice dialog.
        gestureDetector = new GestureDetector(context, new VoiceGestureListener());
        voiceUtil = new Iat_mainUtil(this);
        voiceUtil.setEditText(etSearch);
        voiceUtil.setImageView(vcDialogMc);
        historyList = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(R.layout.item_history, historyList);
        historyAdapter.setOnItemChildClickListener(new SearchHistoryClickListener(this));

        smartList = new ArrayList<>();
        smartAdapter = new SmartAdapter(smartList);

        // Only load-more is used. It starts enabled only when smartJson already holds text.
        srlSmart.setEnableRefresh(false);
        srlSmart.setOnLoadMoreListener(this);

        if (!TextUtils.isEmpty(smartJson)) {
            srlSmart.setEnableLoadMore(true);
        } else {
            srlSmart.setEnableLoadMore(false);
        }
        smartAdapter.setListener(new SearchBlockCallback(this));
        tvClear.setOnClickListener(new SearchClearClickListener(this));
    }

    @OnClick(R.id.back_layout)
    public void onBack(){
        // Voice resources are released before the screen finishes.
        onRelease();
        finish();
        KeyboardUtils.hideKeyboard(this);
    }

    private void hideVoiceDialog() {
        vcDialog.setVisibility(View.GONE);
    }

    /**
     * onDown starts recognition and resets the prompt. A long press clears the results gathered so
     * far. A quick tap cancels recognition and hides the dialog, so a tap alone sends nothing.
     */
    private class VoiceGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            vcDialogTv.setText("手指上滑，取消发送");

            showVoiceDialog();
            voiceUtil.IatStart();
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            showVoiceDialog();
        }

        @Override
        public void onLongPress(MotionEvent e) {
            voiceUtil.mIatResults.clear();
            showVoiceDialog();
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            voiceUtil.IatCancel();
            hideVoiceDialog();
            return true;
        }
    }

    @OnClick({R.id.tv_search})
    public void onClick() {
        // Seconds since the epoch, truncated to int; doSearch forwards it as the click time.
        int minute = (int) (System.currentTimeMillis() / 1000);
        doSearch(etSearch.getText().toString(), false, minute);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnTouch(R.id.search_voice_rl)
    public boolean onTouch(View v, MotionEvent event) {
        // Stops parent views from taking over the gesture partway through, so MOVE and UP keep
        // arriving here.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        gestureDetector.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                showVoiceDialog();
                // Asks for the microphone permission on every press with request code 100; the
                // result only goes to the superclass.
                ActivityCompat.requestPermissions(SearchActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 100);

                touchStartX = event.getX();
                touchStartY = event.getY();
                currentX = touchStartX;
                currentY = touchStartY;
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                currentY = event.getY();
                // Moves of more than 100 pixels up or down both show the release-to-cancel prompt.
                // Example: start y=500 and current y=380 give -120, so the cancel prompt shows;
                // current y=450 gives -50, which is within range, so the slide-up hint shows.
                if (currentY - touchStartY < 0 && Math.abs(currentY - touchStartY) > 100) {
                    vcDialogTv.setText("松手，取消发送");
                    showVoiceDialog();
                } else if (currentY - touchStartY > 0 && Math.abs(currentY - touchStartY) > 100) {
                    vcDialogTv.setText("松手，取消发送");
                } else {
                    vcDialogTv.setText("手指上滑，取消发送");
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releasing more than 100 pixels from the start in either direction cancels
                // recognition. A shorter move stops it, which lets the recognizer finish with what
                // it heard.
                if (currentY - touchStartY > 0 && Math.abs(currentY - touchStartY) > 100) {
                    voiceUtil.IatCancel();
                    hideVoiceDialog();
                } else if (currentY - touchStartY < 0 && Math.abs(currentY - touchStartY) > 100) {
                    voiceUtil.IatCancel();
                    hideVoiceDialog();
                } else {
                    vcDialog.setVisibility(View.GONE);
                    voiceUtil.IatStop();
                }
                break;
        }
        // Always consumes the event so this view keeps getting the rest of the gesture.
        return true;
    }

    /**
     * 智能联想的接口
     * @param query 输入内容
     */
    final void fetchSuggestions(String query) {

        LogUtils.debug("devuser", "联想的接口入参：" + query + " startPos：  " + startPos + "  endPos  " + endPos);
        // Sends the current startPos/endPos window. SearchSuggestCallback receives the response on
        // the main thread.
        ApiClient.createService(ApiService.class).autoComplete(query, startPos, endPos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchSuggestCallback(this, context));

    }

    /**
     * Switches the list from history to suggestions. It empties smartList and notifies before
     * swapping adapters so old suggestions don't flash, resets the window to 0..30, replaces the
     * divider, and pushes the query into the debounced stream last.
     */
    final void resetSmartSearch(String query) {
        startPos = 0;
        endPos = 30;
        smartList.clear();
        smartAdapter.notifyDataSetChanged();
        rlvSmart.setAdapter(smartAdapter);
        srlSmart.setEnableLoadMore(true);
        rlvSmart.setLayoutManager(new LinearLayoutManager(context));
        rlvSmart.removeItemDecoration(divider);
        divider = new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, R.color.color_E2E2E2);
        rlvSmart.addItemDecoration(divider);
        searchSubject.onNext(query);
    }

    @Override
    public void initView() {
        // Order matters: the lists and adapters must exist before history fills them, and the
        // stream comes last.
        initAdapters();
        initHistory();
        initSearch();
    }

    /**
     * Calls deleteName for each stored entry whose text equals the new term, then adds it once.
     * Saving "abc" twice therefore leaves a single record.
     */
    private void saveHistory(String entity) {
        SmartEntity smartEntity = new SmartEntity();
        smartEntity.setText(entity);
        List<SmartEntity> smartEntities = historyDao.queryAll();
        for (SmartEntity smartEntity1 : smartEntities) {
            if (smartEntity1.getText().equals(entity)) {
                historyDao.deleteName(smartEntity1.getText());
            }
        }
        historyDao.add(smartEntity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean useButterKnife() {
        return true;
    }


    /**
     * Runs SearchOnSubscribe for one query on the scheduler from Schedulers.io().
     */
    final Observable<String> suggestObservable(final String query) {
        return Observable.create(new SearchOnSubscribe(this, query))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Waits 300 ms on the list's handler before SearchLoadMoreTask runs.
        rlvSmart.postDelayed(new SearchLoadMoreTask(this), 300);
    }

    private void initSearchStream() {

        etSearch.setOnMyTextChangeListener(new SearchCloudTextListener(this));

        searchSubject = PublishSubject.create();
        // Debounce emits a query only after 500 ms with no newer one. Typing "a", "ab", "abc" 200
        // ms apart sends only "abc". switchMap drops the previous inner stream once a newer query
        // passes the filter, so a late response to an old query is discarded.
        searchSubject
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter(new NonEmptySearchFilter(this))
                .switchMap(new SearchQueryFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchObserver(this));
    }

    @Override
    public void onRelease() {
        // voiceUtil is still null if initAdapters never ran.
        if (voiceUtil != null) {
            voiceUtil.release();
        }
    }

    private void showVoiceDialog() {
        vcDialog.setVisibility(View.VISIBLE);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }


    /**
     * Works on a copy of newSmartList, so appending the optional entity leaves newSmartList
     * unchanged. Each entity becomes {obj_key, text, is_block}; an entity that throws
     * JSONException is skipped. With an empty list and a null argument the result is "[]", which
     * TextUtils.isEmpty treats as non-empty text.
     */
    String buildSmartJson(NewSmartEntity newSmartEntity) {
        JSONArray array = new JSONArray();
        List<NewSmartEntity> newSmartEntities = new ArrayList<>(newSmartList);
        if (newSmartEntity != null) {
            newSmartEntities.add(newSmartEntity);
        }
        for (NewSmartEntity smartEntity : newSmartEntities) {
            try {
                JSONObject object = new JSONObject();
                object.put("obj_key", smartEntity.getObj_key());
                object.put("text", smartEntity.getText()); //名称
                object.put("is_block", smartEntity.isIs_block());
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        smartJson = array.toString();
        return array.toString();
    }

    /**
     * 智能联想点击搜索的方法
     * @param query
     * @param isHistory 最后一个是否加双引号
     * @param click_time 点击的时间，精确到秒
     */
    final void doSearch(String query, boolean isHistory, int click_time) {
        // The keyboard is hidden even when the empty check below returns early.
        KeyboardUtils.hideKeyboard(this);
        if (TextUtils.isEmpty(query)) {
            ToastUtils.show(context, "搜索内容不能为空");
            return;
        }
        // The quotes apply only to the fallback entity below. Example: abc becomes "abc" with the
        // quote marks, while the saved preference and history keep abc without them.
        String text = isHistory ? "\"" + query + "\"" : query;
        PrefsUtils.putString2(context, "query", query);
        saveHistory(query);
        if (!TextUtils.isEmpty(smartJson)) {
            Navigator.openSearchResult(this, smartJson, click_time);

        } else {
            // With no suggestion JSON, the typed text is sent as one entity with is_block=false,
            // serialized by fastjson.
            List<NewSmartEntity> entities = new ArrayList<>();
            NewSmartEntity entity = new NewSmartEntity();
            entity.setIs_block(false);
            entity.setText(text);
            entities.add(entity);
            Navigator.openSearchResult(this, JSON.toJSONString(entities), click_time);

        }
        // Finishing after opening results takes this screen off the back stack.
        finish();
    }

}
