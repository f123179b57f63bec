/*
 * A ViewPager page that shows one channel's feed in a RecyclerView with pull-to-refresh. The
 * channel comes from the "main_channel" argument. initViews binds the views, fills the random
 * item-type pools, builds the adapter and starts a load only when the view exists and the page is
 * visible to the user. A load posts MainChannelRefreshTask after 100 ms. requestChannelData
 * fetches 9 recommendations for the channel type on an IO thread and hands them to
 * MainChannelCallback on the main thread. The package-level helpers let the companion listener and
 * callback classes parse JSON into entities, set item types and insert the extra item.
 */
package com.cylavio.zhss;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.adapter.MainChannelAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.ChannelTypeEntity;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.bean.ImageObjectEntity;
import com.cylavio.zhss.bean.MainChannelTextEntity;
import com.cylavio.zhss.bean.MusicEntity;
import com.cylavio.zhss.bean.TextEntity;
import com.cylavio.zhss.util.ImageUrlUtil;
import com.cylavio.zhss.util.LogUtils;
import com.cylavio.zhss.util.ToastUtils;
import com.cylavio.zhss.util.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainChannelFragment extends BaseFragment implements
        MainChannelAdapter.TabSelectListener {
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srl;
    @BindView(R.id.rlv_channel)
    RecyclerView rlvChannel;
    private Unbinder unbinder;
    /**
     * The refresh counter, randomValue and isFirstLaunch live on the activity, so every channel
     * page reads and changes the same values.
     */
    MainActivity mainActivity;

    /**
     * This same list instance backs the adapter, so every change here must be followed by an
     * adapter notify call.
     */
    List<MainChannelTextEntity> channelList = new ArrayList<>();
    MainChannelAdapter adapter;
    /**
     * A load starts only when viewCreated and visibleToUser are both true; see loadIfVisible.
     */
    private boolean viewCreated;
    private boolean visibleToUser;

    /**
     * Stays null when no arguments were given, and setupRecyclerView then throws
     * NullPointerException on channelType.type; callers must supply "main_channel".
     */
    private ChannelTypeEntity channelType;

    /**
     * 文字条目随机选用的item类型
     */
    private List<Integer> textItemTypes = new ArrayList<>();

    /**
     * 图片条目随机选用的item类型
     */
    private List<Integer> imageItemTypes = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void initViews(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException.
        mainActivity = (MainActivity) getActivity();
        if (getArguments() != null) {
            channelType = (ChannelTypeEntity) getArguments().getSerializable("main_channel");
        }

        // Set before loadIfVisible, so a visible hint that arrived before the view existed
        // triggers the load now.
        viewCreated = true;
        setupRecyclerView();
        loadIfVisible();

        rlvChannel.addOnChildAttachStateChangeListener(new MainChannelAttachListener(this));
    }


    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void unbindViews() {
        unbinder.unbind();
    }

    @Override
    public void initData() {
    }


    /**
     * Inserts a placeholder item of type 2 at index 2 only when the user is not logged in, the
     * activity's refresh count equals its randomValue and isFirstLaunch is still false. It then
     * sets isFirstLaunch so the insert happens once for the activity. Every path ends in a full
     * notifyDataSetChanged. Example: count 3 equals randomValue 3 and the list holds 9 items, so
     * the list grows to 10 with the new item at index 2. The list needs at least 2 items, or
     * add(2, ...) throws IndexOutOfBoundsException.
     */
    final void insertAdEntity() {
        if (!UserManager.getInstance().isLogin()) {
            if (mainActivity.currentTabIndex == mainActivity.randomValue) {
                if (!mainActivity.isFirstLaunch) {
                    mainActivity.isFirstLaunch = true;
                    MainChannelTextEntity entity = new MainChannelTextEntity();
                    entity.setItem_type(2);
                    channelList.add(2, entity);
                    adapter.notifyItemInserted(2);
                    adapter.notifyItemRangeChanged(2, channelList.size() - 2);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    private void setupRecyclerView() {
        // Index 0 gives image 2 and text 0, indexes 1 to 3 give 1 for both, and indexes 4 to 9
        // give 0 for both. So a random pick from the image pool yields 0, 1 or 2 with odds 6:3:1,
        // and from the text pool yields 0 or 1 with odds 7:3.
        for (int i = 0; i < 10; i++) {
            if (i > 3) {
                imageItemTypes.add(0);
                textItemTypes.add(0);
            } else {
                if (i == 0) {
                    imageItemTypes.add(2);
                    textItemTypes.add(0);
                } else {
                    imageItemTypes.add(1);
                    textItemTypes.add(1);
                }
            }
        }

        // The adapter calls removeInsertedItem when it wants a row dropped from channelList.
        adapter = new MainChannelAdapter(channelList, this::removeInsertedItem);
        rlvChannel.setAdapter(adapter);

        rlvChannel.setLayoutManager(new LinearLayoutManager(context));
        adapter.setFeactionListener(new MainChannelSearchClickListener(this));
        adapter.setAudioObjectListener(new MainChannelPlayListener(this));
        // With no item animator, insert, remove and change notifications apply at once, with no
        // animation.
        rlvChannel.setItemAnimator(null);
        srl.setOnRefreshListener(() -> {
            // Each pull raises the shared counter that insertAdEntity compares with randomValue.
            mainActivity.currentTabIndex++;
            LogUtils.log(tag, "累计刷新的次数：" + mainActivity.currentTabIndex);
            reloadChannel();
        });

        if (channelType.type.equals("video")) {

        }
    }


    private void loadIfVisible() {
        if (viewCreated && visibleToUser) {
            reloadChannel();
        }
    }

    final void requestChannelData() {
        ApiService apiService = ApiClient.createService(ApiService.class);
        // Asks for 9 items of this channel's type; observeOn puts the callback on the main thread
        // so it can touch the list and adapter.
        apiService.getRecommendations(9, channelType.type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MainChannelCallback(this, context));
    }

    private void reloadChannel() {
        // rlvChannel is null before binding and after unbind, and the method then returns without
        // loading.
        if (rlvChannel == null) return;
        // Runs the task 100 ms later on the main thread, through the view's message queue.
        rlvChannel.postDelayed(new MainChannelRefreshTask(this), 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visibleToUser becomes true only while the list is still empty, so a page that already
        // has items does not reload when shown again; it reloads only on a pull.
        if (isVisibleToUser && channelList.size() == 0) {
            visibleToUser = true;
            loadIfVisible();
        } else visibleToUser = false;
    }


    /**
     * Absent string keys become "" through optString, and absent arrays become empty lists. Video
     * and audio URLs go through resourceUrl, while image URLs are stored as given. Any exception
     * is shown as a toast, and the entity is still returned with whatever was set before the
     * failure. The item type is chosen last because it depends on the image count.
     */
    TextEntity parseTextEntity(JSONObject object) {
        TextEntity textEntity = new TextEntity();
        try {
            String name = object.optString("obj_name");
            String c_name = object.optString("c_name");
            String key = object.optString("name");
            String info = object.optString("_info");
            String summary = object.optString("summary");
            String source = object.optString("_source");
            String pub_time = object.optString("pub_time");
            JSONArray img = object.optJSONArray("_img");
            JSONArray video = object.optJSONArray("_video");
            JSONArray audio = object.optJSONArray("_audio");

            List<String> imgs = new ArrayList<>();
            if (img != null) {
                for (int i = 0; i < img.length(); i++) {
                    imgs.add(img.getString(i));
                }
            }

            List<String> videos = new ArrayList<>();
            if (video != null) {
                for (int i = 0; i < video.length(); i++) {
                    videos.add(ImageUrlUtil.resourceUrl(video.getString(i)));
                }
            }


            List<String> audios = new ArrayList<>();
            if (audio != null) {
                for (int i = 0; i < audio.length(); i++) {
                    audios.add(ImageUrlUtil.resourceUrl(audio.getString(i)));
                }
            }


            textEntity.setInfo(info);
            textEntity.setSummary(summary);
            textEntity.setName(name);
            textEntity.setC_name(c_name);
            textEntity.setKey(key);
            textEntity.setImgs(imgs);
            textEntity.setViedos(videos);
            textEntity.setAudios(audios);
            textEntity.setSource(source);
            textEntity.setPub_time(pub_time);


            assignTextItemType(textEntity);

        } catch (Exception e) {
            ToastUtils.showToast(context, e.getMessage());
        }

        return textEntity;
    }

    /**
     * An absent "_img", "_video" or "_audio" gives an empty list. Here only video URLs go through
     * resourceUrl.
     */
    Object parseImageEntity(JSONObject object) {
        // Unlike parseTextEntity, this does not read "_source" or "pub_time" and does not set an
        // item type.
        ImageObjectEntity imgEntity = new ImageObjectEntity();
        try {
            String name = object.optString("obj_name");
            String c_name = object.optString("c_name");
            String key = object.optString("name");
            String info = object.optString("_info");
            String summary = object.optString("summary");
            JSONArray img = object.optJSONArray("_img");
            JSONArray video = object.optJSONArray("_video");
            JSONArray audio = object.optJSONArray("_audio");

            List<String> imgs = new ArrayList<>();
            for (int i = 0; img != null && i < img.length(); i++) {
                String url = img.getString(i);
                imgs.add(url);
            }

            List<String> videos = new ArrayList<>();
            for (int i = 0; video != null && i < video.length(); i++) {
                String url = video.getString(i);
                url = ImageUrlUtil.resourceUrl(url);
                videos.add(url);
            }

            List<String> audios = new ArrayList<>();
            for (int i = 0; audio != null && i < audio.length(); i++) {
                String url = audio.getString(i);
                audios.add(url);
            }

            imgEntity.setName(name);
            imgEntity.setC_name(c_name);
            imgEntity.setKey(key);
            imgEntity.setInfo(info);
            imgEntity.setSummary(summary);
            imgEntity.setImgs(imgs);
            imgEntity.setViedos(videos);
            imgEntity.setAudios(audios);
        } catch (Exception e) {
            // The failure is toasted and logged, and the partly filled entity is still returned.
            ToastUtils.showToast(context, e.getMessage());
            LogUtils.log(tag, "解析异常：" + e.toString());
        }
        return imgEntity;
    }

    /**
     * No images gives type 2, one or two images give type 0, and three or more give a random pick
     * from textItemTypes (0 or 1, odds 7:3). Example: 4 images and a drawn index of 5 give
     * textItemTypes[5], which is 0. The index is drawn every time, and nextInt throws on an empty
     * pool, so setupRecyclerView must have filled it first.
     */
    private void assignTextItemType(TextEntity entity) {
        int position = new Random().nextInt(textItemTypes.size());
        if (entity.getImgs().size() != 0) {
            if (entity.getImgs().size() >= 3) {
                entity.setItem_type(textItemTypes.get(position));
            } else {
                entity.setItem_type(0);
            }
        } else {
            entity.setItem_type(2);
        }
    }


    /**
     * Only index 0 holds type 2, so about one entity in ten gets it.
     */
    void assignImageItemType(ImageObjectEntity entity) {
        int position = new Random().nextInt(imageItemTypes.size());
        entity.setItem_type(imageItemTypes.get(position));
    }

    @Override
    protected void handleEvent(EventObj obj) {
        // On a music start, every audio item in every channel row is checked. Items whose key
        // matches the event's key flip their play flag, and all others are set to not playing.
        // Example: tapping A while A plays leaves nothing marked as playing. Tapping B while A
        // plays marks only B.
        switch (obj.getEvent()) {

            case MUSIC_EVENT_START:
                MusicEntity entity = (MusicEntity) obj.getData();
                for (MainChannelTextEntity channel : adapter.getData()) {
                    for (ImageObjectEntity textEntity : channel.getAudioObjectEntities()) {
                        if (textEntity.getKey().equals(entity.getKey())) {
                            if (textEntity.isPlay()) {
                                textEntity.setPlay(false);
                            } else {
                                textEntity.setPlay(true);
                            }
                        } else {
                            textEntity.setPlay(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void removeInsertedItem(int position) {
        LogUtils.log(tag, "获取到插入布局的item位置：" + position);
        channelList.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(0, channelList.size() - position);

    }
}
