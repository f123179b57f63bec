/*
 * Shows the numbers tab of one object's detail page as three sections: a radar chart, a
 * four-column table and a related list, each hidden when its data is empty. The object key comes
 * from the "obj_key" argument. The first request is made only once the view has been built and the
 * page has become visible with no data yet. Responses are observed on the main thread by
 * DetailNumbersCallback and DetailNumbersRelatedCallback. bindData fills all three sections from
 * numbersEntity, and refreshRelated replaces only the related section from relatedEntity.
 */
package com.cylavio.zhss;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.adapter.DetailNumbersDetailRelatedAdapter;
import com.cylavio.zhss.adapter.DetailNumbersDetailTableAdapter;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.DetailNumbersEntity;
import com.cylavio.zhss.bean.DetailNumbersRelatedEntity;
import com.cylavio.zhss.view.RadarItem;
import com.cylavio.zhss.view.RadarView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DetailNumberFragment extends BaseFragment {

    @BindView(R.id.number_radar_view)
    RadarView numberRadarView;
    @BindView(R.id.ll_radar_view)
    LinearLayout llRadarView;
    @BindView(R.id.number_table_rl)
    RecyclerView tableRl;
    @BindView(R.id.number_related_rl)
    RecyclerView relatedRl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.ll_table_view)
    LinearLayout llTableView;
    @BindView(R.id.ll_relation_view)
    LinearLayout llRelationView;
    @BindView(R.id.number_table)
    TextView tableTitle;

    /**
     * Returned by ButterKnife.bind in initViews and released in unbindViews.
     */
    private Unbinder unbinder;
    private String objKey;
    /**
     * Set once the views and adapters exist. Together with visibleToUser it gates the first load
     * in loadIfReady.
     */
    private boolean viewCreated;
    /**
     * True only while the page is visible and numbersEntity is still null, as decided in
     * setUserVisibleHint.
     */
    private boolean visibleToUser;
    /**
     * Numbers response read by bindData; it is package-visible and not assigned in this class.
     * While it is non-null, setUserVisibleHint does not start another load.
     */
    DetailNumbersEntity numbersEntity;
    /**
     * Related response read by refreshRelated; it is package-visible and not assigned in this
     * class.
     */
    DetailNumbersRelatedEntity relatedEntity;
    /**
     * Passed as the second argument of getObjectNumber in loadRelated; not assigned in this class.
     */
    String queryName;
    DetailNumbersDetailTableAdapter tableAdapter;
    private DetailNumbersDetailRelatedAdapter relatedAdapter;
    /**
     * List handed to tableAdapter. bindData appends to it and then calls notifyDataSetChanged.
     */
    private List<DetailNumbersEntity.BodyBean.TableBean.ObjectsBean> tableObjects;
    /**
     * List handed to relatedAdapter. bindData appends to it; refreshRelated clears and refills it.
     */
    private List<DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX> relatedObjects;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_number;
    }

    /**
     * Requests the "numbers" section for objKey with the fixed arguments 1 and 10 on an IO thread.
     * The response is delivered on the main thread to DetailNumbersCallback.
     */
    private void loadNumbers(){
        ApiClient.createService(ApiService.class)
                .getObjectInfo(objKey, "numbers", 1, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailNumbersCallback(this, context));
    }

    /**
     * Uses the same threading as loadNumbers but queries getObjectNumber with queryName, sending
     * the response to DetailNumbersRelatedCallback.
     */
    final void loadRelated(){
        ApiClient.createService(ApiService.class)
                .getObjectNumber(objKey, queryName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailNumbersRelatedCallback(this, context));
    }

    /**
     * Assumes numbersEntity, its body, and the body's table and related are non-null; only the
     * chart list and the two object lists are null-checked. The table and related lists are
     * appended to, not cleared first.
     */
    final void bindData(){
        List<DetailNumbersEntity.BodyBean.ChartBean> chart = numbersEntity.body.chart;
        List<RadarItem> radarItems = new ArrayList<>();
        // The radar needs at least three entries; with two or fewer chart entries the whole
        // section is hidden.
        if (chart != null && chart.size() > 2) {
            llRadarView.setVisibility(View.VISIBLE);
            for (DetailNumbersEntity.BodyBean.ChartBean chartBean : chart) {
                // The fraction becomes a whole percent by truncation, so 0.456 gives 45 and 0.999
                // gives 99. That value goes into the label text after a fixed prefix and is also
                // passed to RadarItem.
                int percent = (int) (chartBean.percent * 100.0);
                // For example, c_name "A" with number 12 gives the axis name "A:12".
                String name = chartBean.c_name + ":" + chartBean.number;
                String des = "大于" + percent + "%";
                radarItems.add(new RadarItem(name, des, percent));
            }
            numberRadarView.setDataList(radarItems);
        } else{
            llRadarView.setVisibility(View.GONE);
        }

        List<DetailNumbersEntity.BodyBean.TableBean.ObjectsBean> objects = numbersEntity.body.table.objects;
        if (objects != null && objects.size() > 0) {
            llTableView.setVisibility(View.VISIBLE);
            tableObjects.addAll(numbersEntity.body.table.objects);
            tableAdapter.notifyDataSetChanged();
        } else{
            llTableView.setVisibility(View.GONE);
        }


        List<DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX> objectsBeans = numbersEntity.body.related.objects;
        if (objectsBeans != null && objectsBeans.size() > 0) {
            llRelationView.setVisibility(View.VISIBLE);
            titleTv.setText(numbersEntity.body.related.title);
            // This method only ever makes the description visible. An empty description leaves
            // messageTv with whatever visibility the layout gave it.
            if(!TextUtils.isEmpty(numbersEntity.body.related.description)){
                messageTv.setVisibility(View.VISIBLE);
                messageTv.setText(numbersEntity.body.related.description);
            }
            relatedObjects.addAll(numbersEntity.body.related.objects);
            relatedAdapter.notifyDataSetChanged();
        } else{
            llRelationView.setVisibility(View.GONE);
        }
        
    }

    /**
     * Must run before bindData or refreshRelated, which use these lists and adapters. Table items
     * are laid out in a 4-column grid and get DetailNumberItemClickListener; related items use a
     * vertical list with no click listener.
     */
    private void initAdapters(){
        tableObjects = new ArrayList<>();
        tableAdapter = new DetailNumbersDetailTableAdapter(R.layout.item_detail_number_detail_table, tableObjects);
        tableAdapter.setOnItemClickListener(new DetailNumberItemClickListener(this));
        tableRl.setAdapter(tableAdapter);
        tableRl.setLayoutManager(new GridLayoutManager(context, 4));

        relatedObjects = new ArrayList<>();
        relatedAdapter = new DetailNumbersDetailRelatedAdapter(R.layout.item_detail_number_detail_related, relatedObjects);
        relatedRl.setAdapter(relatedAdapter);
        relatedRl.setLayoutManager(new LinearLayoutManager(context));

    }

    /**
     * Whichever of initViews and setUserVisibleHint satisfies the second condition triggers the
     * request.
     */
    private void loadIfReady(){
        if(viewCreated && visibleToUser){
            loadNumbers();
        }
    }


    @Override
    public void initViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if(args != null) {
            // objKey stays null when the fragment was created without arguments.
            objKey = args.getString("obj_key");
        }
        // Marked ready before initAdapters runs. The response is observed on the main thread, so
        // it is handled only after this method returns and the adapters exist.
        viewCreated = true;
        initAdapters();
        loadIfReady();
    }

    @Override
    public void initData() {

    }

    // Loads lazily once the page becomes visible and has no data yet.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Because the flag is cleared once data exists, later visibility changes do not reload. A
        // visible hint that arrives before initViews only records the flag, and initViews then
        // loads.
        if (!isVisibleToUser || (numbersEntity != null)) {
            visibleToUser = false;
        } else {
            this.visibleToUser = true;
            loadIfReady();
        }
    }

    /**
     * Requires relatedEntity, its objects list and every nested objects list to be non-null,
     * because each is iterated directly. Fields are copied one by one into new beans, and each
     * inner list is rebuilt as a new list.
     */
    final void refreshRelated(){
        // Converts the related response into the bean type the related adapter shows
        DetailNumbersEntity.BodyBean.RelatedBean relatedBean = new DetailNumbersEntity.BodyBean.RelatedBean();
        relatedBean.title = relatedEntity.title;
        relatedBean.description = relatedEntity.description;
        List<DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX> objectsBeanXXES = new ArrayList<>();
        for (DetailNumbersRelatedEntity.ObjectsBeanX objectsBeanX : relatedEntity.objects) {
            DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX objectsBeanXX = new DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX();
            objectsBeanXX.inner_title = objectsBeanX.inner_title;
            objectsBeanXX.structure_query = objectsBeanX.structure_query;
            objectsBeanXX.proportion = objectsBeanX.proportion;
            objectsBeanXX.total = objectsBeanX.total;
            List<DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX.ObjectsBeanX> objectsBeanXES = new ArrayList<>();
            for (DetailNumbersRelatedEntity.ObjectsBeanX.ObjectsBean objectsBean : objectsBeanX.objects) {
                DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX.ObjectsBeanX objectsBeanX2 = new DetailNumbersEntity.BodyBean.RelatedBean.ObjectsBeanXX.ObjectsBeanX();
                objectsBeanX2.c_name = objectsBean.c_name;
                objectsBeanX2.name = objectsBean.name;
                objectsBeanX2.number = objectsBean.number;
                objectsBeanX2.obj_name = objectsBean.obj_name;
                objectsBeanX2.img = objectsBean.img;
                objectsBeanXES.add(objectsBeanX2);
            }
            objectsBeanXX.objects = objectsBeanXES;
            objectsBeanXXES.add(objectsBeanXX);
            relatedBean.objects = objectsBeanXXES;
        }


        // Only the title, the description and objectsBeanXXES are used from here on.
        titleTv.setText(relatedBean.title);
        if(!TextUtils.isEmpty(relatedBean.description)){
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(relatedBean.description);
        }
        // Unlike bindData, this clears the list first, so a refresh replaces the related rows
        // instead of adding to them.
        relatedObjects.clear();
        relatedObjects.addAll(objectsBeanXXES);
        relatedAdapter.notifyDataSetChanged();
    }

    @Override
    public void unbindViews() {
        // Clears the view fields bound in initViews. A second call throws, because the binding
        // rejects repeat use.
        unbinder.unbind();
    }


}
