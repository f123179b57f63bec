/*
 * Displays upgrade info from the Beta API with a download button whose label follows the strategy
 * task's status. A force flag passed through start hides the cancel button and blocks back.
 * initView reads the flag and sets the label, texts and click listeners. It also registers a
 * download listener that onDestroy unregisters, so the two calls must stay paired.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cylavio.zhss.base.BaseActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadTask;

public class AppUpdateActivity extends BaseActivity {

    @BindView(R.id.msg_content)
    TextView msgContent;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.update_layout)
    RelativeLayout backLayout;
    @BindView(R.id.update_title)
    TextView title;
    boolean isForce;

    public static void start(Context context, boolean isForce) {
        Intent intent = new Intent(context, AppUpdateActivity.class);
        intent.putExtra("update_type", isForce);
        // NEW_TASK lets start be called from a context that is not an activity, such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Defaults to false, so an intent without the extra shows cancel and allows back.
        isForce = getIntent().getBooleanExtra("update_type", false);
        updateButton(Beta.getStrategyTask());
        if (isForce) {
            cancel.setVisibility(View.GONE);
        }
        title.setText(Beta.getUpgradeInfo().title);
        msgContent.setText(Beta.getUpgradeInfo().newFeature);
        sure.setOnClickListener(new SureClickListener(this));
        cancel.setOnClickListener(new CancelClickListener(this));
        Beta.registerDownloadListener(new UpdateDownloadListener(this));
    }

    @Override
    public void onBackPressed() {
        if (!isForce)
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Beta.unregisterDownloadListener();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app;
    }

    // Sets the button label from the download task status.
    public void updateButton(DownloadTask task) {
        // Statuses 0, 4 and 5 share the start-download label. A status outside 0 to 5 leaves the
        // label as it already was.
        switch (task.getStatus()) {
            case 0:
            case 4:
            case 5:
                sure.setText("开始下载");
                break;
            case 1:
                sure.setText("安装");
                break;
            case 2:
                sure.setText("暂停");
                break;
            case 3:
                sure.setText("继续下载");
                break;

        }
    }
}
