/*
 * Hosts the app's three bottom tabs and drives startup. When it is the task root, initData sends
 * an update-variable request, opens SplashActivity for a result and starts screenshot listening.
 * The splash result then either shows an update dialog, if the installed version is below
 * lowest_version, or goes to checkLoginAndInit, which builds the tab fragments at once or after an
 * anonymous device login. DownloadService is bound on each resume and unbound on stop when
 * isServiceBound is true, and installApp hands a package file to the system installer. Back first
 * goes to the video player, then needs two presses to exit.
 */
package com.cylavio.zhss;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.appupdate.DownloadListener;
import com.cylavio.zhss.appupdate.DownloadService;
import com.cylavio.zhss.appupdate.DownloadServiceConnection;
import com.cylavio.zhss.bean.AppUpdate;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.bean.FilterBean;
import com.cylavio.zhss.util.DeviceUtils;
import com.cylavio.zhss.util.DialogUtil;
import com.cylavio.zhss.util.FragmentSwitcher;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PermissionHelper;
import com.cylavio.zhss.util.ToastUtils;
import com.cylavio.zhss.util.UserManager;
import com.cylavio.zhss.view.progressview.NumberProgressBar;
import com.cylavio.zhss.widget.CustomPopupWindow;
import com.cylavio.zhss.widget.SearchSelectPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import io.reactivex.schedulers.Schedulers;

public class MainActivity extends BaseMusicPlayerActivity implements ActivityCompat.OnRequestPermissionsResultCallback, SearchSelectPopup.SearchSelectCallback {

    /**
     * Result from the login screen; any result code, including cancel, builds the tabs.
     */
    private static final int REQUEST_CODE_LOGIN = 100;
    @BindView(R.id.rg_main)
    public RadioGroup RgMain;
    private FragmentSwitcher fragmentSwitcher;
    private List<Fragment> fragments;//Fragment 集合
    public int currentTabIndex;
    @BindView(R.id.iv_menu)
    ImageView filterImg;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_share)
    ImageView titleShare;
    @BindView(R.id.filter_tv)
    TextView filterTv;
    @BindView(R.id.fragment_content_main)
    LinearLayout fragmentContentMain;
    public boolean isFirstLaunch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.title_search)
    LinearLayout titleSearch;
    @BindView(R.id.iv_music)
    ImageView ivMusic;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.down_layout)
    LinearLayout downLayout;
    @BindView(R.id.number_progress_bar)
    NumberProgressBar numberProgressBar;
    @BindView(R.id.mainPage_main)
    RadioButton mainPageMain;
    @BindView(R.id.searchPage_main)
    RadioButton searchPageMain;
    @BindView(R.id.minePage_main)
    RadioButton minePageMain;
    private SearchSelectPopup filterPopup;
    private List<FilterBean> filterList;
    /**
     * Starts at 0, so the first back press always lands in the toast branch.
     */
    private long lastBackPressTime;
    private static final int REQUEST_CODE_SPLASH = 101;
    String apkFileName = "zhss.apk";
    DownloadService downloadService;
    /**
     * Both are created with this activity at construction, before onResume first binds the
     * service.
     */
    DownloadServiceConnection serviceConnection = new MainServiceConnection(this);
    DownloadListener updateCallback = new AppUpdateProgressListener(this);

    /**
     * 创建首页的各个 Fragment 并设置切换监听
     */
    final void setupFragments() {
        Fragment firstPageFragment = new MainFragment();
        Fragment categoryPageFragment = new HotSearchFragment();
        Fragment mineFragment = new NewMineFragment();
        fragments = new ArrayList<>();
        fragments.add(firstPageFragment);
        fragments.add(categoryPageFragment);
        fragments.add(mineFragment);
        // List order fixes the tab indexes the listener below switches on: 0 main, 1 hot search, 2
        // mine.
        fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), fragments, R.id.fragment_content_main, RgMain);
        // Selecting tab 0 starts screenshot listening and tabs 1 and 2 stop it; tab 2 also hides
        // the title bar and refreshes the mine page's user info.
        fragmentSwitcher.setListener(index -> {
            switch (index) {
                case 0:
                    startScreenShotListening();
                    llTitle.setVisibility(View.VISIBLE);
                    fragmentSwitcher.selectTab(0);
                    break;
                case 1:
                    llTitle.setVisibility(View.VISIBLE);
                    filterImg.setVisibility(View.GONE);
                    stopScreenShotListening();
                    fragmentSwitcher.selectTab(1);
                    break;
                case 2:
                    llTitle.setVisibility(View.GONE);
                    stopScreenShotListening();
                    fragmentSwitcher.selectTab(2);
                    ((NewMineFragment) mineFragment).refreshUserInfo();
                    break;
            }
        });
    }

    AppUpdate appUpdate;

    private void checkAppUpdate() {
        ApiService apiService = ApiClient.createService(ApiService.class);
        // One request asks for four named variables; lowest_version is the one onActivityResult
        // compares against the installed version code.
        apiService.getVariable("['latest_version','latest_version_link','update_message','lowest_version']", "YOUR_APP_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppUpdateCallback(this, this));
    }

    /**
     * A logged-in user gets the tabs now; otherwise MainLoginObserver receives the anonymous login
     * reply.
     */
    private void checkLoginAndInit() {
        if (!UserManager.getInstance().isLoggedIn()) {
            loginWithDeviceInfo();
        } else {
            setupFragments();
        }
    }

    private Dialog updateDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_LOGIN:
                setupFragments();
                break;
            case REQUEST_CODE_SPLASH:
                // Without an update record or a lowest_version, startup skips the version check.
                if (appUpdate == null || TextUtils.isEmpty(appUpdate.lowest_version)) {
                    checkLoginAndInit();
                    break;
                }
                // parseInt throws NumberFormatException for anything that isn't a plain integer;
                // only null and empty are screened above.
                int lowVersion = Integer.parseInt(appUpdate.lowest_version);
                int versionCode = DeviceUtils.getVersionCode(this);
                // The comparison is strict. versionCode 11 with lowest_version "12" gets the
                // update dialog, while 12 goes on to login.
                if (versionCode < lowVersion) {
                    updateDialog = DialogUtil
                            .showOkDialog(this,
                                    appUpdate.update_message,
                                    new UpdateDialogClickListener(this));
                    // show is called only when showOkDialog left the dialog hidden, so it is not
                    // shown twice.
                    if (!updateDialog.isShowing()) {
                        updateDialog.show();
                    }
                } else {
                    checkLoginAndInit();
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.iv_menu, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                break;
            case R.id.ll_search:
                openSearch();
                break;
            default:
                // Ids not handled here go to the parent activity's click handling.
                super.onClick(view);
                break;
        }
    }

    private void openSearch() {
        Navigator.openSearch(this);
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void onEventReceived(EventObj eventObj) {
        // HOME_MAIN and HOME_SEARCH select tabs 0 and 1; other events are ignored.
        switch (eventObj.getEvent()) {
            case HOME_MAIN:
                fragmentSwitcher.selectTab(0);
                break;
            case HOME_SEARCH:
                fragmentSwitcher.selectTab(1);
                break;
        }
    }

    private void loginWithDeviceInfo() {
        ApiService apiService = ApiClient.createService(ApiService.class);
        // Sends the same device id and OS version fields as the phone login screen, without a
        // phone number or code.
        apiService.anonymousLogin(DeviceUtils.getDeviceId(context), 0, DeviceUtils.getOsVersion(context), 0, 0,
                "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MainLoginObserver(this));
    }

    @Override
    public void initData() {
        // A launcher start into a task that already holds this app finishes this copy, so the
        // existing screen comes back instead of a second splash; other non-root starts do neither.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action) && !isFinishing())
                finish();
        } else {
            startSplash();
        }
    }

    private void startSplash() {
        // The update check is sent before the splash opens, so its reply has the splash's lifetime
        // to arrive; if appUpdate is still null when the splash returns, the version check is
        // skipped.
        checkAppUpdate();
        Intent intent = new Intent(this, SplashActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SPLASH);
        startScreenShotListening();
        randomValue = randomInt(1, 100);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // backPress returns true when the video player handled back itself, such as leaving
            // full screen; the exit logic then doesn't run.
            if (Jzvd.backPress()) {
                return false;
            }
            handleBackPress();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleBackPress() {
        // Presses up to 2000 ms apart exit: with presses at 5,000 and 6,500 ms the second
        // finishes, while at 5,000 and 7,500 ms it only shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToast(getApplicationContext(), "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops all video playback and screenshot listening; onResume restarts the
        // listening.
        Jzvd.releaseAllVideos();
        stopScreenShotListening();
    }

    @Override
    public void onItemSelected(FilterBean objectData, FilterBean.FilterItemBean cityName, View view) {

    }

    @Override
    public void onConfirm(CustomPopupWindow popupWindow) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.getInstance().onRequestPermissionsResult(this,requestCode, permissions, grantResults);
    }

    @Override
    public void onBack() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = new Intent(this, DownloadService.class);
        // BIND_AUTO_CREATE starts the service if needed; the bind repeats on every resume.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        startScreenShotListening();
    }

    boolean isServiceBound;

    @Override
    protected void onStop() {
        super.onStop();
        // unbindService throws IllegalArgumentException for a connection that isn't bound, hence
        // the flag check.
        if (isServiceBound) {
            unbindService(serviceConnection);
            isServiceBound = false;
        }
    }

    public int randomValue;

    public int randomInt(int min, int max) {
        // nextInt(n) returns 0 to n-1, so adding min gives min to max inclusive: for (1, 100) that
        // is nextInt(100) + 1. If max is below min the bound is not positive and nextInt throws
        // IllegalArgumentException.
        int randomNum = new Random().nextInt((max - min) + 1) + min;
        return randomNum;
    }

    @Override
    protected boolean needScreenShot() {
        return true;
    }

    void installApp(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uriForFile = FileProvider.getUriForFile(context, "com.cylavio.zhss.fileProvider", new File(filePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the installer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    @Override
    public void onRelease() {

    }
}
