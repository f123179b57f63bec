/*
 * Fills the views bound from activity_about in initData: it makes the status bar light and
 * edge-to-edge, prints the version name, and attaches the two link listeners, while the back arrow
 * is wired through the view binding.
 */
package com.cylavio.zhss;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.util.DeviceUtils;
import com.cylavio.zhss.util.Navigator;

/**
 * Shows the app version and links to the service agreement and the privacy (disclaimer) page,
 * both opened in the in-app browser.
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.version_tv)
    TextView versionTV;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        // The flags are applied only from Lollipop on; SYSTEM_UI_FLAG_LIGHT_STATUS_BAR itself
        // takes effect only from API 23.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // For example, version name 1.2.0 shows as V1.2.0.
        versionTV.setText("V" + DeviceUtils.getVersionName(this));
        // Each row opens its page through Navigator.openUrl, with this activity as the context.
        tvAgreement.setOnClickListener(v -> {
            Navigator.openUrl(this, "http://www.app.example/user-protocol/");
        });
        tvPrivacy.setOnClickListener(v -> {
            Navigator.openUrl(this, "http://www.app.example/disclaimer-page/index.html");
        });
    }

    /**
     * Only closes this screen; the listener comes from AboutActivity_ViewBinding, not from
     * initData.
     */
    @OnClick(R.id.iv_mine_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRelease() {

    }
}
