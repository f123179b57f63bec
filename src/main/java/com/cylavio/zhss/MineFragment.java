/*
 * Shows the user's panel, choosing between a logged-in layout and a visitor layout from the stored
 * user state. Taps on the menu rows go to other screens through Navigator or to fixed web pages.
 * initView binds the views with ButterKnife and keeps the Unbinder that releaseViews later uses,
 * so refreshUserInfo, which touches bound views, works only between those two calls. An
 * UPDATE_USER_INFO event triggers refreshUserInfo. When AppConfig reports a login, refreshUserInfo
 * also requests user info on an io thread and delivers the result on the main thread to a
 * UserInfoObserver built from this fragment, the context and the state.
 */
package com.cylavio.zhss;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylavio.zhss.api.ApiFactory;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.bean.PersonalLetterEntity;
import com.cylavio.zhss.config.AppConfig;
import com.cylavio.zhss.db.UserDao;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.view.RoundImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineFragment extends BaseFragment {

    /**
     * Set in initView and used in releaseViews; it is null before initView runs.
     */
    private Unbinder unbinder;

    @BindView(R.id.ll_login)
    RelativeLayout llLogin;
    @BindView(R.id.login_data)//登陆后的数据
            LinearLayout loginLayout;
    @BindView(R.id.ll_tourist)
    LinearLayout llTourist;
    @BindView(R.id.tv_tourist_total_integral)
    TextView tvTouristTotalIntegral;
    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.civ_photo_user)
    RoundImageView civPhoto;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.rl_person_info)
    TextView rlInfo;
    @BindView(R.id.rl_feedback)
    TextView rlFeedback;
    @BindView(R.id.rl_system_setting)
    TextView rlSystemSetting;
    @BindView(R.id.rl_about)
    TextView rlAbout;
    @BindView(R.id.rl_personal_letter)
    TextView rlPersonalLetter;
    @BindView(R.id.ll_collection)
    TextView llCollection;
    @BindView(R.id.ll_commit)
    TextView llCommit;
    @BindView(R.id.ll_praise)
    TextView llPraise;
    @BindView(R.id.ll_history)
    TextView llHistory;
    @BindView(R.id.ll_repeat)
    TextView llRepeat;
    @BindView(R.id.rl_personal_interest)
    TextView llInterest;
    @BindView(R.id.service_about)
    TextView serviceAbout;


    /**
     * Never assigned in this class; whatever value it holds when the letter row is tapped is
     * passed to Navigator as is.
     */
    PersonalLetterEntity.DataBean.UserInfoBean userInfo;

    @Override
    protected void onEvent(EventObj obj) {
        // Base handling runs first; only UPDATE_USER_INFO is acted on here, and any other event is
        // ignored.
        super.onEvent(obj);
        switch (obj.getEvent()) {
            case UPDATE_USER_INFO:
                refreshUserInfo();
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    public void refreshUserInfo() {
        // A null or empty stored id leaves both panels as they are and skips the request.
        String uid = PrefsUtils.getString(context, PrefsUtils.userId, null);
        if (!TextUtils.isEmpty(uid)) {
            int state = UserDao.getInstance().queryUser(uid).getUserState();
            // state 1 shows the logged-in layout, any other state the tourist one
            if (state == 1) {
                llLogin.setVisibility(View.VISIBLE);
                llTourist.setVisibility(View.GONE);
            } else {
                llTourist.setVisibility(View.VISIBLE);
                llLogin.setVisibility(View.GONE);
            }
            // The request depends on AppConfig's login flag, not on the state just read, so it can
            // run while the visitor panel is shown.
            if (AppConfig.getInstance().isLogin()) {
                ApiFactory.create(ApiService.class).getUserInfo().subscribeOn(
                        Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread()).subscribe(
                        new UserInfoObserver(this, context, state));
            }
        }
    }


    @Override
    public void releaseViews() {
        unbinder.unbind();
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }


    @Override
    public void initView(View view) {
        // This must run before any other method here touches the bound views.
        this.unbinder = ButterKnife.bind(this, view);
        // The visitor panel gets its listener in code instead of through @OnClick, so the binding
        // class never removes it.
        llTourist.setOnClickListener(new TouristClickListener(this));
    }

    /**
     * Each of the twelve ids listed here has a matching case below; an id added to one list but
     * not the other is either never delivered here or falls through the switch unhandled.
     */
    @OnClick({R.id.rl_personal_letter, R.id.ll_collection, R.id.ll_commit, R.id.rl_feedback, R.id.ll_praise,
            R.id.rl_person_info, R.id.rl_system_setting, R.id.rl_about, R.id.ll_history, R.id.ll_repeat,
            R.id.service_about, R.id.rl_personal_interest})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_personal_interest:
                Navigator.startPersonalInterest(context);
                break;
            case R.id.ll_collection:
                // The three record rows open the same list screen and pass their own id as the
                // second argument; for example, tapping history passes R.id.ll_history.
                Navigator.startRecordList(getContext(), R.id.ll_collection);
                break;
            case R.id.ll_history:
                Navigator.startRecordList(getContext(), R.id.ll_history);
                break;
            case R.id.ll_repeat:
                Navigator.startRecordList(getContext(), R.id.ll_repeat);
                break;
            case R.id.ll_commit:
                Navigator.startMyComments(getContext());
                break;
            case R.id.rl_feedback:
                Navigator.startFeedback(getContext());
                break;
            case R.id.ll_praise:
                Navigator.startMyPraise(getContext());
                break;
            case R.id.rl_person_info:
                Navigator.startPersonInfo(getContext());
                break;
            case R.id.rl_system_setting:
                Navigator.startSystemSetting(getContext());
                break;
            case R.id.rl_about:
                // The about and service rows open fixed web pages through Navigator.openUrl
                // instead of a native screen.
                Navigator.openUrl(getContext(), "http://www.app.example/disclaimer-page/index.html");
                break;
            case R.id.rl_personal_letter:
                Navigator.startPersonalLetter(getContext(), userInfo);
                break;
            case R.id.service_about:
                Navigator.openUrl(getContext(), "http://www.app.example/user-protocol/");
                break;
        }
    }
}
