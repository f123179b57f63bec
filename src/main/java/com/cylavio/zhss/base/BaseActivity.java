/*
 * Fixed lifecycle template for screens. Subclasses supply getLayoutId and override the empty
 * hooks, and onCreate calls the set-up hooks in one fixed order after the content view, bindings
 * and EventBus registration exist. needEventBus is read at both create and destroy, so it must
 * return the same value for the whole life of the screen. EventBus events and handler messages
 * both reach overridable hooks on the main thread.
 */
package com.cylavio.zhss.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.util.ActivityStack;
import com.cylavio.zhss.util.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen. onCreate sets the layout (under a title bar when the screen asks for one),
 * binds the screen's ViewBinding, registers it with the EventBus when it wants events, then runs
 * the set-up hooks. onDestroy undoes the same in reverse.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context context;
    public String TAG = getClass().getSimpleName();
    /**
     * Delivers every message on the main thread to handleMessage.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });
    private Unbinder unbinder;
    private TextView titleText;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Either switch wraps the layout in a vertical LinearLayout with a centered title TextView
        // on top, so the layout's root gets LinearLayout params.
        if (needToolbar() || showTitleBar()) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleText = new TextView(this);
            titleText.setGravity(Gravity.CENTER);
            titleText.setTextSize(18);
            // 12 dp converted to pixels; for example, at density 3.0 the padding is 36 px.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            titleText.setPadding(padding, padding, padding, padding);
            root.addView(titleText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // attachToRoot is true, so the inflated layout is added under the title in the same
            // LinearLayout.
            getLayoutInflater().inflate(getLayoutId(), root, true);
            setContentView(root);
        } else {
            setContentView(getLayoutId());
        }
        ActivityStack.getInstance().addActivity(this);
        // ButterKnife binds only after setContentView, because it looks the views up in the
        // inflated layout; a screen returns false from useButterKnife to skip it.
        if (useButterKnife()) {
            unbinder = ButterKnife.bind(this);
        }
        if (needEventBus()) {
            EventBusUtil.register(this);
        }
        // Both naming styles of each hook are called, in this order and after binding and
        // registration; a subclass overrides whichever it uses.
        initView();
        initViews();
        initListeners();
        setupViews();
        initPage();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The release hooks run first, while the views, handler and EventBus registration are
        // still live.
        onRelease();
        releaseResources();
        onActivityDestroy();
        // This must match the needEventBus value at onCreate, or an unregistered object would be
        // unregistered.
        if (needEventBus()) {
            EventBusUtil.unregister(this);
        }
        // A null token removes every pending callback and message.
        handler.removeCallbacksAndMessages(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers on the main thread; onEventReceived runs before onEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(EventObj eventObj) {
        onEventReceived(eventObj);
        onEvent(eventObj);
    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * Without the title bar, the text goes to the activity's own title instead.
     */
    public void setTitleText(String title) {
        if (titleText != null) {
            titleText.setText(title);
        } else {
            setTitle(title);
        }
    }

    public void setLightStatusBar() {
        // The light status bar flag exists from API 23; below that, the call does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void initData() {
    }

    public void initView() {
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    public void setupViews() {
    }

    public void initPage() {
    }

    public void onRelease() {
    }

    public void releaseResources() {
    }

    public void onActivityDestroy() {
    }

    public void handleMessage(Message msg) {
    }

    public void onEventReceived(EventObj eventObj) {
    }

    protected void onEvent(EventObj eventObj) {
    }

    protected boolean needToolbar() {
        return false;
    }

    protected boolean showTitleBar() {
        return false;
    }

    /**
     * Defaults to true, so every screen is bound by ButterKnife unless it opts out.
     */
    protected boolean useButterKnife() {
        return true;
    }

    protected boolean needEventBus() {
        return false;
    }
}
