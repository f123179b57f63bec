/*
 * Shows a privacy screen whose two text links open web pages through Navigator and whose close
 * control stores a "privacy" entry in AppConfig before finishing. start launches it, and initView
 * wires the three clicks once the layout from getLayoutId is bound.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.config.AppConfig;
import com.cylavio.zhss.util.Navigator;

public class AppPrivacyActivity extends BaseActivity {

    @BindView(R.id.privacy_tv)
    TextView privacyTv;
    @BindView(R.id.close_tv)
    TextView closeTv;
    @BindView(R.id.service_tv)
    TextView serviceTV;

    public static void start(Context context) {
        Intent intent = new Intent(context, AppPrivacyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        privacyTv.setOnClickListener(v -> {
            Navigator.openUrl(this, "http://www.app-vendor.example/disclaimer-page/index.html");
        });
        closeTv.setOnClickListener(v -> {
            // The entry is written before finish() so it is already stored when the screen goes
            // away; with back ignored, this click is the only path that records it.
            AppConfig.getInstance().put("privacy", "隐私政策");
            finish();
        });
        serviceTV.setOnClickListener(v -> {
            Navigator.openUrl(this, "http://www.app-vendor.example/user-protocol/");
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_privacy;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored; the page closes only through the close button.
    }
}
