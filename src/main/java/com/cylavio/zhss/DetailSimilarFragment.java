/*
 * Fetches up to ten similar entries for the object key passed in the fragment arguments and shows
 * them in a RecyclerView. The request starts only once both the view has been built in initView
 * and the fragment has been reported visible with no data yet; whichever of those two happens
 * second triggers it. The response arrives on the main thread in SimilarResponseCallback.
 * applyLayout then reads detailEntity, chooses a grid or list layout from its fronttype, tags each
 * entry with a view type and appends the entries to the items list that the adapter wraps.
 */
package com.cylavio.zhss;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.adapter.DetailSimilarAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.DetailSimilarEntity;
import com.cylavio.zhss.media.PlaylistManager;
import com.cylavio.zhss.service.MusicPlayerService;
import com.cylavio.zhss.util.DensityUtils;
import com.cylavio.zhss.view.RecyclerViewDivider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DetailSimilarFragment extends BaseFragment {

    @BindView(R.id.body_rlv)
    RecyclerView similarRl;
    @BindView(R.id.change_head_ll)
    LinearLayout changeHeadLl;
    @BindView(R.id.similar_head_ll)
    LinearLayout similarHeadLl;
    private Unbinder unbinder;
    private DetailSimilarAdapter adapter;
    private boolean viewCreated;
    private boolean visibleToUser;
    private String objKey;
    DetailSimilarEntity detailEntity;
    List<DetailSimilarEntity.BodyBean.ObjectsBean> items;
    View rootView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_similar_new_layout;
    }

    /**
     * Asks for page 1 with 10 entries of kind "similar_object". The call runs on an IO thread and
     * the result is observed on the main thread, so the callback may touch views directly.
     */
    private void loadSimilar() {
        ApiClient.createService(ApiService.class)
                .getObjectInfo(objKey, "similar_object", 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimilarResponseCallback(this, context));

    }


    /**
     * Requires detailEntity with its head and body filled in, and initViews already run so that
     * items and adapter exist. Entries are appended to items and nothing is removed first.
     */
    final void applyLayout() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // fronttype must be non-null, because equals is called on it.
        String fronttype = detailEntity.head.fronttype;
        // Image results use a two-column grid; every other type uses a vertical list.
        if (fronttype.equals("image_object")) {
            params.leftMargin = DensityUtils.dp2px(context, 15.0F);
            params.rightMargin = DensityUtils.dp2px(context, 2.0F);
            params.topMargin = DensityUtils.dp2px(context, 10.0F);
            similarRl.setLayoutParams(params);
            similarRl.setLayoutManager(new GridLayoutManager(context, 2));

            List<DetailSimilarEntity.BodyBean.ObjectsBean> objects = detailEntity.body.objects;

            // Type 1 is the view type the adapter receives for every entry in the two-column image
            // grid.
            for (DetailSimilarEntity.BodyBean.ObjectsBean bodyBean : objects) {
                bodyBean.itemType = 1;
            }
            items.addAll(objects);
        } else {
            params.leftMargin = DensityUtils.dp2px(context, 15.0F);
            params.rightMargin = DensityUtils.dp2px(context, 15.0F);
            params.topMargin = DensityUtils.dp2px(context, 10.0F);
            similarRl.setLayoutParams(params);
            similarRl.setLayoutManager(new LinearLayoutManager(context));

            List<DetailSimilarEntity.BodyBean.ObjectsBean> object_each = detailEntity.body.objects;
            for (DetailSimilarEntity.BodyBean.ObjectsBean bodyBean : object_each) {
                // Maps fronttype to a view type: "object" gives 3, "video_object" gives 0,
                // "audio_object" gives 2, and "article" or "shorttext" give 4. Any other type
                // leaves the entry's itemType unchanged.
                switch (fronttype) {
                    case "object":
                        bodyBean.itemType = 3;
                        // The count check keeps a single divider, because this runs once per entry
                        // and again on each later load.
                        if (similarRl.getItemDecorationCount() == 0) {
                            similarRl.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, context.getResources().getColor(R.color.white)));
                        }
                        break;
                    case "video_object":
                        bodyBean.itemType = 0;
                        break;
                    case "audio_object":
                    {
                        bodyBean.itemType = 2;
                        PlaylistManager playlistManager = MusicPlayerService.getPlayList(context);
                        // Runs once per audio entry, and each call replaces the previous listener
                        // with a new one that uses the same playlist.
                        adapter.setOnItemChildClickListener(new SimilarItemChildClickListener(this, playlistManager));
                    }
                        break;
                    case "article":
                    case "shorttext":
                        bodyBean.itemType = 4;
                        if (similarRl.getItemDecorationCount() == 0) {
                            similarRl.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL, 1, context.getResources().getColor(R.color.white)));

                        }
                        break;
                    default:
                        break;
                }
            }
            items.addAll(object_each);
        }

        // A full refresh is needed because the entries were added in one bulk step.
        adapter.notifyDataSetChanged();

    }


    /**
     * Must run before any load, because applyLayout adds to this list and the adapter holds the
     * same instance.
     */
    private void initViews() {
        similarHeadLl.setVisibility(View.VISIBLE);
        items = new ArrayList<>();
        adapter = new DetailSimilarAdapter(items);
        similarRl.setAdapter(adapter);
        // Tapping the change header sends the request again for the same key.
        changeHeadLl.setOnClickListener(view -> loadSimilar());
        similarRl.addOnChildAttachStateChangeListener(new SimilarChildAttachListener(this));
    }


    private void loadIfReady() {
        // Both flags must be true. Example: visibility reported first leaves viewCreated false, so
        // the load waits until initView calls this.
        if (viewCreated && visibleToUser) {
            loadSimilar();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void releaseResources() {
        // unbinder is set only in initView.
        unbinder.unbind();
        if (handler != null) {
            handler.removeCallbacks(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on initView having created the adapter before the first resume.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is raised only while no data is held. Example: once detailEntity is set, a
        // later call with true stores false, so no second fetch happens.
        if (isVisibleToUser && detailEntity == null) {
            visibleToUser = true;
            loadIfReady();
        } else {
            visibleToUser = false;
        }
    }

    @Override
    public void initView(View view) {
        // Binding must come first because initViews uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            objKey = arguments.getString("obj_key");
        }
        // Set before loadIfReady so that a fragment that is already visible starts loading right
        // away.
        viewCreated = true;
        initViews();
        loadIfReady();
    }
}
