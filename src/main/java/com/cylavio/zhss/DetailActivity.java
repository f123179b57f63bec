/*
 * Shows the detail page for one object key: it builds a tabbed ViewPager from the page structure
 * the server returns, fills a header that varies by front type, and offers sharing and audio
 * playback. initData reads the intent extras, creates the tab lists and adapter, and then fires
 * the summary and object-info requests, whose observers hand results back to this activity. From
 * onResume to onPause a timer counts visible seconds; onStop turns a long enough visit into one
 * stored UserBehavior, and stored behaviors are uploaded in batches. The fragments list, the
 * tabBeans list and pagerAdapter are shared state that buildTabFragments keeps in step, index by
 * index.
 */
package com.cylavio.zhss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.adapter.DetailPagerAdapter;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.base.FloatingWindow;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.bean.UserBehavior;
import com.cylavio.zhss.db.UserViewHistoryDB.UserViewHistoryDao;
import com.cylavio.zhss.util.ActivityStack;
import com.cylavio.zhss.config.AppConfig;
import com.cylavio.zhss.net.ApiFactory;
import com.cylavio.zhss.net.ApiService;
import com.cylavio.zhss.util.AnalyticsUtils;
import com.cylavio.zhss.util.IdUtils;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.ToastUtils;
import com.cylavio.zhss.view.FloatingPlayerView;
import com.cylavio.zhss.view.LineFlowLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class DetailActivity extends BaseMusicPlayerActivity {

    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.tl_detail)
    RelativeLayout tlDetail;
    @BindView(R.id.tl_detail_title)
    TabLayout tlDetailTitle;
    @BindView(R.id.vp_detail_body)
    ViewPager vpDetailBody;
    @BindView(R.id.title_back_detail)
    ImageView titleBack;
    @BindView(R.id.title_text_detail)
    TextView titleText;
    @BindView(R.id.title_share_detail)
    ImageView titleShare;
    @BindView(R.id.detail_bg)
    ImageView bgDetail;
    @BindView(R.id.special_head_tab)
    LineFlowLayout articleHeadTab;
    @BindView(R.id.special_head_info)
    TextView specialHeadInfo;
    @BindView(R.id.article_head_ll)
    LinearLayout articleHeadLl;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.head_tab)
    LineFlowLayout headTab;
    @BindView(R.id.object_head_ll)
    LinearLayout objectHeadLl;
    @BindView(R.id.key_name)
    TextView keyName;
    @BindView(R.id.head_image_iv)
    ImageView headImageIv;
    @BindView(R.id.iv_play_control)
    ImageView ivPlayControl;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.head_image_ll)
    RelativeLayout headImageLl;

    /**
     * Fragments and tabBeans are parallel lists: the fragment at index i is shown under the tab
     * described by tabBeans at index i.
     */
    private List<Fragment> fragments;
    private List<DetailDataEntity.PageStructureBean> tabBeans;
    private DetailPagerAdapter pagerAdapter;

    /**
     * Every page structure received so far; buildTabFragments walks all of it again on each call.
     */
    private List<DetailDataEntity.PageStructureBean> pageStructures;
    private String fromSource;

    /**
     * Randomly chosen accent color, used for the page background and for the selected tab's pill.
     */
    public int bgColor;

    public HashMap<String, List<DetailDataEntity.BodyBean.ArticlesBean.ObjectsBeanXXXXX>> articlesMap;

    private String objKey;
    private String tabName;
    public DetailDataEntity detailData;
    /**
     * Seconds counted by the timer since the last onResume; onStop needs at least 5 before it
     * records a visit.
     */
    int resumeCount;

    /**
     * Epoch seconds at which the visit was recorded; it stays 0 until onStop records one.
     */
    int endTime = 0;
    UserViewHistoryDao viewHistoryDao;

    private DetailDataEntity.BodyBean.AudioBean.ObjectsBeanXXXXX audioObject;
    private boolean isAudioPlaying;

    private FloatingWindow playerView;
    /**
     * Set once a visit has been stored, after which the timer is no longer started and onStop
     * skips all behavior handling.
     */
    boolean behaviorSaved;

    private Timer timer;
    private int startTime;
    private List<DetailDataEntity.HeadBean.TagsBean> tagList;

    private UMShareListener shareListener = new DetailShareListener(this);
    private ViewPagerReadyListener viewPagerListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_new;
    }

    public interface ViewPagerReadyListener {
        void onViewPagerReady(ViewPager viewPager);
    }

    /**
     * Creates the shared lists and the adapter before any data arrives, and ties the TabLayout to
     * the ViewPager so tabs follow the adapter's pages.
     */
    private void initTabs() {
        pickBackgroundColor();
        fragments = new ArrayList<>();
        tabBeans = new ArrayList<>();
        pageStructures = new ArrayList<>();
        tlDetailTitle.setupWithViewPager(vpDetailBody);
        pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager(), fragments, tabBeans, this);
        vpDetailBody.setAdapter(pagerAdapter);
        // Up to 8 pages on each side of the current one stay alive, so swiping between tabs does
        // not recreate their fragments.
        vpDetailBody.setOffscreenPageLimit(8);
        tagList = new ArrayList<>();
        articlesMap = new HashMap<>();
        tlDetailTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab.getCustomView(), true);
                trackTabSelected(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab.getCustomView(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpDetailBody.addOnPageChangeListener(new DetailPageChangeListener(this));
    }

    /**
     * Selected tabs get the accent color and 15sp text, unselected ones a transparent fill and
     * 14sp text; the tab view's background must be a GradientDrawable or the cast fails.
     */
    private void updateTabStyle(View view, boolean selected) {
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tab_title_selected);
            GradientDrawable drawable = (GradientDrawable) textView.getBackground();
            if (selected) {
                drawable.setColor(bgColor);
                textView.setTextSize(15);
            } else {
                drawable.setColor(context.getResources().getColor(R.color.transparent));
                textView.setTextSize(14);
            }
        }
    }

    /**
     * Records the start in epoch seconds and ticks once at once and then every 1000 ms, so
     * resumeCount reaches 5 about 4 seconds after onResume.
     */
    private void startTimer() {
        startTime = (int) (System.currentTimeMillis() / 1000);
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // 每秒累计页面停留时长
                resumeCount++;
            }
        }, 0, 1000);
    }

    @Override
    protected boolean isImmersive() {
        return true;
    }

    /**
     * Reports where the user came from, adding the concept name only when the head data is already
     * loaded.
     */
    final void trackSummaryFrom() {
        HashMap<String, String> params = new HashMap<>();
        params.put("summary_visible", fromSource);
        if (detailData != null && detailData.head != null &&
                detailData.head.object_data != null) {
            params.put("c_name", detailData.head.object_data.c_name);
        }
        AnalyticsUtils.onEvent(this, "Summary_from", params);
    }

    final void fetchUserInfo() {
        ApiFactory.create(ApiService.class).getUserInfo(String.valueOf(AppConfig.getInstance().getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoObserver(this, context));
    }

    /**
     * Sends the single key as a JSON array; for key "k1" the request body is ["k1"].
     */
    private void fetchObjectKeyInfo() {
        List list = new ArrayList<>();
        list.add(objKey);
        ApiFactory.create(ApiService.class).queryObjects(JSON.toJSONString(list))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObjectInfoObserver(this, context));
    }

    /**
     * Asks for the "summary" page, page 1 with 10 items; the observer receives the result.
     */
    private void loadSummaryPage() {
        ApiFactory.create(ApiService.class).getDetail(objKey, "summary", 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailDataObserver(this, context));
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the page stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    @OnClick({R.id.title_back_detail, R.id.title_share_detail, R.id.iv_play_control})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_detail:
                closePage();
                break;
            case R.id.title_share_detail:
                if (detailData != null && detailData.head != null && !TextUtils.isEmpty(detailData.head.fronttype)) {
                    trackEvent("Summary_top_share");
                    shareObject();
                }
                break;
            // A second tap while the icon is selected and audio is playing opens the full player;
            // any other state starts playback of the page's audio.
            case R.id.iv_play_control:
                if (!ivPlayControl.isSelected() || !isAudioPlaying) {
                    ivPlayControl.setSelected(true);
                    Song song = new Song();
                    // The song is built only when audioObject, set by bindHead, has a non-empty
                    // link.
                    if (audioObject != null && !TextUtils.isEmpty(audioObject.getLink())) {
                        song.setId(IdUtils.fromLink(audioObject.link));
                        song.setUri(audioObject.getLink());
                        if (audioObject.getImg() != null) {
                            song.setBanner(ImageUrlUtil.resourceUrl(audioObject.getImg()));
                        }
                        // The audio item's own key wins; the page's object key is the fallback
                        // when the item has none.
                        if (TextUtils.isEmpty(audioObject.key)) {
                            song.setObj_key(objKey);
                        } else {
                            song.setObj_key(audioObject.key);
                        }
                        song.setTitle(audioObject.title);
                        song.setUserId(PrefsUtils.getString(context, PrefsUtils.userId, (String) null));
                        playSong(song);
                    } else {
                        ToastUtils.showShort(context, "歌曲链接不存在!");
                    }
                } else {
                    Navigator.openMusicPlayer(context);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Shares a picture of the whole window when the object has no image: the drawing cache is
     * copied into a new Bitmap before ShareImageUtils composes the share image.
     */
    final void shareScreenshot() {
        // 先截图
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap shareBmp = Bitmap.createBitmap(view.getDrawingCache());

        Bitmap screenshot = ShareImageUtils.createShareBitmap(this, shareBmp);
        UMImage thumb = new UMImage(context, screenshot);
        // The image serves as its own thumbnail.
        thumb.setThumb(thumb);
        new ShareAction((Activity) context)
                .withMedia(thumb)
                .setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .open();
    }

    /**
     * The floating player is hidden in landscape and shown again in portrait; before one exists
     * there is nothing to do.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (playerView == null) {
            return;
        }
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playerView.hide();
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            playerView.show();
        }
    }

    /**
     * Stopping the timer here freezes resumeCount for onStop, and all videos are released so none
     * keeps playing in the background.
     */
    @Override
    protected void onPause() {
        if (timer != null) {
            timer.cancel();
        }
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * Needs detailData.head and its object_data to be loaded; the start and end are epoch seconds
     * from startTimer and onStop.
     */
    final UserBehavior buildUserBehavior() {
        UserBehavior behavior = new UserBehavior();
        behavior.obj_key = objKey;
        behavior.start_time = startTime;
        behavior.end_time = this.endTime;
        behavior.front_type = detailData.head.fronttype;
        behavior.concept_name = detailData.head.object_data.c_name;
        return behavior;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each visible period is counted from zero, so only an unbroken stay of about 5 seconds
        // leads to a stored visit.
        resumeCount = 0;
        if (!behaviorSaved) {
            startTimer();
        }
        // The header is rebound on every resume to refresh the audio play state; bindHead clears
        // tagList first so tags are not doubled.
        if (detailData != null) {
            bindHead(detailData.head);
        }
        // The floating player appears while music plays or when more than 5 activities are
        // stacked, and is created at most once per activity.
        if (super.musicPlayer.isPlaying() || ActivityStack.getInstance().activities.size() > 5) {
            if (playerView != null) {
                return;
            }
            playerView = new FloatingPlayerView(DetailActivity.this);
            playerView.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // A visit is stored at most once: only when none was saved yet, endTime is unset, at least
        // 5 seconds were counted and the head has a front type.
        if (!behaviorSaved) {
            if (endTime == 0) {
                if (resumeCount >= 5) {
                    if (detailData != null && detailData.head != null && !TextUtils.isEmpty(detailData.head.fronttype)) {
                        behaviorSaved = true;
                        endTime = (int) (System.currentTimeMillis() / 1000);
                        viewHistoryDao.add(buildUserBehavior());
                    }
                }
            }
            // Once 10 or more behaviors are stored, they are uploaded with event type 2.
            if (viewHistoryDao.queryAll().size() >= 10) {
                uploadBehaviors(2);
            }
        }
        super.onStop();
    }

    /**
     * Extras come from start or startWithTab; "tab" is optional and picks the initial page once
     * the tabs are built.
     */
    @Override
    public void initData() {
        objKey = getIntent().getStringExtra("obj_key");
        tabName = getIntent().getStringExtra("tab");
        viewHistoryDao = new UserViewHistoryDao();
        fromSource = getIntent().getStringExtra("from");
        ActivityStack.getInstance().addActivity(this);
        LogUtils.d("dev_user","obj_key------>" + objKey);
        // initTabs must run before the requests, because it creates the lists and adapter that the
        // responses are added to.
        initTabs();
        loadSummaryPage();
        fetchObjectKeyInfo();
    }

    /**
     * Hands the ViewPager to a listener registered through setViewPagerListener; with none set,
     * nothing happens.
     */
    public void notifyViewPagerListener() {
        if (viewPagerListener != null) viewPagerListener.onViewPagerReady(vpDetailBody);
    }

    public void closePage() {
        finish();
    }

    /**
     * Requires detailData to be loaded; with an object image, the bitmap is loaded and passed to
     * ShareImageTarget, otherwise a screenshot is shared.
     */
    public void shareObject() {
        DetailDataEntity.HeadBean.ObjectDataBean objectData = detailData.head.object_data;
        if (objectData != null) {
            String objImg = objectData.img;
            if (objImg != null) {
                ImageRequests.with(context)
                        .asBitmap()
                        .placeholder(R.mipmap.app_icon)
                        .load(ImageUrlUtil.resourceUrl(objImg))
                        .into(new ShareImageTarget(this));
            } else {
                shareScreenshot();
            }
        }
    }

    /**
     * Reports a share of this object's page with the given share type; the observer handles the
     * reply.
     */
    private void reportShare(int shareType) {
        String shareUrl = "http://www.detail-share.example/wx-share/index.html?id=" + objKey;
        ApiFactory.create(ApiService.class).reportShare(shareUrl,objKey,1,shareType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareReportObserver(this,context));
    }

    /**
     * Requires detailData.head; every event is tagged with the page's front type.
     */
    final void trackEvent(String eventName) {
        Map<String, String> param = new HashMap<>();
        param.put("object_type", detailData.head.fronttype);
        AnalyticsUtils.onEvent(this, eventName, param);
    }

    /**
     * New structures are added to the full list and the tabs are rebuilt from all of it.
     */
    private void addPageStructures(List<DetailDataEntity.PageStructureBean> pageData) {
        pageStructures.addAll(pageData);
        buildTabFragments();
    }

    /**
     * Maps each structure name to a fragment type and adds a pair only when the structure is not
     * already in tabBeans, so repeated calls do not add duplicate tabs.
     */
    private void buildTabFragments() {
        BaseFragment fragment = null;
        for (DetailDataEntity.PageStructureBean structureBean : pageStructures) {
            // A name with no case leaves fragment holding the instance from the previous pass,
            // which the contains check then rejects.
            switch (structureBean.name) {
                case "image_set":
                    fragment = new DetailImageSetFragment();
                    break;
                case "summary":
                    fragment = new DetailSummaryFragment();
                    ((DetailSummaryFragment) fragment).setCallback(new SummaryFragmentCallback(this));
                    break;
                case "articles":
                    fragment = new DetailArticleFragment();
                    break;
                case "videos":
                    fragment = new DetailVideosFragment();
                    break;
                case "audios":
                    fragment = new DetailAudiosFragment();
                    break;
                case "numbers":
                    fragment = new DetailNumberFragment();
                    break;
                case "text_info":
                    fragment = new DetailTextInfoFragment();
                    break;
                case "shorttext":
                    fragment = new DetailShortTextFragment();
                    break;
                case "relation":
                    fragment = new DetailRelationFragment();
                    break;
                case "similar_object":
                    fragment = new DetailSimilarFragment();
                    break;
                case "images":
                    fragment = new DetailImagesFragment();
                    break;
            }
            if (fragment != null && !fragments.contains(fragment) && !tabBeans.contains(structureBean)) {
                // Each fragment gets the object key as its "obj_key" argument.
                Bundle arguments = new Bundle();
                arguments.putString("obj_key", objKey);
                fragment.setArguments(arguments);
                fragments.add(fragment);
                tabBeans.add(structureBean);
            }
        }

        pagerAdapter.setData(fragments, tabBeans);

        // Tabs now exist for the adapter's pages; each gets its custom view, with the first styled
        // as selected and the rest as unselected. A null tab is skipped.
        for (int i = 0; i < tabBeans.size(); i++) {
            TabLayout.Tab tab = tlDetailTitle.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i));
                View customView = tab.getCustomView();
                if (i == 0) {
                    updateTabStyle(customView, true);
                } else {
                    updateTabStyle(customView, false);
                }
            }
        }

        // When several tabs share the requested name, the last match becomes the current page.
        if (!TextUtils.isEmpty(tabName)) {
            for (int i = 0; i < tabBeans.size(); i++) {
                if (tabName.equals(tabBeans.get(i).name)) {
                    vpDetailBody.setCurrentItem(i);
                }
            }
        }
    }

    /**
     * Opens the page for a key on its first tab; "from" feeds the Summary_from event.
     */
    public static void start(Context context, String obj_key, String from) {
        Intent detailIntent = new Intent(context, DetailActivity.class);
        detailIntent.putExtra("obj_key", obj_key);
        detailIntent.putExtra("from", from);
        context.startActivity(detailIntent);
    }

    /**
     * Like start, but also names the tab to open, matched against the structure name.
     */
    public static void startWithTab(Context context, String obj_key, String tab, String from) {
        Intent detailIntent = new Intent(context, DetailActivity.class);
        detailIntent.putExtra("obj_key", obj_key);
        detailIntent.putExtra("tab", tab);
        detailIntent.putExtra("from", from);
        context.startActivity(detailIntent);
    }

    /**
     * The event type goes only into the log line and the upload is skipped when nothing is stored;
     * callers use 2 for the batch limit and 3 for the last activity closing.
     */
    private void uploadBehaviors(int eventType) {
        LogUtils.d(TAG, "事件类型：" + eventType + "  当前数据大小：" + viewHistoryDao.queryAll().size() + " 上报数据--->" + JSON.toJSONString(viewHistoryDao.queryAll()));
        if (viewHistoryDao.queryAll().size() > 0) {
            ApiFactory.create(ApiService.class).uploadBehaviors(JSON.toJSONString(viewHistoryDao.queryAll()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BehaviorUploadObserver(this,context));
        }
    }

    /**
     * Frees the share API, and when no activity is left on the stack any remaining stored
     * behaviors are uploaded with event type 3.
     */
    @Override
    public void releaseResources() {
        UMShareAPI.get(this).release();
        if (ActivityStack.getInstance().activities.size() == 0) {
            if (viewHistoryDao.queryAll().size() > 0) {
                uploadBehaviors(3);
            }
        }
    }

    /**
     * Reports the selected tab's visible title as the "type" value.
     */
    private void trackTabSelected(TabLayout.Tab tab) {
        Map<String, String> map = new HashMap<>();
        map.put("type", tab.getText().toString());
        AnalyticsUtils.onEvent(this, "Summary_type", map);
    }

    /**
     * Draws a uniform index over the 18 colors, 0 to 17; an index of 8, for example, picks
     * detail_bg_10.
     */
    private void pickBackgroundColor() {
        int[] colors = {R.color.detail_bg_1,
                R.color.detail_bg_2,
                R.color.detail_bg_3,
                R.color.detail_bg_4,
                R.color.detail_bg_5,
                R.color.detail_bg_6,
                R.color.detail_bg_7,
                R.color.detail_bg_8,
                R.color.detail_bg_10,
                R.color.detail_bg_11,
                R.color.detail_bg_12,
                R.color.detail_bg_13,
                R.color.detail_bg_18,
                R.color.detail_bg_19,
                R.color.detail_bg_20,
                R.color.detail_bg_21,
                R.color.detail_bg_22,
                R.color.detail_bg_25,
        };
        Random random = new Random();
        int x = random.nextInt(colors.length);
        bgColor = context.getResources().getColor(colors[x]);

        bgDetail.setBackgroundColor(bgColor);
    }

    /**
     * Object pages fill the object header; every other front type fills the article header, and
     * "audio_object" also shows the image and play control above it.
     */
    private void bindHead(final DetailDataEntity.HeadBean headBean) {
        tagList.clear();
        keyName.setText(headBean.object_data.name);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(headBean.object_data.getC_name());

        if (headBean.fronttype.equals("object")) {
            objectHeadLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(headBean.object_data.aka)) {
                headTitle.setText(headBean.object_data.obj_name + "/" + headBean.object_data.aka);
            } else {
                headTitle.setText(headBean.object_data.obj_name);
            }
            ImageLoader.load(context, headImage, headBean.object_data.img);
            for (DetailDataEntity.HeadBean.TagsBean bean : headBean.tags) {
                DetailDataEntity.HeadBean.TagsBean tagsBean = new DetailDataEntity.HeadBean.TagsBean();
                // A tag gets the "concept:name" form only when both concept and key are present;
                // concept "Genre" with name "Jazz" shows as "Genre:Jazz", while a tag without a
                // key shows "Jazz".
                if (!TextUtils.isEmpty(bean.concept) && !TextUtils.isEmpty(bean.key)) {
                    tagsBean.name = bean.concept + ":" + bean.name;
                } else {
                    tagsBean.name = bean.name;
                }
                tagsBean.key = bean.key;
                tagList.add(tagsBean);
            }
            headTab.setAdapter(new ObjectTagAdapter(this,this, tagList));
        } else {
            if (headBean.fronttype.equals("audio_object")) {
                headImageLl.setVisibility(View.VISIBLE);
                ImageLoader.load(context, headImageIv, headBean.object_data.img);
                ivPlayControl.setOnClickListener(this);
                Song song = super.musicManager.getCurrentSong();
                isAudioPlaying = super.musicPlayer.isPlaying();
                // The first audio item of each body with audio becomes audioObject, so the last
                // such body wins; the icon is selected only when that item is the current song and
                // music is playing.
                for (DetailDataEntity.BodyBean body : detailData.body) {
                    if (body.audio != null && body.audio.objects != null && body.audio.objects.size() > 0) {
                        audioObject = body.audio.objects.get(0);
                        String id = IdUtils.fromLink(body.audio.objects.get(0).link);
                        if (song == null || !song.getId().equals(id) || !isAudioPlaying) {
                            ivPlayControl.setSelected(false);
                        } else {
                            ivPlayControl.setSelected(true);
                        }
                    }
                }
            }

            articleHeadLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(headBean.object_data.aka)) {
                headTitleTv.setText(headBean.object_data.obj_name + "/" + headBean.object_data.aka);
            } else {
                headTitleTv.setText(headBean.object_data.obj_name);
            }
            for (DetailDataEntity.HeadBean.TagsBean bean : headBean.tags) {
                DetailDataEntity.HeadBean.TagsBean tagsBean = new DetailDataEntity.HeadBean.TagsBean();
                if (!TextUtils.isEmpty(bean.concept) && !TextUtils.isEmpty(bean.key)) {
                    tagsBean.name = bean.concept + ":" + bean.name;
                } else {
                    tagsBean.name = bean.name;
                }
                tagsBean.key = bean.key;
                tagList.add(tagsBean);
            }
            articleHeadTab.setAdapter(new ArticleTagAdapter(this,this, tagList));
        }
    }

    /**
     * Shares the object's web page with the loaded bitmap as thumbnail; a summary longer than 50
     * characters is cut to its first 50, and an empty one gets a fixed fallback text.
     */
    private void shareWithWeb(Bitmap bitmap) {
        DetailDataEntity.HeadBean.ObjectDataBean objectData = detailData.head.object_data;
        String webTitle = objectData.obj_name;
        String description = objectData._summary;
        if (TextUtils.isEmpty(description)) {
            description = "潘多拉搜索新闻详情";
        } else if (description.length() > 50) {
            description = description.substring(0, 50);
        }
        UMImage thumb = new UMImage(this, bitmap);
        UMWeb umWeb = new UMWeb("http://www.detail-share.example/wx-share/index.html?id=" + objKey);
        umWeb.setTitle(webTitle);
        umWeb.setThumb(thumb);
        umWeb.setDescription(description);
        new ShareAction(this)
                .withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .open();
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    public void setViewPagerListener(ViewPagerReadyListener viewPagerListener) {
        this.viewPagerListener = viewPagerListener;
    }
}
