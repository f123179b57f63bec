/*
 * Drives a search page that has two word lists, hot and recommended, and a hold-to-talk voice
 * button. initView binds the views, sets up the adapters, listeners and speech helper, then loads
 * recommendations once the page is also visible. Each touch on the recorder image goes both to a
 * GestureDetector and to onTouch's own action switch. Together they show or hide the voice dialog,
 * request RECORD_AUDIO with this fragment as callback, and start, stop or cancel recognition. The
 * speech helper is released in onDestroyView.
 */
package com.cylavio.zhss.fragment;

import android.Manifest;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.cylavio.zhss.R;
import com.cylavio.zhss.adapter.HomeSearchHotAdapter;
import com.cylavio.zhss.adapter.HomeSearchRecommendAdapter;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.RecommendSearchBean;
import com.cylavio.zhss.net.ApiFactory;
import com.cylavio.zhss.net.ApiService;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PermissionManager;
import com.cylavio.zhss.xunfei.Iat_mainUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchFragment extends BaseFragment implements PermissionManager.PermissionCallback {

    @BindView(R.id.recycleView_left)
    RecyclerView hotListView;
    @BindView(R.id.recycleView_right)
    RecyclerView recommendListView;
    @BindView(R.id.voice_left_img)
    ImageView leftVoice;
    @BindView(R.id.voice_right_img)
    ImageView rightVoice;
    @BindView(R.id.recorder_img)
    ImageView recorderImg;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.history_tv)
    TextView historyTv;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.search_voice_dialog)
    RelativeLayout vcDialog;
    @BindView(R.id.search_voice_dialog_tv)
    TextView vcDialogTv;
    @BindView(R.id.search_voice_dialog_mic)
    ImageView vcDialogMc;

    /**
     * Released in onDestroyView, because unbindViews is empty here.
     */
    Unbinder unbinder;

    HomeSearchHotAdapter hotAdapter;
    HomeSearchRecommendAdapter recommendAdapter;

    /**
     * These backing lists are passed to the adapters' constructors in initViews.
     */
    List<RecommendSearchBean.RecommendSearch> hotWords;
    List<RecommendSearchBean.RecommendSearch> recommendWords;

    private boolean viewReady;
    private boolean visibleFlag;

    private GestureDetector gestureDetector;
    /**
     * downY is taken on ACTION_DOWN and moveY on each ACTION_MOVE, and their difference decides
     * the outcome on ACTION_UP.
     */
    private float downY, moveY;

    private Iat_mainUtil speechUtil;

    private void initViews() {
        speechUtil = new Iat_mainUtil(context);
        speechUtil.setImageView(vcDialogMc);
        speechUtil.setIsJump(true);

        hotWords = new ArrayList<>();
        // Both lists use the same item layout.
        hotAdapter = new HomeSearchHotAdapter(R.layout.item_search_collect_msg, hotWords);
        hotListView.setAdapter(hotAdapter);
        hotListView.setLayoutManager(new LinearLayoutManager(context));

        recommendWords = new ArrayList<>();
        recommendAdapter = new HomeSearchRecommendAdapter(R.layout.item_search_collect_msg, recommendWords);
        recommendListView.setAdapter(recommendAdapter);
        recommendListView.setLayoutManager(new LinearLayoutManager(context));

        historyTv.setOnClickListener(v -> {
            // Both links open the same record list screen and differ only in the id they pass.
            Navigator.startRecordList(context, R.id.ll_history);
        });
        collectTv.setOnClickListener(v -> {
            Navigator.startRecordList(context, R.id.ll_collection);
        });
        searchBtn.setOnClickListener(new SearchClickListener(this));

        // This detector is fed every event from onTouch.
        gestureDetector = new GestureDetector(context, new VoiceGestureListener());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_search;
    }

    @Override
    public void unbindViews() {
    }

    @Override
    public void onResumeView() {
    }

    /*
     * 数据只在视图已绑定且页面对用户可见时加载
     * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            visibleFlag = true;
            loadIfReady();
        } else {
            visibleFlag = false;
        }
    }

    @Override
    public void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // initViews uses the bound views, so it has to run after bind, and viewReady is set only
        // after that setup.
        initViews();
        viewReady = true;
        loadIfReady();
    }

    @OnTouch(R.id.recorder_img)
    public boolean onTouch(View v, MotionEvent event) {
        // Keeps the parent from taking over the gesture while the finger is on the microphone.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // The detector sees each event first, and on a press its onDown runs right away and starts
        // recognition before the ACTION_DOWN case below.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                showVoiceDialog();
                //权限判断
                PermissionManager.getInstance().requestPermissions(getActivity(), new String[]{
                        Manifest.permission.RECORD_AUDIO
                }, this);
                downY = event.getY();//获取第一次按下的坐标
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = event.getY();//获取移动时的坐标
                // A negative difference means an upward drag. For example, downY 500 and moveY 380
                // gives -120, which is past 100, so the hint reads "release to cancel sending". A
                // downward drag past 100 shows the same hint, and anything within 100 shows "slide
                // finger up to cancel sending".
                if (moveY - downY < 0 && Math.abs(moveY - downY) > 100) {
                    vcDialogTv.setText("松手，取消发送");
                    showVoiceDialog();
                } else if (moveY - downY > 0 && Math.abs(moveY - downY) > 100) {
                    vcDialogTv.setText("松手，取消发送");
                } else {
                    vcDialogTv.setText("手指上滑，取消发送");
                }
                break;
            case MotionEvent.ACTION_UP:
                // A vertical move of more than 100 in either direction cancels recognition. For
                // example, downY 500 and moveY 560 gives 60, so it falls through to IatStop.
                if (moveY - downY > 0 && Math.abs(moveY - downY) > 100) {
                    speechUtil.IatCancel();
                    hideVoiceDialog();
                } else if (moveY - downY < 0 && Math.abs(moveY - downY) > 100) {
                    speechUtil.IatCancel();
                    hideVoiceDialog();
                } else {
                    hideVoiceDialog();
                    speechUtil.IatStop();
                }
                break;
        }

        // Consuming every event keeps the MOVE and UP events coming to this view.
        return true;
    }

    private class VoiceGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Runs on every press, resetting the hint and starting recognition.
            vcDialogTv.setText("手指上滑，取消发送");
            showVoiceDialog();
            speechUtil.IatStart();
            return false;
        }

        @Override //长按
        public void onLongPress(MotionEvent e) {
            // A long press clears the helper's collected results.
            speechUtil.mIatResults.clear();
            showVoiceDialog();
        }

        @Override
        public void onShowPress(MotionEvent e) {
            showVoiceDialog();
        }

        @Override //单击
        public boolean onSingleTapUp(MotionEvent e) {
            // A quick tap cancels here, and the ACTION_UP case in onTouch still runs afterwards.
            speechUtil.IatCancel();
            hideVoiceDialog();
            return true;
        }

    }

    /**
     * The dialog and both side images are always toggled together.
     */
    private void hideVoiceDialog() {
        vcDialog.setVisibility(View.GONE);
        leftVoice.setVisibility(View.INVISIBLE);
        rightVoice.setVisibility(View.INVISIBLE);
    }

    private void showVoiceDialog() {
        vcDialog.setVisibility(View.VISIBLE);
        leftVoice.setVisibility(View.VISIBLE);
        rightVoice.setVisibility(View.VISIBLE);
    }

    private void loadIfReady() {
        if (viewReady && visibleFlag) {
            loadRecommend(false);
        }
    }

    /**
     * Reloads from outside the fragment, passing isRetry as true, while loadIfReady passes false.
     */
    public void refreshSearchData() {
        loadRecommend(true);
    }

    private void loadRecommend(boolean isRetry) {
        ApiFactory.create(ApiService.class)
                .getRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecommendSubscriber(this, context, isRetry));
    }

    private void loadHotWords() {
        ApiFactory.create(ApiService.class)
                .getHotWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotWordsSubscriber(this, context));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (speechUtil != null) {
            // Frees the speech helper that initViews created.
            speechUtil.release();
        }
    }

    @Override
    public void startVoice() {
        // Called through PermissionManager's callback, which was registered on ACTION_DOWN.
        speechUtil.IatStart();
    }

    @Override
    public void onPermissionDenied() {
    }
}
