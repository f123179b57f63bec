/*
 * Lists environment choices, showing each one's name directly followed by its env value. Tapping a
 * row stores that env under "ENV_HOST" in AppConfig and then calls EnvironmentManager.apply().
 */
package com.cylavio.zhss.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.EnvBean;
import com.cylavio.zhss.config.AppConfig;
import com.cylavio.zhss.manager.EnvironmentManager;

import java.util.List;

public class EnvAdapter extends BaseQuickAdapter<EnvBean, BaseViewHolder> {

    public EnvAdapter(int layoutResId, @Nullable List<EnvBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnvBean item) {
        helper.setText(R.id.tv_env, item.name + item.env);
        helper.getView(R.id.tv_env).setOnClickListener(v -> {
            // The put comes before apply(), so the stored host is already in place when apply()
            // runs.
            AppConfig.getInstance().put("ENV_HOST", item.env);
            EnvironmentManager.getInstance().apply();
        });

    }
}
