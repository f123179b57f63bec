/*
 * Shows the detail screen for one object, whose key comes from the "obj_key" intent extra.
 * initData reads the extras, registers the activity in ActivityStack, builds the tab strip and
 * pager, requests the summary and reports the key. Page structures passed to addPageStructures
 * become one fragment and one tab per page name, and updateHeader draws either an object header or
 * an article header, with an audio play button for "audio_object" heads. A once-a-second timer
 * measures time on screen: onStop stores a UserBehavior row after at least 5 seconds and uploads
 * the stored rows once there are 10, and the last detail activity to be destroyed uploads whatever
 * is left. Sharing goes through the Umeng panel to WeChat and reports each completed share.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylavio.zhss.adapter.DetailPagerAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.base.BaseFloatMenu;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.bean.UserBehavior;
import com.cylavio.zhss.db.UserViewHistoryDB.UserViewHistoryDao;
import com.cylavio.zhss.util.ActivityStack;
import com.cylavio.zhss.util.ImageLoader;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.StringUtils;
import com.cylavio.zhss.util.ToastUtils;
import com.cylavio.zhss.util.UserManager;
import com.cylavio.zhss.view.FloatMenuView;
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
import java.util.Random;
import java.util.Timer;

/**
 * Uses musicPlayer, playerManager and playSong from its base class for the audio header, and
 * implements OnClickListener so updateHeader can pass the activity straight to the play button.
 */
public class NewDetailActivity extends BaseMusicPlayerActivity implements View.OnClickListener {

    /**
     * Key of the shown object. It is passed to every page fragment as the "obj_key" argument, used
     * in the share URL and the reports, and used as the song key when an audio has none.
     */
    private String objKey;
    /**
     * Optional "tab" extra. setupFragments compares it with page names to choose the starting
     * page; when it is null or empty, the first page stays shown.
     */
    private String tabName;
    @BindView(R.id.title_back_detail)
    ImageView titleBack;
    @BindView(R.id.title_share_detail)
    ImageView titleShare;
    @BindView(R.id.title_text_detail)
    TextView titleText;
    @BindView(R.id.detail_bg)
    ImageView bgDetail;
    @BindView(R.id.special_head_info)
    TextView specialHeadInfo;
    @BindView(R.id.tl_detail)
    RelativeLayout tlDetail;
    @BindView(R.id.tl_detail_title)
    TabLayout tlDetailTitle;
    @BindView(R.id.vp_detail_body)
    ViewPager vpDetailBody;
    /**
     * Holds every page structure received so far. setupFragments rescans the whole list on each
     * call, so the check against selectedPages is what keeps a page from being added twice.
     */
    private List<DetailDataEntity.PageStructureBean> pageStructures;
    /**
     * fragments and selectedPages are parallel lists: index i of each is the tab at position i.
     * DetailPagerAdapter receives these same list instances.
     */
    private List<Fragment> fragments;
    private DetailPagerAdapter pagerAdapter;
    /**
     * Null until the summary response sets it. shareObject and buildUserBehavior check for null,
     * while shareToWeChat and updateHeader read it directly.
     */
    public DetailDataEntity detailData;
    private List<DetailDataEntity.PageStructureBean> selectedPages;
    /**
     * Seconds since the epoch, set each time startTimer runs, so it holds the most recent resume.
     */
    private int startTime;
    /**
     * Zero means no stay has been recorded yet; onStop records only while it is still zero.
     */
    int endTime = 0;
    private Timer timer;
    /**
     * Reset to 0 on each onResume and compared against 5 in onStop.
     */
    int stayedSeconds;
    /**
     * Once true, onResume no longer restarts the timer and onStop skips both recording and
     * uploading.
     */
    boolean reported;
    private List<DetailDataEntity.HeadBean.TagsBean> tags;
    public HashMap<String, List<DetailDataEntity.BodyBean.ArticlesBean.ObjectsBeanXXXXX>> objectsByKey;
    @BindView(R.id.head_image_ll)
    RelativeLayout headImageLl;
    @BindView(R.id.head_image_iv)
    ImageView headImageIv;
    @BindView(R.id.iv_play_control)
    ImageView ivPlayControl;
    UserViewHistoryDao viewHistoryDao;
    @BindView(R.id.article_head_ll)
    LinearLayout articleHeadLl;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;

    @BindView(R.id.special_head_tab)
    LineFlowLayout articleHeadTab;

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_image)
    ImageView headImage;
    @BindView(R.id.head_tab)
    LineFlowLayout headTab;
    @BindView(R.id.head_title_tv)
    TextView headTitleTv;
    @BindView(R.id.object_head_ll)
    LinearLayout objectHeadLl;
    /**
     * Only one callback is kept, so a later setViewPagerCallback replaces the earlier one.
     */
    private ViewPagerCallback viewPagerCallback;
    /**
     * Set by updateHeader for "audio_object" heads to the first audio object of the last body
     * entry that has audio; the play button plays it.
     */
    private DetailDataEntity.BodyBean.AudioBean.ObjectsBeanXXXXX currentAudio;
    /**
     * Player state captured during the last updateHeader for an "audio_object" head, not the live
     * state at click time.
     */
    private boolean audioPlaying;
    /**
     * Floating menu created at most once, in onResume; onConfigurationChanged hides it in
     * landscape and shows it in portrait.
     */
    private BaseFloatMenu videoController;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    /**
     * Chosen at random once per activity instance. It fills the page background and the selected
     * tab's background.
     */
    public int bgColor;

    @Override
    protected boolean isStatusBarTranslucent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_new;
    }


    @Override
    public void onBackPressed() {
        // If the Jzvd video player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    @OnClick({R.id.title_back_detail, R.id.title_share_detail, R.id.iv_play_control})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_detail:
                goBack();
                break;
            case R.id.title_share_detail:
                shareObject();
                break;
            case R.id.iv_play_control:
                // A selected button while audio was playing opens the player screen; otherwise the
                // button is selected and playback of currentAudio starts.
                if (ivPlayControl.isSelected() && audioPlaying) {
                    Navigator.openMusicPlayer(context);
                } else {
                    ivPlayControl.setSelected(true);
                    Song song = new Song();
                    if (currentAudio != null && !TextUtils.isEmpty(currentAudio.getLink())) {
                        // The song id is extracted from the link with the same
                        // StringUtils.extractAfterTag call that updateHeader uses, so the two ids
                        // can be compared when the header is redrawn.
                        song.setId(StringUtils.extractAfterTag(currentAudio.link));
                        song.setUri(currentAudio.getLink());
                        if (currentAudio.getImg() != null) {
                            song.setBanner(ImageUrlUtil.resourceUrl(currentAudio.getImg()));
                        }
                        // An audio with an empty key falls back to the object's own key.
                        if (TextUtils.isEmpty(currentAudio.key)) {
                            song.setObj_key(objKey);
                        } else {
                            song.setObj_key(currentAudio.key);
                        }
                        song.setTitle(currentAudio.title);
                        // The default of null means a song can be sent with no user id when none
                        // is stored.
                        song.setUserId(PrefsUtils.getString(context, PrefsUtils.userId, null));
                        playSong(song);
                    } else {
                        ToastUtils.show(context, "歌曲链接不存在!");
                    }
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoController != null) {
            // Only the landscape and portrait values act; any other orientation value leaves the
            // menu as it is.
            int orientation = newConfig.orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                videoController.hide();
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                videoController.show();
            }
        }
    }

    @Override
    protected void onPause() {
        // Stops the stay count while the activity is in the background. A cancelled Timer cannot
        // schedule again, so onResume builds a new one through startTimer.
        if (timer != null) {
            timer.cancel();
        }
        super.onPause();
        // Releases every Jzvd video so playback does not continue after the screen is left.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting the count on every resume means the 5-second threshold applies only to the
        // latest stay on screen.
        stayedSeconds = 0;
        if (!reported) {
            // startTimer also overwrites startTime, so the recorded start_time is the latest
            // resume.
            startTimer();
        }
        if (detailData != null) {
            // Redrawing the header recomputes audioPlaying and the play button state from the
            // current player, for example after returning from the player screen.
            updateHeader(detailData.head);
        }
        // Shows the floating menu when music is playing or more than 5 detail activities are
        // stacked. Once it exists, later resumes return here without creating another.
        if (musicPlayer.isPlaying() || ActivityStack.getInstance().detailActivities.size() > 5) {
            if (videoController != null) return;
            videoController = new FloatMenuView(this);
            videoController.show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (!reported) {
            // A stay is recorded once: for example, after 3 seconds nothing is stored and reported
            // stays false, so the next resume starts timing again. After 5 or more seconds, the
            // end time is fixed and one row is stored.
            if (endTime == 0 && stayedSeconds >= 5) {
                reported = true;
                endTime = (int) (System.currentTimeMillis() / 1000);
                viewHistoryDao.add(buildUserBehavior());
            }
            // Checked in the same call right after recording, so the row just stored counts toward
            // the threshold of 10. Upload type 2 marks this path.
            if (viewHistoryDao.queryAll().size() >= 10) {
                uploadViewHistory(2);
            }
        }
        super.onStop();
    }

    /**
     * Does nothing when no callback has been set.
     */
    public void notifyViewPager() {
        if (viewPagerCallback != null) {
            viewPagerCallback.onViewPagerReady(vpDetailBody);
        }
    }

    public void goBack() {
        this.finish();
    }

    public void shareObject() {
        // Requires detailData to be loaded. Sharing before the summary arrives does nothing.
        if (detailData == null) return;
        // A null icon URL skips the image load and shares with the app icon instead.
        String objShareLogoUrl = detailData.head.object_data.img;//icon
        if (objShareLogoUrl != null) {
            // The bitmap loads asynchronously. Success and failure both end in shareToWeChat, and
            // failure uses the app icon bitmap.
            GlideUtils.with2(context).asBitmap().placeholder(R.mipmap.app_icon).load(ImageUrlUtil.resourceUrl(objShareLogoUrl)).into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    shareToWeChat(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    shareToWeChat(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.app_icon)).getBitmap());
                }
            });
        } else {
            shareToWeChat(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.app_icon)).getBitmap());
        }
    }

    /**
     * Sends the same share URL that shareToWeChat builds, along with the object key, the constant
     * 1 and finishStatus. The only call here passes 1, from the successful share result.
     */
    void reportShare(int finishStatus) {
        String url = "http://share.example/wx-share/index.html?id=" + objKey;
        ApiClient.createService(ApiService.class).shareArticle(url, objKey, 1, finishStatus).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NewDetailEmptyCallback(this, context));
    }

    /**
     * Lets a fragment receive the pager once notifyViewPager is called.
     */
    public interface ViewPagerCallback {
        void onViewPagerReady(ViewPager viewPager);
    }

    public void setViewPagerCallback(ViewPagerCallback viewPagerCallback) {
        this.viewPagerCallback = viewPagerCallback;
    }

    /**
     * initDetailViews must run first, because it creates the lists this method appends to and
     * reads.
     */
    void addPageStructures(List<DetailDataEntity.PageStructureBean> pageStructures) {
        this.pageStructures.addAll(pageStructures);
        setupFragments();
    }

    /**
     * Converts each page name to a type code and then to a new fragment. A page is kept only if it
     * is not already in selectedPages. For example, a first call with [summary, images] adds two
     * tabs. A second call that brings [videos] creates fresh summary and images fragments again,
     * drops them because their structures are already in selectedPages, and appends videos as the
     * third tab.
     */
    private void setupFragments() {
        // not reset per page: an unknown page name reuses the previous fragment
        BaseFragment f = null;
        for (DetailDataEntity.PageStructureBean p : pageStructures) {
            // -1 marks an unrecognised name. The second switch has no case for it, so f keeps the
            // previous page's fragment, and fragments.contains then rejects it.
            int fromDataType = -1;
            switch (p.name) {
                case "summary":
                    fromDataType = DATA_TYPE_SUMMARY;
                    break;
                case "images":
                    fromDataType = DATA_TYPE_IMAGES;
                    break;
                case "image_set":
                    fromDataType = DATA_TYPE_IMAGE_SET;
                    break;
                case "audios":
                    fromDataType = DATA_TYPE_AUDIOS;
                    break;
                case "videos":
                    fromDataType = DATA_TYPE_VIDEOS;
                    break;
                case "numbers":
                    fromDataType = DATA_TYPE_NUMBERS;
                    break;
                case "text_info":
                    fromDataType = DATA_TYPE_TEXT_INFO;
                    break;
                case "articles":
                    fromDataType = DATA_TYPE_ARTICLES;
                    break;
                case "shorttext":
                    fromDataType = DATA_TYPE_SHORT_TEXT;
                    break;
                case "relation":
                    fromDataType = DATA_TYPE_RELATION;
                    break;
                case "similar_object":
                    fromDataType = DATA_TYPE_SIMILAR;
                    break;
            }
            switch (fromDataType) {
                case DATA_TYPE_SUMMARY:
                    DetailSummaryFragment summaryFragment = new DetailSummaryFragment();
                    f = summaryFragment;
                    summaryFragment.setShareListener(new SummaryShareListener(this));
                    break;
                case DATA_TYPE_IMAGES:
                    f = new DetailImagesFragment();
                    break;
                case DATA_TYPE_IMAGE_SET:
                    f = new DetailImageSetFragment();
                    break;
                case DATA_TYPE_AUDIOS:
                    f = new DetailAudiosFragment();
                    break;
                case DATA_TYPE_VIDEOS:
                    f = new DetailVideosFragment();
                    break;
                case DATA_TYPE_NUMBERS:
                    f = new DetailNumberFragment();
                    break;
                case DATA_TYPE_TEXT_INFO:
                    f = new DetailTextInfoFragment();
                    break;
                case DATA_TYPE_ARTICLES:
                    f = new DetailArticleFragment();
                    break;
                case DATA_TYPE_SHORT_TEXT:
                    f = new DetailShortTextFragment();
                    break;
                case DATA_TYPE_RELATION:
                    f = new DetailRelationFragment();
                    break;
                case DATA_TYPE_SIMILAR:
                    f = new DetailSimilarFragment();
                    break;
            }
            // Each fragment gets its own Bundle that carries only the object key.
            if (f != null && !fragments.contains(f) && !selectedPages.contains(p)) {
                Bundle args = new Bundle();
                args.putString("obj_key", objKey);
                f.setArguments(args);
                fragments.add(f);
                selectedPages.add(p);
            }
        }
        //创建tab
        pagerAdapter.updateData(fragments, selectedPages);
        //更改tab的自定义view
        for (int i = 0; i < selectedPages.size(); i++) {
            // Every rebuild replaces the custom view of each tab. Tab 0 is styled as selected and
            // the rest as unselected, whatever page is current.
            TabLayout.Tab tab = tlDetailTitle.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.createTabView(i));
                View customView = tab.getCustomView();
                if (i == 0) {
                    updateTabStyle(customView, true);
                } else {
                    updateTabStyle(customView, false);
                }
            }
        }
        // The loop does not break, so if several pages share the requested name, the last one
        // wins. With no match, the current page is unchanged.
        if (!TextUtils.isEmpty(tabName)) {
            for (int i = 0; i < selectedPages.size(); i++) {
                if (tabName.equals(selectedPages.get(i).name)) {
                    vpDetailBody.setCurrentItem(i);
                }
            }
        }
    }

    /**
     * 修改tab的样式从而实现选择已选中TabLayout效果
     *
     * @param customView
     * @param selected
     */
    void updateTabStyle(View customView, boolean selected) {
        // A null view is ignored. The view must contain tab_title_selected with a GradientDrawable
        // background. Selected tabs get bgColor and 15sp text; unselected tabs get a transparent
        // fill and 14sp text.
        if (customView != null) {
            TextView title = (TextView) customView.findViewById(R.id.tab_title_selected);
            GradientDrawable bg = (GradientDrawable) title.getBackground();
            if (selected) {
                bg.setColor(bgColor);
                title.setTextSize(15);
            } else {
                bg.setColor(context.getResources().getColor(R.color.transparent));
                title.setTextSize(14);
            }
        }
    }

    private void initDetailViews() {
        // The lists are created before the adapter because the adapter holds these same instances
        // and later changes to them go through updateData.
        initBgColor();
        fragments = new ArrayList<>();
        selectedPages = new ArrayList<>();
        pageStructures = new ArrayList<>();
        tlDetailTitle.setupWithViewPager(vpDetailBody);
        pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager(), fragments, selectedPages);
        vpDetailBody.setAdapter(pagerAdapter);
        // Keeps up to 8 pages on each side of the current page alive, so pages already built are
        // not rebuilt while swiping.
        vpDetailBody.setOffscreenPageLimit(8);
        tags = new ArrayList<>();
        objectsByKey = new HashMap<>();
        tlDetailTitle.addOnTabSelectedListener(new NewDetailTabListener(this));
        vpDetailBody.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Picks one of the 18 listed color ids: nextInt(18) returns an index from 0 to 17.
     */
    private void initBgColor() {
        int[] bgColors = new int[]{R.color.detail_bg_1, R.color.detail_bg_2, R.color.detail_bg_3, R.color.detail_bg_4, R.color.detail_bg_5, R.color.detail_bg_6
                , R.color.detail_bg_7, R.color.detail_bg_8, R.color.detail_bg_10, R.color.detail_bg_11, R.color.detail_bg_12, R.color.detail_bg_13,
                R.color.detail_bg_18, R.color.detail_bg_19, R.color.detail_bg_20, R.color.detail_bg_21, R.color.detail_bg_22, R.color.detail_bg_25};
        int randomIndex = new Random().nextInt(bgColors.length);
        bgColor = context.getResources().getColor(bgColors[randomIndex]);
        bgDetail.setBackgroundColor(bgColor);
    }

    /**
     * Runs the task immediately and then every 1000 ms. The field is overwritten; the previous
     * timer, if any, was cancelled in onPause.
     */
    private void startTimer() {
        // Seconds since the epoch, cast to int to match the UserBehavior fields.
        startTime = (int) (System.currentTimeMillis() / 1000);
        timer = new Timer();
        timer.schedule(new NewDetailTimerTask(this), 0, 1000);
    }

    /**
     * Uses empty strings for front_type and concept_name when the summary has not arrived. onStop
     * sets endTime before calling this, so the row has both times.
     */
    final UserBehavior buildUserBehavior() {
        UserBehavior userBehavior = new UserBehavior();
        userBehavior.obj_key = objKey;
        userBehavior.start_time = startTime;
        userBehavior.end_time = endTime;
        userBehavior.front_type = detailData == null ? "" : detailData.head.fronttype;
        userBehavior.concept_name = detailData == null ? "" : detailData.head.object_data.c_name;
        return userBehavior;
    }

    /**
     * type appears only in the log line; 2 comes from onStop and 3 from onActivityDestroy. All
     * stored rows are sent as one JSON array string, and NewDetailRefreshCallback handles the
     * response on the main thread.
     */
    void uploadViewHistory(int type) {
        LogUtils.debug(TAG, "事件类型：" + type + "  当前数据大小：" + viewHistoryDao.queryAll().size() + " 上报数据--->" + JSON.toJSONString(viewHistoryDao.queryAll()));
        // Nothing is sent when the store is empty.
        if (viewHistoryDao.queryAll().size() > 0) {
            ApiClient.createService(ApiService.class).recordBehavior(JSON.toJSONString(viewHistoryDao.queryAll())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NewDetailRefreshCallback(this, context));
        }
    }

    @Override
    public void initData() {
        // objKey and tabName must be read before initDetailViews and loadSummary, which use them.
        objKey = getIntent().getStringExtra("obj_key");
        tabName = getIntent().getStringExtra("tab");
        viewHistoryDao = new UserViewHistoryDao();
        // The number of registered detail activities is checked in onResume (more than 5) and in
        // onActivityDestroy (zero left).
        ActivityStack.getInstance().addDetailActivity(this);
        LogUtils.debug(TAG, "obj_key:" + objKey);
        initDetailViews();
        // Requests the "summary" section with the arguments 1 and 10; DetailDataCallback receives
        // the result on the main thread.
        loadSummary();
        reportObjectKey();
    }

    private void loadSummary() {
        //获取概要
        ApiClient.createService(ApiService.class).getObjectInfo(objKey, "summary", 1, 10).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DetailDataCallback(this, context));
    }

    /**
     * Sends the user id from UserManager as a string; NewDetailClearCallback handles the response.
     */
    final void loadUserData() {
        ApiClient.createService(ApiService.class).calcInterest(String.valueOf(UserManager.getInstance().getUserId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NewDetailClearCallback(this, context));
    }

    /**
     * Wraps the single key in a list, so the request carries a one-element JSON array such as
     * ["abc"]. The local list shadows the field, which is why the field is read through this.
     */
    private void reportObjectKey() {
        List<String> objKey = new ArrayList<>();
        objKey.add(this.objKey);
        ApiClient.createService(ApiService.class).reportStatistics(JSON.toJSONString(objKey)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NewDetailLogCallback(this, context));
    }

    @Override
    public void onActivityDestroy() {
        // Releases the Umeng share API's hold on this activity.
        UMShareAPI.get(NewDetailActivity.this).release();//友盟分享,移除sdk中的回调
        ActivityStack.getInstance().removeDetailActivity();
        // Only when the last detail activity in the stack is destroyed are the remaining rows
        // uploaded, with type 3.
        if (ActivityStack.getInstance().detailActivities.size() == 0) {
            if (viewHistoryDao.queryAll().size() > 0) {
                uploadViewHistory(3);
            }
        }
    }

    /**
     * 配置页面列表
     */
    private static final int DATA_TYPE_SUMMARY = 0;
    private static final int DATA_TYPE_IMAGES = 1;
    private static final int DATA_TYPE_IMAGE_SET = 2;
    private static final int DATA_TYPE_AUDIOS = 3;
    private static final int DATA_TYPE_VIDEOS = 4;
    private static final int DATA_TYPE_NUMBERS = 5;
    private static final int DATA_TYPE_TEXT_INFO = 6;
    private static final int DATA_TYPE_ARTICLES = 7;
    private static final int DATA_TYPE_SHORT_TEXT = 8;
    private static final int DATA_TYPE_RELATION = 9;
    private static final int DATA_TYPE_SIMILAR = 10;

    /**
     * 用图片做分享
     *
     * @param fileName
     */
    void shareToWeChat(Bitmap fileName) {
        // detailData must be loaded; shareObject checks for null before it loads the image that
        // leads here.
        DetailDataEntity.HeadBean.ObjectDataBean objectData = detailData.head.object_data;
        String title = objectData.obj_name;
        // An empty summary is replaced by fixed text, and a summary longer than 50 characters is
        // cut to its first 50, so a 120-character summary becomes 50.
        String content = objectData._summary;
        if (TextUtils.isEmpty(content))//摘要
            content = "示例搜索新闻详情";//摘要
        else if (content.length() > 50)
            content = content.substring(0, 50);
        UMImage logoImage = new UMImage(this, fileName);
        // The same URL is built in reportShare, so the shared link and the reported link match.
        String url = "http://share.example/wx-share/index.html?id=" + objKey;
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(logoImage);  //缩略图
        web.setDescription(content);//描述
        // Limits the share panel to WeChat chat and WeChat moments, and sends the result to
        // shareListener.
        new ShareAction(this).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }

    /**
     * Only onResult acts, reporting the share with status 1; start, error and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            reportShare(1);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Without a "tab" extra, tabName is null and the pager stays on its first page.
     */
    public static void launch(Context context, String objKey) {
        Intent intent = new Intent(context, NewDetailActivity.class);
        intent.putExtra("obj_key", objKey);
        context.startActivity(intent);
    }

    /**
     * tabName must equal a page structure name such as "videos" to select that page.
     */
    public static void launchWithTab(Context context, String objKey, String tabName) {
        Intent intent = new Intent(context, NewDetailActivity.class);
        intent.putExtra("obj_key", objKey);
        intent.putExtra("tab", tabName);
        context.startActivity(intent);
    }

    void updateHeader(DetailDataEntity.HeadBean head) {
        // The shared tags list is cleared first, so each call rebuilds the tags instead of adding
        // to the previous ones.
        tags.clear();
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(head.object_data.getC_name());
        // "object" heads use the object header with TagsAdapter. Any other fronttype uses the
        // article header with TagAdapter, and "audio_object" also shows the audio header.
        if (head.fronttype.equals("object")) {
            objectHeadLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(head.object_data.aka)) {
                headTitle.setText(head.object_data.obj_name + "/" + head.object_data.aka);
            } else {
                headTitle.setText(head.object_data.obj_name);
            }
            ImageLoader.load(context, headImage, head.object_data.img);
            for (DetailDataEntity.HeadBean.TagsBean tag : head.tags) {
                DetailDataEntity.HeadBean.TagsBean tagsBean = new DetailDataEntity.HeadBean.TagsBean();
                // A tag with both a concept and a key is shown as concept:name, for example
                // concept "Singer" and name "X" give "Singer:X"; otherwise only the name is shown.
                if (!TextUtils.isEmpty(tag.concept) && !TextUtils.isEmpty(tag.key)) {
                    tagsBean.name = tag.concept + ":" + tag.name;
                } else {
                    tagsBean.name = tag.name;
                }
                tagsBean.key = tag.key;
                tags.add(tagsBean);
            }
            headTab.setAdapter(new TagsAdapter(this, this, tags));
        } else {
            if (head.fronttype.equals("audio_object")) {
                headImageLl.setVisibility(View.VISIBLE);
                ImageLoader.load(context, headImageIv, head.object_data.img);
                //监听播放事件
                ivPlayControl.setOnClickListener(this);
                Song currentMusic = playerManager.getCurrentSong();
                audioPlaying = musicPlayer.isPlaying();
                // Every body entry is checked, so if several have audio, the last one decides
                // currentAudio and the button state.
                for (DetailDataEntity.BodyBean body : detailData.body) {
                    if (body.audio != null && body.audio.objects != null && body.audio.objects.size() > 0) {
                        currentAudio = body.audio.objects.get(0);
                        String bodyAudioKey = StringUtils.extractAfterTag(body.audio.objects.get(0).link);
                        // The button is selected only when the player's current song id equals the
                        // key taken from this audio's link and the player is playing.
                        if (currentMusic != null && currentMusic.getId().equals(bodyAudioKey) && audioPlaying) {
                            ivPlayControl.setSelected(true);
                        } else {
                            ivPlayControl.setSelected(false);
                        }
                    }
                }
            }
            // "audio_object" heads reach this too, so they show the article header under the audio
            // header.
            articleHeadLl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(head.object_data.aka)) {
                headTitleTv.setText(head.object_data.obj_name + "/" + head.object_data.aka);
            } else {
                headTitleTv.setText(head.object_data.obj_name);
            }
            for (DetailDataEntity.HeadBean.TagsBean tag : head.tags) {
                DetailDataEntity.HeadBean.TagsBean tagsBean = new DetailDataEntity.HeadBean.TagsBean();
                // Same concept:name rule as the object header, for example concept "Singer" and
                // name "X" give "Singer:X".
                if (!TextUtils.isEmpty(tag.concept) && !TextUtils.isEmpty(tag.key)) {
                    tagsBean.name = tag.concept + ":" + tag.name;
                } else {
                    tagsBean.name = tag.name;
                }
                tagsBean.key = tag.key;
                tags.add(tagsBean);
            }
            articleHeadTab.setAdapter(new TagAdapter(this, this, tags));
        }
    }
}
