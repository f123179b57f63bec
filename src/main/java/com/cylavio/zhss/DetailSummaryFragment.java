/*
 * Shows the summary tab of a detail screen, using data already loaded by the host
 * NewDetailActivity. It renders either an article (an HTML page in a WebView, or plain or remotely
 * fetched text) or a list of structured body items, with a header for article content and a footer
 * for paged comments. Content loads only after both initViews has built the views and the fragment
 * has become visible with no data yet; loadIfReady checks both conditions. Each network call runs
 * on the RxJava io scheduler and returns on the main thread to a separate callback class that
 * receives this fragment. Praise, collect and share clicks update local state and icons before
 * sending their requests.
 */
package com.cylavio.zhss;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.cylavio.zhss.adapter.DetailImagesDetailAdapter;
import com.cylavio.zhss.adapter.DetailPagerAdapter;
import com.cylavio.zhss.adapter.DetailSummaryNewAdapter;
import com.cylavio.zhss.adapter.HotCommitAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.api.ResourceClient;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.DetailDataEntity;
import com.cylavio.zhss.bean.DetailImagesEntity;
import com.cylavio.zhss.bean.HotCommitEntity;
import com.cylavio.zhss.bean.ImageEntity;
import com.cylavio.zhss.bean.Song;
import com.cylavio.zhss.util.DialogUtil;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.StringUtils;
import com.cylavio.zhss.util.ToastUtils;
import com.cylavio.zhss.view.ExpandableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Acts as the comment list's load-more listener through SmartRefreshLayout and as the adapter's
 * article-click listener.
 */
public class DetailSummaryFragment extends BaseFragment implements OnLoadMoreListener, DetailSummaryNewAdapter.ArticleClickListener {
    public static final String LOG_TAG = "SummaryFragment-->";

    @BindView(R.id.summary_layout)
    RelativeLayout backLayout;

    @BindView(R.id.rl_watch_commit)
    RelativeLayout rlWatchCommit;
    @BindView(R.id.tv_commit_num)
    TextView tvCommitNum;
    @BindView(R.id.tv_to_commit)
    TextView tvToCommit;

    @BindView(R.id.rl_body)
    RecyclerView rlBody;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * These views sit in the inflated header and footer rather than the fragment layout, so
     * ButterKnife cannot bind them; initRecyclerViews assigns them.
     */
    private RecyclerView hotCommitList;
    ProgressBar progressBar;
    LinearLayout hotCommitLayout;

    /**
     * Lives in the list header; both teardown paths set it to null.
     */
    private BridgeWebView webView;
    /**
     * Read from the "obj_key" argument; the comment, praise, collect and image requests here all
     * send it as the object key.
     */
    private String objKey;
    /**
     * One-based page of comments. onLoadMore increments it, and a successful comment edit resets
     * it to 1.
     */
    int pageIndex = 1;
    private Unbinder unbinder;
    private NewDetailActivity activity;
    private DetailDataEntity detailData;
    private DetailSummaryNewAdapter summaryAdapter;
    private List<DetailDataEntity.BodyBean> bodyList;

    HotCommitEntity hotCommitEntity;
    HotCommitAdapter hotCommitAdapter;
    List<HotCommitEntity.DataBean> hotCommits;
    DetailImagesDetailAdapter imagesAdapter;
    private ShareListener shareListener;

    /**
     * Set by initRecyclerViews; loadIfReady needs this and visibleToUser both true before showing
     * content.
     */
    private boolean initialized;
    private boolean visibleToUser;
    /**
     * Recorded when the WebView starts loading an HTML article.
     */
    long lastRenderTime;
    /**
     * Flipped on each click before the request is sent, so the icon and the value sent both
     * reflect the new state.
     */
    boolean praised = false;
    boolean collected = false;
    boolean autoLoad = true;
    /**
     * Page of images already shown; loadMoreImages increments it before requesting, so the first
     * extra request asks for page 2.
     */
    private int imagePage = 1;

    ExpandableTextView infoText;

    @BindView(R.id.iv_detail_praise)
    ImageView ivDetailPraise;

    @BindView(R.id.iv_detail_collection)
    ImageView ivDetailCollection;

    /**
     * Set by smoothScrollTo when the target lies below the last visible child, where
     * smoothScrollToPosition alone may stop with the item at the bottom edge.
     */
    int pendingScrollPosition;
    boolean scrollPending;

    /**
     * onActivityResult reloads comments only when this request code comes back with
     * RESULT_COMMIT_OK.
     */
    public static final int REQUEST_EDIT_COMMIT = 1003;
    public static final int RESULT_COMMIT_OK = 1004;

    @OnClick({R.id.iv_detail_share, R.id.iv_detail_praise,
            R.id.iv_detail_collection, R.id.rl_watch_commit, R.id.tv_to_commit})
    public void onClick(View view) {
        // Share needs setShareListener to have been called first. Praise and collect swap the icon
        // from the old flag, then flip the flag, so the request carries the new state. Watching
        // comments scrolls to the footer: the header is at position 0 and body items fill 1 to
        // size, so with 3 body items the footer is position 4.
        switch (view.getId()) {
            case R.id.iv_detail_share:
                shareListener.onShare();
                break;
            case R.id.iv_detail_praise:
                if (!praised) {
                    ivDetailPraise.setBackgroundResource(R.mipmap.praise_orange);
                } else {
                    ivDetailPraise.setBackgroundResource(R.mipmap.detail_praise_1);
                }
                praised = !praised;
                sendPraiseToggle();
                break;
            case R.id.iv_detail_collection:
                if (!collected) {
                    ivDetailCollection.setBackgroundResource(R.mipmap.collection_orange);
                } else {
                    ivDetailCollection.setBackgroundResource(R.mipmap.detail_collection_1);
                }
                collected = !collected;
                sendCollectToggle();
                break;
            case R.id.rl_watch_commit:
                smoothScrollTo(rlBody, bodyList.size() + 1);
                break;
            case R.id.tv_to_commit:
                // Started for a result so that posting a comment triggers a reload in
                // onActivityResult.
                Intent intent = new Intent(getActivity(), EditCommitActivity.class);
                intent.putExtra(EditCommitActivity.EXTRA_OBJ_KEY, objKey);
                startActivityForResult(intent, REQUEST_EDIT_COMMIT);
                break;
            default:
                activity.onClick(view);
                break;

        }
    }

    /**
     * Sends 1 when the article is now collected and 0 when not; DetailSummaryCallback handles the
     * reply.
     */
    private void sendCollectToggle() {
        int collectedInt = (collected ? 1 : 0);
        ApiClient.createService(ApiService.class)
                .collectArticle(objKey, collectedInt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailSummaryCallback(this, context));
    }

    /**
     * Same scheme as collecting, 1 for liked and 0 for unliked, with a callback that handles the
     * reply.
     */
    private void sendPraiseToggle() {
        int praisedInt = (praised ? 1 : 0);
        ApiClient.createService(ApiService.class)
                .likeArticle(objKey, praisedInt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailSummaryEmptyCallback(this, context));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restarts paging at the first page so the comment list is fetched again from the top
        // after a new comment.
        if (resultCode == RESULT_COMMIT_OK) {
            if (requestCode == REQUEST_EDIT_COMMIT) {
                pageIndex = 1;
                loadComments(pageIndex);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both this and unbindViews null webView after teardown, so whichever runs second skips
        // the WebView cleanup.
        if (webView != null) {
            webView.destroy();
            webView.clearHistory();
            webView.pauseTimers();
            webView = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible moment with no detail data loads anything. Any other call,
        // including becoming visible when detailData is already set, clears visibleToUser, so a
        // later loadIfReady does nothing.
        if (isVisibleToUser && detailData == null) {
            visibleToUser = true;
            loadIfReady();
        } else {
            visibleToUser = false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_summary;
    }

    /**
     * info must be non-null. A "<text/text>" value is a key whose text is fetched from the
     * resource service and set by DetailSummaryTextObserver; any other value is shown directly
     * after trimming.
     */
    private void showArticleInfo(String info) {
        if (info.startsWith("<text/text>")) {
            // The text between the prefix and the next '>' is used as the resource key.
            // "<text/text>abc" gives "abc". A key containing '>' is cut at that character, and
            // with nothing after the prefix the text is empty.
            String[] parts = info.split(">");
            if (parts.length < 2) {
                infoText.setText("");
                return;
            }
            String textContent = parts[1];
            ResourceClient.createService(ApiService.class)
                    .getResourceText(textContent)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DetailSummaryTextObserver(this));
        } else {
            infoText.setText(info.trim());
        }


    }

    /**
     * Needs hotCommitAdapter from initRecyclerViews; shows the empty_commit string in place of the
     * comment list.
     */
    final void showEmptyCommits() {
        View emptyView = View.inflate(context, R.layout.recycleview_empty_view, null);
        TextView tv_show = emptyView.findViewById(R.id.tv_show);
        tv_show.setText(getResources().getString(R.string.empty_commit));
        hotCommitAdapter.setEmptyView(emptyView);
    }

    /**
     * Requests the "images" section at 60 per page; appendImages compares imagePage with the
     * returned total_page to stop paging.
     */
    final void loadMoreImages() {
        imagePage++;
        ApiClient.createService(ApiService.class)
                .getObjectInfo(objKey, "images", imagePage, 60)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailSummaryImagesCallback(this, context));
    }


    /**
     * Builds the body list with a header (info text, WebView, progress bar) and a footer (comment
     * list), each with its own adapter over lists owned here. The host must be a
     * NewDetailActivity, since it is cast without a check.
     */
    private void initRecyclerViews() {
        initialized = true;
        activity = (NewDetailActivity) getActivity();
        bodyList = new ArrayList<>();
        summaryAdapter = new DetailSummaryNewAdapter(bodyList, this);
        rlBody.setAdapter(summaryAdapter);
        rlBody.setLayoutManager(new LinearLayoutManager(context));
        // With no item animator, notifyDataSetChanged and inserts redraw without animation.
        rlBody.setItemAnimator(null);
        // The body adapter takes its layout mode from the host activity's bgColor.
        summaryAdapter.setLayoutMode(activity.bgColor);

        View headView = getLayoutInflater().inflate(R.layout.detail_head_article_view, null);
        infoText = headView.findViewById(R.id.etv_info_detail);
        webView = headView.findViewById(R.id.wv_tree);
        progressBar = headView.findViewById(R.id.prograssBar);

        View footerView = getLayoutInflater().inflate(R.layout.detail_commit_view, null);
        hotCommitList = footerView.findViewById(R.id.rlv_hot_commit);
        hotCommitLayout = footerView.findViewById(R.id.ll_hot_commit);
        hotCommits = new ArrayList<>();
        hotCommitAdapter = new HotCommitAdapter(R.layout.item_hot_commit, hotCommits);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        hotCommitList.setLayoutManager(layoutManager);
        hotCommitList.setAdapter(hotCommitAdapter);

        // The header takes position 0 and the footer follows the body items, which the
        // watch-comments click relies on.
        summaryAdapter.addHeaderView(headView);
        summaryAdapter.addFooterView(footerView);

        rlBody.addOnScrollListener(new DetailSummaryScrollListener(this));
    }

    interface ShareListener {
        void onShare();
    }

    //加载结构化对象
    final void loadPageStructure() {
        // Appends converted body items to bodyList, hands page structures and head to the adapter,
        // redraws, then requests the current comment page.
        buildItems(detailData.body);
        summaryAdapter.setPageStructures(detailData.page_structure);
        summaryAdapter.setHead(detailData.head);
        summaryAdapter.notifyDataSetChanged();
        loadComments(pageIndex);

    }

    private void showDetailContent() {
        // Needs detailData and its head set on the host. For "article" pages only the first body
        // element's _info is used: a "<text/html>" value loads a URL built by
        // ImageUrlUtil.textUrl, anything else goes to the text view. With an empty body nothing is
        // shown. Only the non-article branch fills the body list and requests comments.
        detailData = activity.detailData;
        if (detailData.head.fronttype.equals("article")) {
            List<DetailDataEntity.BodyBean> bodys = detailData.body;
            if (bodys != null && bodys.size() > 0) {
                String info = detailData.body.get(0).article._info;
                if (info.startsWith("<text/html>")) {
                    configureWebView();
                    webView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    String url = ImageUrlUtil.textUrl(info);
                    webView.loadUrl(url);
                    lastRenderTime = System.currentTimeMillis();
                } else {
                    infoText.setVisibility(View.VISIBLE);
                    showArticleInfo(info);
                }
            }
        } else {
            loadPageStructure();
        }

    }

    private void setListeners() {
        // Pull-to-refresh is off and load-more is on, so the refresh layout only drives comment
        // paging through onLoadMore.
        srlRefresh.setEnableRefresh(false);
        srlRefresh.setEnableLoadMore(true);
        srlRefresh.setOnLoadMoreListener(this);
        summaryAdapter.setImageItemListener(new DetailSummaryAdapterListener(this));

        // Registers a pager callback on the host, then asks it to notify the pager. The callback
        // selects the page whose structure name equals the clicked name; the loop does not break,
        // so with two matches at indexes 1 and 3 page 3 ends up selected.
        summaryAdapter.setSeeAllListener((DetailSummaryNewAdapter.SeeAllListener) name -> {
            activity.setViewPagerCallback(pager -> {
                List<DetailDataEntity.PageStructureBean> structures =
                        ((DetailPagerAdapter) pager.getAdapter()).getPageStructures();
                for (DetailDataEntity.PageStructureBean structure : structures) {
                    if (structure.name.equals(name)) {
                        pager.setCurrentItem(structures.indexOf(structure));
                    }
                }
            });
            activity.notifyViewPager();
        });

        // A playing item just opens the player. Otherwise a Song is built only when the item has a
        // link, its id taken from the link by StringUtils.extractAfterTag and its object key
        // falling back to this fragment's objKey when the item key is empty. isData adds it to the
        // playlist; otherwise it plays at once and the list redraws.
        summaryAdapter.setAudioItemListener((audio, isData) -> {
            if (activity != null) {
                if (audio.isPlay) {
                    Navigator.openPlayer(context);
                } else {
                    Song song = new Song();
                    if (!TextUtils.isEmpty(audio.getLink())) {
                        song.setId(StringUtils.extractAfterTag(audio.link));
                        song.setUri(audio.getLink());
                        if (audio.getImg() != null) {
                            song.setBanner(ImageUrlUtil.resourceUrl(audio.getImg()));
                        }
                        if (TextUtils.isEmpty(audio.key)) {
                            song.setObj_key(objKey);
                        } else {
                            song.setObj_key(audio.key);
                        }
                        song.setTitle(audio.title);
                        song.setUserId(PrefsUtils.getString(context, PrefsUtils.userId, (String) null));
                        if (isData) {
                            List<Song> songList = new ArrayList<>();
                            songList.add(song);
                            activity.addToPlaylist(songList);
                            ToastUtils.showToast(context, context.getString(R.string.music_add_list));
                        } else {
                            activity.playSong(song);
                            summaryAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.showToast(context, "歌曲链接不存在!");
                    }
                }
            }
        });

        // Item clicks on a comment: reply, praise or delete.
        hotCommitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HotCommitEntity.DataBean dataBean = (HotCommitEntity.DataBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.tv_message:
                    // Started without a result, so replying does not trigger the reload in
                    // onActivityResult.
                    Intent intent = new Intent(context, EditCommitActivity.class);
                    intent.putExtra(EditCommitActivity.EXTRA_OBJ_KEY, objKey);
                    intent.putExtra(EditCommitActivity.EXTRA_FRIEND_ID, dataBean);
                    startActivity(intent);
                    break;

                case R.id.ll_praise:
                    ImageView imageView = view.findViewById(R.id.iv_praise);
                    TextView textView = view.findViewById(R.id.tv_praise_num);
                    // Assumes the shown praise count is an integer. The count grows by one only on
                    // the first tap, tracked by the icon's selected state, while the praise
                    // request is sent on every tap.
                    int num = Integer.parseInt(textView.getText().toString());
                    if (!imageView.isSelected()) {
                        imageView.setSelected(true);
                        textView.setText(String.valueOf(num + 1));
                    }
                    praiseComment(dataBean.id, dataBean.user.user_id);
                    break;
                case R.id.tv_delete:
                    // The comment is deleted only when the dialog is confirmed; cancelling just
                    // closes it.
                    DialogUtil.showConfirmDialog(context, getString(R.string.delete_confirm),
                            (dialog, which) -> deleteComment(dataBean.id),
                            (dialog, which) -> dialog.cancel());
                    break;

            }
        });
    }

    private void configureWebView() {
        // Enables JavaScript, wide viewport, overview mode and zoom without on-screen controls. On
        // API 19 and lower text zoom is set to 54 percent.
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setBuiltInZoomControls(true);
        ws.setSupportZoom(true);
        if (android.os.Build.VERSION.SDK_INT <= 19) {
            ws.setTextZoom(54);
        }

        // DOM storage stays on while the application cache is turned off, even though its size and
        // path are set.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String cacheDirPath = context.getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAppCacheEnabled(false);
        if (Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB) {
            ws.setDisplayZoomControls(false);
        }

        webView.getSettings().setSavePassword(false);
        // These three names are removed from the WebView's JavaScript interfaces before any page
        // loads.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.removeJavascriptInterface("accessibility");
        // LOAD_NO_CACHE makes every article load fetch from the network; the chrome client gets
        // this fragment.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new DetailSummaryChromeClient(this));
    }

    private void loadIfReady() {
        // Called from both initViews and setUserVisibleHint, so whichever of the two happens
        // second shows the content. If the hint comes before views exist, initViews loads; if
        // views exist first, the hint loads.
        if (initialized && visibleToUser) {
            showDetailContent();
        }
    }

    private void loadComments(int pageNo) {
        // Fetches ten comments per page; DetailSummaryHotCommitCallback handles the response.
        ApiClient.createService(ApiService.class)
                .getArticleComments(objKey, 10, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailSummaryHotCommitCallback(this, context));

    }

    /**
     * Passes the comment id on to HotCommitDeleteCallback along with the request.
     */
    private void deleteComment(String commentId) {
        ApiClient.createService(ApiService.class)
                .deleteArticleComment(objKey, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotCommitDeleteCallback(this, context, commentId));


    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the check. With num_pages 3 and pageIndex 3, the next call
        // makes it 4, ends loading with no more data and sends no request. Before any response
        // hotCommitEntity is null, so the request is always sent.
        pageIndex++;

        if (hotCommitEntity != null) {
            if (pageIndex > hotCommitEntity.num_pages) {
                summaryAdapter.loadMoreEnd();
                srlRefresh.finishLoadMoreWithNoMoreData();
                return;
            }
        }
        loadComments(pageIndex);
    }

    @Override
    public void initViews(View view) {
        // The order matters: views are bound before the adapters are built, the adapters exist
        // before listeners are attached, and only then is content loaded.
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();

        if (bundle != null) {
            objKey = bundle.getString("obj_key");
        }
        initRecyclerViews();
        setListeners();
        loadIfReady();
    }


    @Override
    public void initData() {
    }

    @Override
    public void unbindViews() {
        // Stops loading and clears cache and history before destroying the WebView, then releases
        // the ButterKnife bindings.
        if (webView != null) {
            webView.stopLoading();
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        unbinder.unbind();
    }

    void appendImages(DetailImagesEntity imagesEntity) {
        // New images are appended in place to the adapter's own data list, each link becoming a
        // url and each title a heading. With total_page 2, receiving page 2 tells the summary
        // adapter there is no more data.
        List<ImageEntity> urls = imagesAdapter.getData();
        for (DetailImagesEntity.BodyBean.ImagesBean.ObjectsBean objectsBean : imagesEntity.body.images.objects) {
            ImageEntity imageEntity = new ImageEntity();
            imageEntity.setUrl(objectsBean.link);
            imageEntity.setImgHead(objectsBean.title);
            urls.add(imageEntity);
        }
        if (imagePage >= imagesEntity.body.page_dict.total_page) {
            summaryAdapter.showNoMoreData();
        }
        imagesAdapter.buildUrls(urls);
        imagesAdapter.notifyDataSetChanged();

    }

    /**
     * Each source bean becomes a new bean carrying only its first non-empty section, checked in a
     * fixed order that sets item types 1 to 11. A bean with both video and image becomes type 1
     * with only the video kept. Large cards and associated searches share type 5. Audio, relation
     * stats and related objects count only when fronttype is "object". Beans with no matching
     * section are dropped.
     */
    private void buildItems(List<DetailDataEntity.BodyBean> list) {
        if (list != null && list.size() > 0) {
            for (DetailDataEntity.BodyBean bean : list) {
                DetailDataEntity.BodyBean b = new DetailDataEntity.BodyBean();
                if ((bean.video != null) && bean.video.objects != null && bean.video.objects.size() > 0) {
                    b.video = bean.video;
                    b.item_type_for_adapter = 1;
                    bodyList.add(b);
                    continue;
                }
                if ((bean.short_text != null) && bean.short_text.objects != null && bean.short_text.objects.size() > 0) {
                    b.item_type_for_adapter = 2;
                    b.short_text = bean.short_text;
                    bodyList.add(b);
                    continue;
                }
                if ((bean.image != null) && bean.image.objects != null && bean.image.objects.size() > 0) {
                    b.item_type_for_adapter = 3;
                    b.image = bean.image;
                    bodyList.add(b);
                    continue;
                }
                if ((bean.time_line != null) && bean.time_line.objects != null && bean.time_line.objects.size() > 0) {
                    b.time_line = bean.time_line;
                    b.item_type_for_adapter = 4;
                    bodyList.add(b);
                    continue;
                }
                if (bean.card_area != null) {
                    if (bean.card_area.large_card != null && bean.card_area.large_card.size() > 0) {
                        b.card_area = bean.card_area;
                        b.item_type_for_adapter = 5;
                        bodyList.add(b);
                        continue;
                    }
                    if (bean.card_area.associated_search != null && bean.card_area.associated_search.size() > 0) {
                        b.card_area = bean.card_area;
                        b.item_type_for_adapter = 5;
                        bodyList.add(b);
                        continue;
                    }
                }
                if (bean.audio != null && bean.audio.objects != null && bean.audio.objects.size() > 0 && detailData.head.fronttype.equals("object")) {
                    b.audio = bean.audio;
                    b.item_type_for_adapter = 6;
                    bodyList.add(b);
                    continue;
                }
                if (bean.numbers != null && bean.numbers.size() > 0) {
                    b.numbers = bean.numbers;
                    b.item_type_for_adapter = 7;
                    bodyList.add(b);
                    continue;
                }
                if (bean.imp_rel_objects != null && bean.imp_rel_objects.objects != null && bean.imp_rel_objects.objects.size() > 0) {
                    b.imp_rel_objects = bean.imp_rel_objects;
                    b.item_type_for_adapter = 8;
                    bodyList.add(b);
                    continue;
                }
                if (bean.relation_stat != null && bean.relation_stat.relation_stat != null && bean.relation_stat.relation_stat.size() > 0 && detailData.head.fronttype.equals("object")) {
                    b.relation_stat = bean.relation_stat;
                    b.item_type_for_adapter = 9;
                    bodyList.add(b);
                    continue;
                }
                if (bean.related_objects != null && bean.related_objects.size() > 0 && detailData.head.fronttype.equals("object")) {
                    b.related_objects = bean.related_objects;
                    b.item_type_for_adapter = 10;
                    bodyList.add(b);
                    continue;
                }
                if (bean.imp_similar_objects != null && bean.imp_similar_objects.objects != null && bean.imp_similar_objects.objects.size() > 0) {
                    b.imp_similar_objects = bean.imp_similar_objects;
                    b.item_type_for_adapter = 11;
                    bodyList.add(b);
                }
            }
            // Logs the item count and the whole list as JSON.
            LogUtils.log("dev_user","---->"+bodyList.size()+"    -->"+ JSON.toJSONString(bodyList));
        }
    }

    /**
     * Always sends 1 as the like value, so this only praises and never unpraises.
     */
    private void praiseComment(String commentId, String userId) {
        ApiClient.createService(ApiService.class)
                .likeComment(objKey, 1, commentId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailSummaryCommentPraiseCallback(this, context));
    }

    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    /**
     * Caches the article's objects in the host's map under the article title; the first entry
     * stored for a title is kept.
     */
    @Override
    public void onArticleClick(DetailDataEntity.BodyBean.ArticlesBean articlesBean) {
        //缓存文章标题对应的对象列表
        if (getActivity() instanceof NewDetailActivity) {
            NewDetailActivity activity = (NewDetailActivity) getActivity();
            if (!activity.objectsByKey.containsKey(articlesBean.title)) {
                activity.objectsByKey.put(articlesBean.title, articlesBean.objects);
            }
        }
    }

    void smoothScrollTo(RecyclerView recyclerView, int position) {
        // First and last refer to the adapter positions of the attached children, which are the
        // rows currently laid out.
        final int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        final int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        // A target above the visible rows scrolls there directly. A visible target scrolls by its
        // child's top so it lines up with the top edge: with the first row at position 5 and a
        // target of 7, child 2's top is the distance. A target below is scrolled toward and also
        // recorded as pending.
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }

        } else {
            recyclerView.smoothScrollToPosition(position);
            pendingScrollPosition = position;
            scrollPending = true;
        }
    }
}
