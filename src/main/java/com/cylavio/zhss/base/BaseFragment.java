/*
 * Lifecycle template for fragments. onCreateView inflates getLayoutId without attaching, registers
 * with the EventBus when either switch asks, then runs initViews, initView and initData on the new
 * view. onDestroyView undoes this, so one fragment instance can create and destroy its view many
 * times.
 */
package com.cylavio.zhss.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every fragment. Each subclass binds its own views in initViews or initView, so the base
 * calls both and binds nothing itself; each releases that binding in unbindViews, which the base
 * calls when the view is destroyed.
 */
public abstract class BaseFragment extends Fragment {
    public Context context;
    public String tag = getClass().getSimpleName();
    /**
     * Delivers every message on the main thread to handleMessage.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });
    /**
     * Records an actual registration, so repeated onCreateView calls register once and
     * unregistration matches even if the switches change.
     */
    private boolean registered;

    public abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        if (!registered && (needEventBus() || useEventBus())) {
            EventBusUtil.register(this);
            registered = true;
        }
        initViews(view);
        initView(view);
        // initData runs before the view is returned, so the view is not yet attached to a parent.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Subclass bindings are released first, while the EventBus registration and the handler
        // are still live.
        unbindViews();
        releaseViews();
        releaseResources();
        handler.removeCallbacksAndMessages(null);
        if (registered) {
            EventBusUtil.unregister(this);
            registered = false;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the fragment resumes, each time it returns to the foreground.
        onResumeView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(EventObj eventObj) {
        // Runs on the main thread; handleEvent comes before onEvent.
        handleEvent(eventObj);
        onEvent(eventObj);
    }

    public void initViews(View view) {
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    public void unbindViews() {
    }

    public void releaseViews() {
    }

    public void releaseResources() {
    }

    public void onResumeView() {
    }

    public void handleMessage(Message msg) {
    }

    protected void handleEvent(EventObj eventObj) {
    }

    protected void onEvent(EventObj eventObj) {
    }

    protected boolean needEventBus() {
        return false;
    }

    protected boolean useEventBus() {
        return false;
    }
}
