/*
 * Binds the rows of a main-channel list and picks one of three layouts by item type: a composite
 * content row, a three-column grid of text entries, or an inline phone login form. For a content
 * row, convert runs every bind method in a fixed order. Each bind method shows or hides its own
 * section depending on whether the item carries data for it, and most of them also touch the
 * shared message line, so the last one with data decides its visibility. The image, video and
 * audio carousels feed ViewPager adapters with at most six pages and draw one dot per page. The
 * login form sends code and login requests through ApiService on an IO thread, handles the replies
 * on the main thread, and runs a countdown on the code button.
 */
package com.cylavio.zhss.adapter;

import android.app.Activity;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.bean.FeactionEntity;
import com.cylavio.zhss.bean.ImageEntity;
import com.cylavio.zhss.bean.ImageObjectEntity;
import com.cylavio.zhss.bean.MainChannelTextEntity;
import com.cylavio.zhss.bean.MusicEntity;
import com.cylavio.zhss.bean.OtherObjectContentEntity;
import com.cylavio.zhss.bean.PlayerEntity;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.media.PlaylistManager;
import com.cylavio.zhss.service.MusicPlayerService;
import com.cylavio.zhss.util.ClickUtils;
import com.cylavio.zhss.util.CommonUtils;
import com.cylavio.zhss.util.DensityUtils;
import com.cylavio.zhss.util.DeviceUtils;
import com.cylavio.zhss.util.KeyboardUtils;
import com.cylavio.zhss.util.ToastUtils;
import com.cylavio.zhss.util.VideoUtils;
import com.cylavio.zhss.view.FlowLayout;
import com.cylavio.zhss.view.LineFlowLayout;
import com.cylavio.zhss.view.RecyclerViewDivider;
import com.cylavio.zhss.widget.SquareLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MainChannelAdapter extends BaseMultiItemQuickAdapter<MainChannelTextEntity, BaseViewHolder> {

  public static final int TYPE_FLOW = 0;
  public static final int TYPE_GRID = 1;
  public static final int TYPE_INSERT = 2;
  /**
   * Shared by every login row. It is created on the first code tap and reused after that, so it
   * keeps updating the button it was built with.
   */
  ResendTimer resendTimer;
  View contentView;
  /**
   * Carousel page indexes. Each one is reset to 0 whenever its carousel is rebound with data.
   */
  int imgPageIndex = 0;
  int playerPageIndex = 0;
  int audioPageIndex = 0;
  /**
   * The listeners are held for the page listeners and subscribers, which each receive this
   * adapter. The feaction and audio listeners stay null until their setters are called.
   */
  TabSelectListener tabListener;
  FeactionClickListener feactionListener;
  AudioObjectListener audioObjectListener;

  /**
   * BaseMultiItemQuickAdapter reads each item's type and inflates the layout registered for that
   * type below.
   */
  public MainChannelAdapter(List<MainChannelTextEntity> data, TabSelectListener tabListener) {
    super(data);
    this.tabListener = tabListener;

    addItemType(TYPE_FLOW, R.layout.item_main_channel_flow);
    addItemType(TYPE_GRID, R.layout.item_main_channel_gride);
    addItemType(TYPE_INSERT, R.layout.item_mainchannel_insert_layout);
  }

  @Override protected void convert(BaseViewHolder helper, MainChannelTextEntity item) {
    switch (helper.getItemViewType()) {
      // Order matters here. bindMessage shows the message line when there is a message, later
      // binders that find data hide it again, and bindImageObject shows it, so the last binder
      // with data decides whether it stays.
      case TYPE_FLOW:
        bindMessage(helper, item);
        bindTextFlow(helper, item);
        bindOtherObject(helper, item);
        bindFectionTab(helper, item);
        bindImgChannel(helper, item);
        bindPlayerChannel(helper, item);
        bindAudioChannel(helper, item);
        bindImageObject(helper, item);
        bindVideoObject(helper, item);
        bindAudioObject(helper, item);
        bindShortText(helper, item);
        bindArticle(helper, item);
        break;
      case TYPE_GRID:
        List<TextEntity> children3 = item.getTextEntities();
        // With no entries, the row returns early and sets no grid adapter.
        if (children3.size() == 0) {
          return;
        }
        RecyclerView gridRl = helper.getView(R.id.rlv_content_gride);
        gridRl.setAdapter(new GridAdapter(R.layout.item_gride_channel, children3));
        // Three columns, so 7 entries fill rows of 3, 3 and 1.
        gridRl.setLayoutManager(new GridLayoutManager(mContext, 3));
        break;
      case TYPE_INSERT:
        Button btnCode = helper.getView(R.id.btn_code); // 发送验证码按钮
        EditText etCode = helper.getView(R.id.et_code); // 验证码输入框
        EditText etUserName = helper.getView(R.id.et_user_name); // 用户名输入框
        Button btnLogin = helper.getView(R.id.btn_login);
        btnCode.setOnClickListener(view -> {
          // A tap within 1000 ms of the previous one is dropped by ClickUtils.isFastClick.
          if (ClickUtils.isFastClick(btnCode, 1000)) {
            return;
          }
          // 60,000 ms counted in 1,000 ms ticks gives about 60 updates of the button text before
          // onFinish.
          if (resendTimer == null) {
            resendTimer = new ResendTimer(60000, 1000, btnCode);
          }
          requestSmsCode(etUserName, etCode);
        });

        btnLogin.setOnClickListener(v -> {
          // Same 1000 ms guard as the code button, so a double tap sends one login request.
          if (ClickUtils.isFastClick(btnLogin, 1000)) {
            return;
          }
          requestLogin(etUserName, etCode, btnLogin, helper);
        });
        break;
    }
  }

  private void bindMessage(BaseViewHolder helper, MainChannelTextEntity item) {
    // setGone(id, true) shows the view and setGone(id, false) makes it GONE, as BaseViewHolder
    // defines. A null message hides the line.
    if (item.getMessage() == null) {
      helper.setGone(R.id.message_tv, false);
    } else {
      helper.setGone(R.id.message_tv, true);
      TextView tvTitle = helper.getView(R.id.message_tv);
      tvTitle.setText(item.getMessage());
    }
  }

  private void bindTextFlow(BaseViewHolder helper, MainChannelTextEntity item) {
    List<TextEntity> textEntities = item.getTextEntities();
    // Text entries show as a vertical list and hide the message line. An empty list hides only the
    // text section and leaves the message line as bindMessage set it.
    if (textEntities.size() > 0) {
      helper.setGone(R.id.message_tv, false);
      helper.setGone(R.id.ll_text_flow, true);
      RecyclerView flowRecyclerView = helper.getView(R.id.rlv_text_flow);
      MainChannelObjectAdapter adapter = new MainChannelObjectAdapter(textEntities);
      flowRecyclerView.setAdapter(adapter);
      flowRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    } else {
      helper.setGone(R.id.ll_text_flow, false);
    }
  }

  private void bindOtherObject(BaseViewHolder helper, MainChannelTextEntity item) {
    List<OtherObjectContentEntity> otherObjectEntities = item.getOtherObjectEntities();
    RecyclerView objectRecyclerView = helper.getView(R.id.other_object_horizontal_rl);
    // An empty list hides the whole horizontal strip container.
    if (otherObjectEntities.size() > 0) {
      helper.setGone(R.id.other_object_horizontal_ll, true);
      // Recycled views keep their item decorations, so a tag keyed by the view id records that the
      // divider was added. Without it, every rebind would stack another divider.
      if (objectRecyclerView.getTag(R.id.other_object_horizontal_rl) == null) {
        objectRecyclerView.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, R.mipmap.channel_line));
        objectRecyclerView.setTag(R.id.other_object_horizontal_rl, Boolean.TRUE);
      }
      MainChannelObjectHorizontalAdapter objectHorizontalAdapter = new MainChannelObjectHorizontalAdapter(otherObjectEntities);
      objectRecyclerView.setAdapter(objectHorizontalAdapter);
      objectRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    } else {
      helper.setGone(R.id.other_object_horizontal_ll, false);
    }
  }

  /**
   * 栏目分类
   */
  private void bindFectionTab(BaseViewHolder helper, MainChannelTextEntity item) {
    FlowLayout layout = (LineFlowLayout) helper.getView(R.id.fection_tab_layout);
    // Only entries with non-empty search text become tabs. If none are left, the whole tab block
    // is hidden.
    List<FeactionEntity> feactions = filterFeactions(item);
    if (feactions.size() > 0) {
      helper.setGone(R.id.fection_tab_ll, true);
      SuggestionTabAdapter adapter = new SuggestionTabAdapter(this, mContext, feactions);
      layout.setAdapter(adapter);
    } else {
      helper.setGone(R.id.fection_tab_ll, false);
    }
  }

  private void bindImgChannel(BaseViewHolder helper, MainChannelTextEntity item) {
    ViewPager vpChannelImg = helper.getView(R.id.vp_img_channel);
    TextView tvTabImg = helper.getView(R.id.tv_img_channel_title);
    LinearLayout llDot = helper.getView(R.id.ll_dot_img);

    // MainChannelCallback gives text entries only to a group's first "object" row, never to an
    // image row, so every image takes its header from the row's message.
    List<String> img = item.getImg();
    // No images hides the carousel and returns before the page index is reset.
    if (img.size() == 0) {
      helper.setGone(R.id.ll_img_channel, false);
      return;
    }
    // Each rebind with images starts the carousel at its first page.
    imgPageIndex = 0;
    helper.setGone(R.id.ll_img_channel, true);
    helper.setGone(R.id.message_tv, false);
    if (item.getMessage() != null) {
      tvTabImg.setText(item.getMessage());
    }

    // The pager adapter gets this list while it is still empty. The list is filled below and then
    // announced with notifyDataSetChanged.
    List groups = new ArrayList<>();

    MainChannelImgPagerAdapter adapter = new MainChannelImgPagerAdapter(mContext, groups);
    vpChannelImg.setAdapter(adapter);
    List<ImageEntity> imageEntityList = new ArrayList<>();
    for (int j = 0; j < img.size(); j++) {
      ImageEntity entity = new ImageEntity();
      entity.setImgHead(item.getMessage());
      entity.setUrl(img.get(j));
      imageEntityList.add(entity);
    }

    // At most six images are shown. For example, 9 images give 6 pages and 6 dots, and 4 images
    // give 4 of each.
    if (imageEntityList.size() > 6) {
      groups.addAll(imageEntityList.subList(0, 6));
    } else {
      groups.addAll(imageEntityList);
    }

    adapter.notifyDataSetChanged();
    drawDots(llDot, groups, R.drawable.dot_selector_hot);
    vpChannelImg.addOnPageChangeListener(new MainChannelPageListener(this, llDot));
  }

  private void bindPlayerChannel(BaseViewHolder helper, MainChannelTextEntity item) {
    ViewPager vpPlayerChannel = helper.getView(R.id.vp_player_channel);
    TextView tvTabChanel = helper.getView(R.id.tv_player_channel_title);
    LinearLayout llDot = helper.getView(R.id.ll_dot_player);

    List<String> video = item.getVideo();
    if (video.size() == 0) {
      helper.setGone(R.id.ll_player_channel, false);
      return;
    }
    // Each rebind with videos starts this carousel at page 0.
    playerPageIndex = 0;
    helper.setGone(R.id.ll_player_channel, true);
    helper.setGone(R.id.message_tv, false);
    if (item.getMessage() != null) {
      tvTabChanel.setText(item.getMessage());
    }

    List<PlayerEntity> playerEntityList = new ArrayList<>();

    List<List<PlayerEntity>> groups = new ArrayList<>();
    List<List<PlayerEntity>> viewGroups = new ArrayList<>();

    // viewGroups is handed to the adapter empty, filled below, then notified.
    MainChannelVideoPagerAdapter videoAdapter = new MainChannelVideoPagerAdapter(mContext, viewGroups);
    vpPlayerChannel.setAdapter(videoAdapter);

    for (int j = 0; j < video.size(); j++) {
      PlayerEntity entity = new PlayerEntity();
      entity.setVideoUrl(video.get(j));
      playerEntityList.add(entity);
    }

    // Videos are grouped by CommonUtils.partition with size 2, and each resulting group becomes
    // one pager page.
    groups.addAll(CommonUtils.partition(playerEntityList, 2));

    // Only the first six groups become pages. If partition yields 8 groups, the last two are
    // dropped and six dots are drawn.
    if (groups.size() > 6) {
      viewGroups.addAll(groups.subList(0, 6));
    } else {
      viewGroups.addAll(groups);
    }

    videoAdapter.notifyDataSetChanged();
    drawDots(llDot, viewGroups, R.drawable.dot_selector_news);
    vpPlayerChannel.addOnPageChangeListener(new ChannelPageChangeListener(this, llDot));
  }

  private void bindAudioChannel(BaseViewHolder helper, MainChannelTextEntity item) {
    ViewPager vpAudioChannel = helper.getView(R.id.vp_audio_channel);
    TextView tvAudioChannel = helper.getView(R.id.tv_audio_channel_title);
    LinearLayout llDotAudio = helper.getView(R.id.ll_dot_audio);

    List<String> audio = item.getAudio();
    if (audio.size() == 0) {
      helper.setGone(R.id.ll_audio_channel, false);
      return;
    }
    // Each rebind with audio starts this carousel at page 0.
    audioPageIndex = 0;
    helper.setGone(R.id.ll_audio_channel, true);
    helper.setGone(R.id.message_tv, false);
    if (item.getMessage() != null) {
      tvAudioChannel.setText(item.getMessage());
    }

    List<MusicEntity> musicList = new ArrayList<>();

    List<List<MusicEntity>> groups = new ArrayList<>();
    List<List<MusicEntity>> viewGroups = new ArrayList<>();

    MainChannelAudioPagerAdapter audioAdapter =
        new MainChannelAudioPagerAdapter(mContext, viewGroups);
    vpAudioChannel.setAdapter(audioAdapter);

    // As in bindImgChannel, every track takes its title from the row's message: the parser gives
    // an audio row no text entries.
    for (int i = 0; i < audio.size(); i++) {
      MusicEntity entity = new MusicEntity();
      entity.setTitle(item.getMessage());
      entity.setAudioUrl(audio.get(i));
      musicList.add(entity);
    }

    // Tracks are grouped by CommonUtils.partition with size 3. MainChannelAudioPagerAdapter shows
    // each group as one page laid out as a three-column grid.
    groups.addAll(CommonUtils.partition(musicList, 3));

    // Same six-page cap as the other carousels, which drawDots also enforces.
    if (groups.size() > 6) {
      viewGroups.addAll(groups.subList(0, 6));
    } else {
      viewGroups.addAll(groups);
    }

    audioAdapter.notifyDataSetChanged();
    drawDots(llDotAudio, viewGroups, R.drawable.dot_selector_hot);

    vpAudioChannel.addOnPageChangeListener(new MainChannelPageChangeListener(this, llDotAudio));
  }

  private void bindImageObject(BaseViewHolder helper, MainChannelTextEntity item) {
    List<ImageObjectEntity> imageObjectEntities = item.getImageObjectEntities();
    // The first entry's c_name titles the whole list. Unlike the other content binders, this one
    // shows the message line instead of hiding it.
    if (imageObjectEntities.size() > 0) {
      ImageObjectEntity entity = imageObjectEntities.get(0);
      helper.setGone(R.id.ll_img_object_channel, true);
      helper.setGone(R.id.message_tv, true);
      TextView objectTitle = helper.getView(R.id.tv_cname_image);
      objectTitle.setText(entity.getC_name());
      RecyclerView objectRv = helper.getView(R.id.rl_img_object_channel);
      objectRv.setAdapter(new MainChannelImageObjectAdapter(imageObjectEntities));
      objectRv.setLayoutManager(new LinearLayoutManager(mContext));
    } else {
      helper.setGone(R.id.ll_img_object_channel, false);
    }
  }

  private void bindVideoObject(BaseViewHolder helper, MainChannelTextEntity item) {
    List<ImageObjectEntity> videoObjectEntities = item.getVideoObjectEntities();
    if (videoObjectEntities.size() > 0) {
      helper.setGone(R.id.message_tv, false);
      helper.setGone(R.id.ll_video_object_channel, true);
      helper.setGone(R.id.label_layout, true);
      JzvdStd videoPlayer = helper.getView(R.id.video_object_iv);
      // Only the first video object is played, even when the list holds more.
      ImageObjectEntity entity = videoObjectEntities.get(0);
      SquareLinearLayout layout = helper.getView(R.id.square_layout);
      // setWidthHeightScale(0.564f) fixes the proportion of the player's box.
      layout.setWidthHeightScale(0.564f);
      TextView titleView = helper.getView(R.id.tv_cname_one_video);
      titleView.setText(entity.getC_name());

      VideoUtils.setupPlayer(videoPlayer, entity.getViedos(), entity.getName());

      LinearLayout labelLayout = helper.getView(R.id.label_layout);
      // The label tap passes this entity to a listener that also holds this adapter.
      labelLayout.setOnClickListener(new MainChannelObjectClickListener(this, entity));
    } else {
      helper.setGone(R.id.ll_video_object_channel, false);
      helper.setGone(R.id.label_layout, false);
    }
  }

  private void bindAudioObject(BaseViewHolder helper, MainChannelTextEntity item) {
    List<ImageObjectEntity> audioObjectEntities = item.getAudioObjectEntities();
    if (audioObjectEntities.size() > 0) {
      helper.setGone(R.id.message_tv, false);
      helper.setGone(R.id.rl_audio_object_channel, true);
      RecyclerView audioObjectRv = helper.getView(R.id.rl_audio_object_channel);
      List<ImageObjectEntity> subAudioObjectEntities = audioObjectEntities;
      // At most three audio objects are shown. subList gives a view of the item's first three
      // entries, not a copy.
      if (subAudioObjectEntities.size() > 3) {
        subAudioObjectEntities = audioObjectEntities.subList(0, 3);
      }
      BaseQuickAdapter audioObjectAdapter = new MainChannelAudioObjectAdapter(
          R.layout.item_main_channel_audio_object, subAudioObjectEntities);
      audioObjectRv.setAdapter(audioObjectAdapter);
      //默认播放列
      PlaylistManager defaultPlayList = MusicPlayerService.getPlayList(mContext);
      // Taps on the child views registered in MainChannelAudioObjectAdapter.convert reach this
      // listener together with the service's play list.
      audioObjectAdapter.setOnItemChildClickListener(
          new MainChannelAudioItemClickListener(this, defaultPlayList));
      audioObjectRv.setLayoutManager(new LinearLayoutManager(mContext));
    } else {
      helper.setGone(R.id.rl_audio_object_channel, false);
    }
  }

  private void bindShortText(BaseViewHolder helper, MainChannelTextEntity item) {
    List<TextEntity> shortTextEntities = item.getShortTextEntities();
    if (shortTextEntities.size() > 0) {
      helper.setGone(R.id.message_tv, false);
      helper.setGone(R.id.short_text_ll, true);
      RecyclerView shortTextRv = helper.getView(R.id.short_text_rl);
      // Same tag guard as in bindOtherObject, so a recycled list gets one divider.
      if (shortTextRv.getTag(R.id.short_text_rl) == null) {
        shortTextRv.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, R.mipmap.channel_line));
        shortTextRv.setTag(R.id.short_text_rl, Boolean.TRUE);
      }
      // Short texts use the article_zero item layout.
      MainChannelShortTextObjectAdapter shortTextObjectAdapter = new MainChannelShortTextObjectAdapter(R.layout.item_main_channel_article_zero, shortTextEntities);
      shortTextRv.setAdapter(shortTextObjectAdapter);
      shortTextRv.setLayoutManager(new LinearLayoutManager(mContext));
    } else {
      helper.setGone(R.id.short_text_ll, false);
    }
  }

  private void bindArticle(BaseViewHolder helper, MainChannelTextEntity item) {
    List<TextEntity> articleEntities = item.getArticleEntities();
    if (articleEntities.size() > 0) {
      helper.setGone(R.id.message_tv, false);
      helper.setGone(R.id.article_ll, true);
      RecyclerView articleRv = helper.getView(R.id.article_rl);
      // Same tag guard again, keeping one divider per recycled article list.
      if (articleRv.getTag(R.id.article_rl) == null) {
        articleRv.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL, R.mipmap.channel_line));
        articleRv.setTag(R.id.article_rl, Boolean.TRUE);
      }
      articleRv.setAdapter(new MainChannelObjectAdapter(articleEntities));
      articleRv.setLayoutManager(new LinearLayoutManager(mContext));
    } else {
      helper.setGone(R.id.article_ll, false);
    }
  }

  private void requestLogin(EditText etUserName, EditText etCode, Button btnLogin,
      BaseViewHolder helper) {
    // mContext must be an Activity here, because the keyboard is hidden through it and the cast
    // throws ClassCastException otherwise.
    KeyboardUtils.hide((Activity) mContext);
    String phone = etUserName.getText().toString();
    String smsCode = etCode.getText().toString();
    // Empty fields stop with a toast before the button is disabled or any request is sent.
    if (TextUtils.isEmpty(phone)) {
      ToastUtils.showToast(mContext, "用户名不能为空");
      return;
    }
    if (TextUtils.isEmpty(smsCode)) {
      ToastUtils.showToast(mContext, "验证码不能为空");
      return;
    }
    // The login button becomes unclickable before the request, so further taps cannot send a
    // second login. The button is handed to the response subscriber.
    btnLogin.setClickable(false);
    ApiService service = ApiClient.createService(ApiService.class);
    String os = DeviceUtils.getDeviceIdentifier(mContext);
    int cliType = 0;
    String netType = DeviceUtils.getNetworkType(mContext);
    String devFact = DeviceUtils.getDeviceId(mContext);
    String model = DeviceUtils.getVersionName(mContext);
    String osVer = DeviceUtils.getOsVersion(mContext);
    // Sent with client type 0, two zero arguments and an empty string. The request runs on an IO
    // thread, and LoginResponseSubscriber receives the result on the main thread along with the
    // row's holder and the button.
    service.loginByPhone(phone, smsCode, os, cliType, osVer, 0, 0, "")
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new LoginResponseSubscriber(this, mContext, helper, btnLogin));
  }

  private void requestSmsCode(EditText etUserName, EditText etCode) {
    final String phone = etUserName.getText().toString();
    // An empty number shows a toast and neither starts the countdown nor sends a request.
    if (TextUtils.isEmpty(phone)) {
      ToastUtils.showToast(mContext, "手机号不能为空");
      return;
    }
    // The countdown starts once the number passes the check, before the code request is sent.
    if (resendTimer != null) {
      resendTimer.start();
    }
    etCode.requestFocus();
    ApiService apiService = ApiClient.createService(ApiService.class);
    apiService.getLoginMsg(phone)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MainChannelSubscriber(this, mContext));
  }

  public void setFeactionListener(FeactionClickListener feactionListener) {
    this.feactionListener = feactionListener;
  }

  /**
   * Returns a new list that is empty when the item has null or no entries, so callers check only
   * its size.
   */
  private List<FeactionEntity> filterFeactions(MainChannelTextEntity entity) {
    List<FeactionEntity> feactions = new ArrayList<>();
    if (entity.getFeactionEntities() != null && entity.getFeactionEntities().size() > 0) {
      for (FeactionEntity feaction : entity.getFeactionEntities()) {
        if (!TextUtils.isEmpty(feaction.getSearch_text())) {
          feactions.add(feaction);
        }
      }
    }
    return feactions;
  }

  public void setAudioObjectListener(AudioObjectListener audioObjectListener) {
    this.audioObjectListener = audioObjectListener;
  }

  /**
   * 绘制小圆点
   */
  private void drawDots(LinearLayout llayout, List groups, int adpress) {
    // Old dots are removed first, so rebinding a recycled row does not add a second set.
    llayout.removeAllViews();
    // At most six dots, matching the six-page cap. For example, 8 groups still draw 6 dots.
    for (int i = 0; i < (groups.size() < 6 ? groups.size() : 6); i++) {
      View view = new View(mContext);
      view.setBackgroundResource(adpress);
      view.setEnabled(false);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          DensityUtils.dp2px(mContext, 4), DensityUtils.dp2px(mContext, 4));
      // Dots are 4 dp squares with a 5 dp gap before every dot except the first.
      if (i != 0) params.leftMargin = DensityUtils.dp2px(mContext, 5);
      // Only the first dot starts enabled, matching the page index reset to 0.
      view.setEnabled(i == 0);
      llayout.addView(view, params);
    }
  }

  public interface TabSelectListener {
    void removeInsertedItem(int position);
  }

  public interface AudioObjectListener {
    void onAudioObjectClick(ImageObjectEntity audio, boolean isReplay);
  }

  public interface FeactionClickListener {
    void onFeactionClick(FeactionEntity feactionEntity);
  }

  /**
   * Countdown that disables the given button and shows the remaining seconds on each tick, then
   * re-enables it with its normal text.
   */
  class ResendTimer extends CountDownTimer {

    Button button;

    private ResendTimer(long millisInFuture, long countDownInterval, Button button) {
      super(millisInFuture, countDownInterval);
      this.button = button;
    }

    @Override public void onTick(long l) {
      if (button != null) {
        button.setEnabled(false);
        // Integer division rounds down, so 59,400 ms left shows "59".
        String time = String.valueOf(l / 1000);
        String text = mContext.getResources().getString(R.string.resend_verification_code, time);
        button.setText(text);
      }
    }

    @Override public void onFinish() {
      if (button != null) {
        button.setEnabled(true);
        button.setText(R.string.resend_verification_code_normal);
      }
    }
  }
}
