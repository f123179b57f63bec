/*
 * Builds its list in initViews. The tab's StructureBean is parsed from the JSON argument, its
 * title fetches the answers from the hosting StructureSearchActivity, and those are copied into a
 * local list behind an AnswerAdapter set to the current mode. Mode changes arrive as
 * PASS_STRUCTURE_MODE events, which only the tab with the matching title applies. When the tab
 * becomes visible, it writes its mode back to the activity's mode label.
 */
package com.cylavio.zhss;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cylavio.zhss.adapter.AnswerAdapter;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.AnswerEntity;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.bean.ModeBean;
import com.cylavio.zhss.bean.StructureBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A dimension tab of the structured search. It shows the answers StructureSearchActivity keeps
 * under the tab title (argument "structure_bundle") and starts in all mode.
 */
public class AnswerFragment extends BaseFragment {

    RecyclerView mRecycleView;
    SmartRefreshLayout refreshLayout;
    private AnswerAdapter answerAdapter;
    /**
     * The fragment's own list, filled from the activity's answers; the adapter is built over this
     * list.
     */
    private List<AnswerEntity> answerEntities;
    /**
     * Null when the argument is missing, is empty or parses to null; mode events then never match,
     * and the adapter gets no fronttype.
     */
    private StructureBean structureBean;
    /**
     * Starts as the all-mode string and is replaced only by a mode event carrying this tab's
     * title.
     */
    private String currentMode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer;
    }

    @Override
    public void initViews(View view) {
        mRecycleView = (RecyclerView) view.findViewById(R.id.rlv_search);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_refresh);
        // The answers come from the activity, so there is nothing to refresh or page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        answerEntities = new ArrayList<>();
        currentMode = getResources().getString(R.string.all_mode);
        // With no argument, or an empty one, the tab keeps an empty list.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("structure_bundle"))) {
            structureBean = JSON.parseObject(getArguments().getString("structure_bundle"), StructureBean.class);
            // Under any other host the bean is kept, but the list stays empty.
            if (getActivity() instanceof StructureSearchActivity && structureBean != null) {
                List<AnswerEntity> answers = ((StructureSearchActivity) getActivity()).getAnswers(structureBean.title);
                // A null result for the title leaves the list empty rather than failing.
                if (answers != null) {
                    answerEntities.addAll(answers);
                }
            }
        }
        // Without a bean, the adapter is given a null fronttype.
        answerAdapter = new AnswerAdapter(answerEntities, structureBean != null ? structureBean.fronttype : null);
        answerAdapter.setMode(currentMode);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycleView.setAdapter(answerAdapter);
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible is false before the fragment is added, which keeps the cast from running with
        // no activity; the cast assumes a StructureSearchActivity host.
        if (isVisible() && isVisibleToUser) {
            StructureSearchActivity activity = (StructureSearchActivity) getActivity();
            activity.setModeText(currentMode);
        }
    }

    // 切换显示模式事件
    @Override
    protected void handleEvent(EventObj event) {
        super.handleEvent(event);
        switch (event.getEvent()) {
            case PASS_STRUCTURE_MODE:
                ModeBean modeBean = (ModeBean) event.getData();
                // Events name a tab by title, so an event titled for another tab leaves this one
                // unchanged.
                if (structureBean != null && modeBean.title.equals(structureBean.title)) {
                    currentMode = modeBean.modeType;
                    answerAdapter.setMode(currentMode);
                }
                break;
        }
    }
}
