/*
 * Settings screen that shows the app version, the cache size and, for users whose stored state is
 * 1, a logout entry. On start it binds DownloadService and starts a background task; handleMessage
 * then shows the cache size or resets it after clearing. Clicks run cache clearing on a
 * single-thread executor, a version-check request, a logout confirmation, or cancellation of a
 * running download. The helper connection, listener and callback objects receive this activity and
 * call back into its package-visible fields and methods, such as installApk for a downloaded
 * package.
 */
package com.cylavio.zhss;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.appupdate.DownloadListener;
import com.cylavio.zhss.appupdate.DownloadService;
import com.cylavio.zhss.appupdate.DownloadServiceConnection;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.AppUpdate;
import com.cylavio.zhss.bean.UserEntity;
import com.cylavio.zhss.db.UserDao;
import com.cylavio.zhss.util.DeviceUtils;
import com.cylavio.zhss.util.DialogUtil;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.ThreadUtils;
import com.cylavio.zhss.util.UserManager;
import com.cylavio.zhss.view.progressview.NumberProgressBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 系统设置
 */
public class SystemSettingActivity extends BaseActivity {

    @BindView(R.id.iv_mine_back)
    ImageView ivMineBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.cache_tv)
    TextView mCacheTV;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.version_layout)
    RelativeLayout versionLayout;
    @BindView(R.id.version_tv)
    TextView versionTV;
    @BindView(R.id.version_type)
    TextView versionTypeTV;
    @BindView(R.id.rl_clear_history)
    RelativeLayout rlClearHistory;
    @BindView(R.id.down_layout)
    LinearLayout downLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.number_progress_bar)
    NumberProgressBar numberProgressBar;

    /**
     * A new single-thread executor is created each time clearCache runs.
     */
    private ExecutorService executor;

    Dialog dialog;
    DownloadService downloadService;
    AppUpdate appUpdate;
    /**
     * Checked in onStop so unbindService is only called while the flag is true; reset to false
     * after unbinding.
     */
    boolean isServiceBound;
    DownloadServiceConnection serviceConnection = new SystemSettingServiceConnection(this);
    String apkFileName = "zhss.apk";
    DownloadListener downloadListener = new SystemSettingUpdateCallback(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        mTitle.setText(getActivityContext().getString(R.string.mine_setting));
        versionTV.setText("V" + DeviceUtils.getVersionName(this));
        String userId = PrefsUtils.getString(context, PrefsUtils.userId, null);
        UserEntity userEntity = UserDao.getInstance().queryUser(userId);
        // With no stored user, the logout entry keeps the visibility set in the layout.
        if (userEntity != null) {
            if (userEntity.getUserState() == 1) {
                tvLogout.setVisibility(View.VISIBLE);
            } else {
                tvLogout.setVisibility(View.GONE);
            }
        }

        // BIND_AUTO_CREATE creates the service if it is not running; the matching unbind happens
        // in onStop.
        bindService(new Intent(this, DownloadService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);

        // handleMessage case 0 expects the size text as a String in msg.obj.
        ThreadUtils.runInBackground(new SystemSettingLoadTask(this));

    }

    private void clearCache() {
        executor = Executors.newSingleThreadExecutor();
        executor.submit(new SystemSettingCacheCheckRunnable(this));
    }

    @OnClick({R.id.iv_mine_back, R.id.rl_clear_history, R.id.version_layout, R.id.tv_logout, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_back:
                finish();
                break;
            case R.id.rl_clear_history: {
                // No dialog is shown when the label already reads 0K, the text set after a
                // successful clear.
                if (!mCacheTV.getText().equals("0K")) {
                    DialogUtil.showConfirmDialog(this, "确定要删除所有缓存吗？", (dialog, which) -> {
                        clearCache();
                        dialog.dismiss();
                    }, (dialog, which) -> {
                        dialog.dismiss();
                    });
                }
                break;
            }
            case R.id.version_layout:
                // Asks the server for the latest version, its download link, the update message
                // and the lowest version; SystemSettingUpdateCheckCallback handles the reply on
                // the main thread.
                ApiClient.createService(ApiService.class).getVariable("['latest_version','latest_version_link','update_message','lowest_version']",
                        "YOUR_APP_KEY")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SystemSettingUpdateCheckCallback(this, this));
                break;
            case R.id.tv_logout: {
                DialogUtil.showConfirmDialog(context, "退出将导致某些功能不可用",
                        new SystemSettingConfirmListener(this),
                        new DialogCancelListener(this));
                break;
            }
            case R.id.cancel:
                downLayout.setVisibility(View.GONE);
                // Relies on downloadService and appUpdate having been assigned before the download
                // view was shown.
                downloadService.cancelDownload(appUpdate.latest_version_link);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void handleMessage(Message msg) {
        // Message 0 carries the cache size text; message 1 carries a boolean that is true when
        // clearing succeeded.
        switch (msg.what) {
            case 0:
                String cacheSize = (String) msg.obj;
                mCacheTV.setText(cacheSize);
                break;
            case 1:
                boolean flag = (boolean) msg.obj;
                if (flag) {
                    // 刷新缓存文本
                    mCacheTV.setText("0K");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRelease() {


    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbinds here rather than in onDestroy, so the service connection is released whenever
        // the screen stops.
        if (isServiceBound) {
            unbindService(serviceConnection);
            isServiceBound = false;
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SystemSettingActivity.class));
    }

    /**
     * Sends a logout request; the result goes to SystemSettingLogoutCallback on the main thread.
     */
    final void fetchAppUpdate() {
        ApiClient.createService(ApiService.class).logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SystemSettingLogoutCallback(this, context));
    }

    /**
     * Sends an anonymous login with the device id, the OS version, zeros for the numeric fields
     * and an empty string.
     */
    final void uploadDeviceInfo() {
        ApiClient.createService(ApiService.class).anonymousLogin(DeviceUtils.getDeviceId(context), 0,
                DeviceUtils.getOsVersion(context),
                0,
                0,
                "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SystemSettingLoginCallback(this, context));
    }

    final void fetchUserInfo() {
        // Sends the current user id as a string to calcInterest; SystemSettingClearCallback
        // handles the reply.
        ApiClient.createService(ApiService.class).calcInterest(String.valueOf(UserManager.getInstance().getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SystemSettingClearCallback(this, context));
    }

    /**
     * 安装应用
     */
    final void installApk(Context context, String apkPath) {
        Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
        // From Android N on, file URIs cannot be passed to other apps, so the APK is shared as a
        // FileProvider content URI with a read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context,
                    "com.cylavio.zhss.fileProvider", new File(apkPath));
            openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NEW_TASK lets the install screen start even when the given context is not an
            // activity.
            openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openFileIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openFileIntent.setDataAndType(
                    Uri.fromFile(new File(apkPath)),
                    "application/vnd.android.package-archive");
        }
        context.startActivity(openFileIntent);
    }

}
