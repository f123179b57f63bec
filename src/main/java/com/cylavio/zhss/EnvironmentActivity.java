/*
 * Shows the backend host currently stored under ENV_HOST and lists four fixed hosts for switching
 * environments: two local, one pre-production and one production. initData builds the list in
 * display order and hands it to an EnvAdapter shown in a vertical RecyclerView; no click handling
 * lives in this class.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.cylavio.zhss.adapter.EnvAdapter;
import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.EnvBean;
import com.cylavio.zhss.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class EnvironmentActivity extends BaseActivity {

    @BindView(R.id.env_recyclerView)
    RecyclerView recycleView;
    @BindView(R.id.env_tv)
    TextView envTV;

    private EnvAdapter adapter;

    /**
     * Launches the screen with a bare Intent that carries no extras, so what the screen shows
     * depends only on AppConfig.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, EnvironmentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_environment;
    }


    @Override
    public void initData() {
        setTitleText("点击下面条目切换环境");
        // The value is read once here; nothing in this class updates the label after an entry is
        // chosen.
        envTV.setText("当前环境：" + AppConfig.getInstance().getString("ENV_HOST"));
        List<EnvBean> list = new ArrayList<>();
        EnvBean bean = new EnvBean();
        bean.name = "本地环境：";
        bean.env = "http://192.168.3.190:9998/";
        list.add(bean);

        EnvBean bean1 = new EnvBean();
        bean1.name = "本地环境：";
        bean1.env = "http://192.168.3.190:8080/";
        list.add(bean1);

        EnvBean bean2 = new EnvBean();
        bean2.name = "预生产环境：";
        bean2.env = "http://test.app.example/";
        list.add(bean2);

        EnvBean bean3 = new EnvBean();
        bean3.name = "线上环境：";
        bean3.env = "http://prod.app.example/";
        list.add(bean3);

        // The adapter gets the row layout and the list, and entries appear in the order they were
        // added.
        adapter = new EnvAdapter(R.layout.item_env_layout, list);
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(new LinearLayoutManager(this));


    }

    /**
     * Left empty; the views are filled in initData.
     */
    @Override
    public void setupViews() {


    }

}
