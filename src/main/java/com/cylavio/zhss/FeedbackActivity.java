/*
 * Feedback screen with a title, a text box and a count view. initData binds the views with
 * ButterKnife, sets up the status bar, the title and a text watcher on the input. onRelease
 * unbinds them. The back button closes the activity.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylavio.zhss.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.input_et)
    EditText mInputET;
    @BindView(R.id.tv_all_num)
    TextView mInputNum;

    private Unbinder unbinder3;

    public FeedbackActivity(){
    }

    /**
     * Convenience launcher; it needs a Context that can start activities.
     */
    public  static void start(Context context){

        Intent  intent  =  new Intent(context,FeedbackActivity.class);
        context.startActivity(intent);

    }

    @Override
    public void onRelease() {
        // Depends on initData having stored unbinder3.
        unbinder3.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {

        // Must run before the view fields below are used; they are null until bound.
        unbinder3  =  ButterKnife.bind(this);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            // Dark status bar icons with the layout drawn behind the status bar.
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }

        mTitle.setText(getActivityContext().getString(R.string.mine_feedback));
        // Each edit to the input is passed to FeedbackTextWatcher with this activity.
        mInputET.addTextChangedListener(new FeedbackTextWatcher(this));
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }


}
