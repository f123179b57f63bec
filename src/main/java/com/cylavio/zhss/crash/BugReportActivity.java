/*
 * Shows a crash report screen. initData() collects package, device and version details plus the
 * stack trace from the launching intent, and showReport() appends them to a scrollable text view.
 * Both the finish control and the back button end the process with System.exit(0).
 */
package com.cylavio.zhss.crash;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.cylavio.zhss.R;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.util.DeviceUtils;

public class BugReportActivity extends BaseActivity implements IntentExtras {

    @BindView(R.id.report_text)
    TextView reportTextView;

    @BindView(R.id.report)
    TextView finishTV;


    private void showReport(String report) {
        reportTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Clicks are disabled, so the view only scrolls through ScrollingMovementMethod.
        reportTextView.setClickable(false);
        reportTextView.setLongClickable(false);
        SystemInfo so = new SystemInfo(this);
        final String systemInfo = so.getInfo();
        final String appName = getString(R.string.app_name);
        final StringBuffer buffer = new StringBuffer();
        buffer.append("出错了");
        // The header is appended before the report, so it always appears first.
        reportTextView.append(String.format(buffer.toString(), appName, systemInfo, appName, appName));
        reportTextView.append(report);
    }


    @Override
    public int getLayoutId() {
        return R.layout.bug_report_view;
    }

    @Override
    protected boolean needToolbar() {
        return true;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void initData() {
        setTitleText(getString(R.string.bug_report));
        final Intent intent = getIntent();
        final StringBuilder reportBuilder = new StringBuilder();
        reportBuilder.append("Package:").append(getPackageName()).append("\n");

        reportBuilder.append("Model:").append(android.os.Build.MODEL).append("\n");
        reportBuilder.append("Device:").append(android.os.Build.DEVICE).append("\n");
        reportBuilder.append("Product:").append(android.os.Build.PRODUCT).append("\n");
        reportBuilder.append("Manufacturer:").append(android.os.Build.MANUFACTURER).append("\n");
        reportBuilder.append("OS_Version:").append(android.os.Build.VERSION.RELEASE).append("\n");
        reportBuilder.append("Version_Code:").append(DeviceUtils.getVersionCode(this)).append("\n");
        reportBuilder.append("Version_Name:").append(DeviceUtils.getVersionName(this)).append("\n");

        // A missing stacktrace extra gives null, which StringBuilder appends as the text "null".
        reportBuilder.append(intent.getStringExtra(EXTRA_STACKTRACE));
        showReport(reportBuilder.toString());

        finishTV.setOnClickListener(new ExitOnClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity first; the process is then ended with status
        // 0.
        super.onBackPressed();
        System.exit(0);
    }
}
