/*
 * Starts the app's screens from one place. Each method forwards its arguments to a static launch
 * or start helper of the target activity, or builds a plain Intent itself. The class holds no
 * state, and the Context passed in is what starts the activity. Only openSearch(Context, String)
 * reshapes its input, wrapping free text in the JSON list the results page reads, and
 * openTagSearch reuses it. Overloads are told apart by parameter types: open and navigate lead to
 * the detail page with one String, to structured search with two Strings, and navigate leads to
 * login with a boolean.
 */
package com.cylavio.zhss.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.AboutActivity;
import com.cylavio.zhss.BrowserActivity;
import com.cylavio.zhss.CollectionActivity;
import com.cylavio.zhss.CommitActivity;
import com.cylavio.zhss.FeedbackActivity;
import com.cylavio.zhss.LoginActivity;
import com.cylavio.zhss.MusicPlayerActivity;
import com.cylavio.zhss.NewDetailActivity;
import com.cylavio.zhss.PersonInfoActivity;
import com.cylavio.zhss.PersonLetterActivity;
import com.cylavio.zhss.PersonLetterDetailActivity;
import com.cylavio.zhss.PraiseActivity;
import com.cylavio.zhss.SearchActivity;
import com.cylavio.zhss.SearchCollectActivity;
import com.cylavio.zhss.StructureSearchActivity;
import com.cylavio.zhss.SystemSettingActivity;
import com.cylavio.zhss.TimelineActivity;
import com.cylavio.zhss.UserInterestActivity;
import com.cylavio.zhss.bean.NewSmartEntity;
import com.cylavio.zhss.bean.PersonalLetterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the app's screens. Several names lead to the same screen: the detail page, the search
 * results page, the structured search and the music player are each reached under more than one
 * name.
 */
public class Navigator {

    /**
     * The page that openAgreement shows in BrowserActivity.
     */
    private static final String AGREEMENT_URL = "http://www.app.example/user-protocol/";

    // ==================== Object detail ====================

    public static void openDetail(Context context, String objKey) {
        // openDetail, openObject, openObjectByKey, toObjectDetail, open(String), navigate(String)
        // and the two-argument openObjectDetail all hand the same string to
        // NewDetailActivity.launch.
        NewDetailActivity.launch(context, objKey);
    }

    public static void openObject(Context context, String objKey) {
        NewDetailActivity.launch(context, objKey);
    }

    public static void openObjectByKey(Context context, String objKey) {
        NewDetailActivity.launch(context, objKey);
    }

    public static void toObjectDetail(Context context, String objKey) {
        NewDetailActivity.launch(context, objKey);
    }

    public static void openByName(Context context, String name) {
        // A name goes in where the other detail methods pass an object key, and it reaches the
        // same launch unchanged.
        NewDetailActivity.launch(context, name);
    }

    public static void open(Context context, String objKey) {
        NewDetailActivity.launch(context, objKey);
    }

    public static void navigate(Context context, String name) {
        NewDetailActivity.launch(context, name);
    }

    public static void openObjectDetail(Context context, String objKey) {
        NewDetailActivity.launch(context, objKey);
    }

    /**
     * The tab is selected only when the detail page has a tab of that name.
     */
    public static void openObjectDetail(Context context, String objKey, String tab) {
        NewDetailActivity.launchWithTab(context, objKey, tab);
    }

    // ==================== Search ====================

    public static void openSearch(Context context) {
        SearchActivity.launch(context);
    }

    /**
     * A plain query is wrapped into the JSON array of NewSmartEntity that the results page reads,
     * the same shape SearchActivity.doSearch sends for typed text.
     */
    public static void openSearch(Context context, String query) {
        // The query is wrapped as one entity with is_block false, so the results page sees it as
        // typed text and not as a block. For example, "abc" becomes a one-element array whose text
        // is "abc", sent with click time 0.
        List<NewSmartEntity> entities = new ArrayList<>();
        NewSmartEntity entity = new NewSmartEntity();
        entity.setIs_block(false);
        entity.setText(query);
        entities.add(entity);
        SearchCollectActivity.launch(context, JSON.toJSONString(entities), 0);
    }

    public static void openSearch(Context context, String suggestion, int clickTime) {
        // Here the suggestion is already serialized, so it is passed through as is, unlike in the
        // two-argument overload.
        SearchCollectActivity.launch(context, suggestion, clickTime);
    }

    public static void openSearchResult(Activity activity, String suggestion, int clickTime) {
        SearchCollectActivity.launch(activity, suggestion, clickTime);
    }

    public static void openSmart(Activity activity, String suggestion, int clickTime) {
        SearchCollectActivity.launch(activity, suggestion, clickTime);
    }

    public static void openBlockedList(Context context, String suggestion, int clickTime) {
        // Opens the same SearchCollectActivity results page as openSearchResult and openSmart,
        // with the arguments unchanged.
        SearchCollectActivity.launch(context, suggestion, clickTime);
    }

    public static void openTagSearch(Activity activity, String key) {
        // The key is treated as free text and wrapped by openSearch(Context, String).
        openSearch(activity, key);
    }

    // ==================== Structured search and timeline ====================

    public static void openStructureSearch(Context context, String structureQuery, String title) {
        StructureSearchActivity.launch(context, structureQuery, title);
    }

    public static void open(Context context, String structureQuery, String title) {
        // With two Strings, open and navigate go to structured search and not to the detail page.
        // The compiler picks the overload from the argument types.
        StructureSearchActivity.launch(context, structureQuery, title);
    }

    public static void navigate(Context context, String structureQuery, String title) {
        StructureSearchActivity.launch(context, structureQuery, title);
    }

    /**
     * The "see all" of the summary timeline: the object's timeline on the detail page's color.
     */
    public static void openStructureSearch(Context context, String objKey, int bgColor) {
        // An int third argument selects this overload over the two-String one, so a call that
        // passes a color opens TimelineActivity.
        TimelineActivity.start(context, objKey, bgColor);
    }

    // ==================== Login, agreement and web pages ====================

    public static void navigate(Context context, boolean isBack) {
        // navigate with a boolean starts the login screen, with isBack handed over unchanged.
        LoginActivity.startActivity(context, isBack);
    }

    public static void openAgreement(Activity activity) {
        BrowserActivity.startBrowser(activity, AGREEMENT_URL);
    }

    public static void openUrl(Context context, String url) {
        BrowserActivity.startBrowser(context, url);
    }

    // ==================== Music player ====================

    public static void openPlayer(Context context) {
        // openPlayer, openMusicPlayer and openPlaying each start MusicPlayerActivity with a plain
        // Intent that carries no extras.
        context.startActivity(new Intent(context, MusicPlayerActivity.class));
    }

    public static void openMusicPlayer(Context context) {
        context.startActivity(new Intent(context, MusicPlayerActivity.class));
    }

    public static void openPlaying(Context context) {
        context.startActivity(new Intent(context, MusicPlayerActivity.class));
    }

    // ==================== Mine menu ====================

    /**
     * resId is R.id.ll_collection, R.id.ll_history or R.id.ll_repeat.
     */
    public static void startRecordList(Context context, int resId) {
        // All three menu rows lead to one screen, and the clicked row's id is passed through
        // unchanged.
        CollectionActivity.start(context, resId);
    }

    public static void startPersonalInterest(Context context) {
        UserInterestActivity.start(context);
    }

    public static void startPersonInfo(Context context) {
        // PersonInfoActivity and AboutActivity are started with a plain Intent built here, not
        // through a start helper.
        context.startActivity(new Intent(context, PersonInfoActivity.class));
    }

    public static void startFeedback(Context context) {
        FeedbackActivity.start(context);
    }

    public static void startSystemSetting(Context context) {
        SystemSettingActivity.start(context);
    }

    public static void startAbout(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    public static void startMyComments(Context context) {
        CommitActivity.start(context);
    }

    public static void startMyPraise(Context context) {
        PraiseActivity.start(context);
    }

    /**
     * The letters screen gets the signed-in user's info as extra "user_info".
     */
    public static void startPersonalLetter(Context context, PersonalLetterEntity.DataBean.UserInfoBean userInfo) {
        Intent intent = new Intent(context, PersonLetterActivity.class);
        // The key must match the one PersonLetterActivity reads. putExtra accepts the bean only as
        // a Serializable or Parcelable.
        intent.putExtra("user_info", userInfo);
        context.startActivity(intent);
    }

    public static void toLetterDetail(Context context, PersonalLetterEntity.DataBean letter) {
        // The letter bean is handed to the detail screen's start helper as is.
        PersonLetterDetailActivity.start(context, letter);
    }
}
