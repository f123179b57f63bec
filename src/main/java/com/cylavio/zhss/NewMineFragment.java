/*
 * Shows the user's page: a logged-in panel or a visitor panel, profile data loaded from the
 * server, and a list of entries that each open another screen. initViews binds the views with
 * ButterKnife and stores the Unbinder that unbindViews later releases, so initViews must run
 * first. Loading happens only when handleEvent receives UPDATE_USER_INFO. That calls
 * refreshUserInfo, which picks a panel from the stored user id and the user's state in UserDao. If
 * UserManager reports a login, it also requests the profile off the main thread and hands the
 * result to MineInfoCallback on the main thread.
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

import com.cylavio.zhss.base.BaseFragment;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.bean.PersonalLetterEntity;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.db.UserDao;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.PrefsUtils;
import com.cylavio.zhss.util.UserManager;
import com.cylavio.zhss.view.RoundImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewMineFragment extends BaseFragment {

    @BindView(R.id.ll_login)
    RelativeLayout llLogin;

    @BindView(R.id.ll_tourist)
    LinearLayout llTourist;

    @BindView(R.id.tv_tourist_total_integral)
    TextView tvTouristTotalIntegral;


    @BindView(R.id.login_data)
    LinearLayout loginLayout;
    /** 积分*/
    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;

    /** 用户名*/
    @BindView(R.id.tv_username)
    TextView tvUserName;

    @BindView(R.id.civ_photo_user)
    RoundImageView civPhoto;

    /** 兴趣设置*/
    @BindView(R.id.rl_personal_interest)
    TextView llInterest;
    /** 个人信息*/
    @BindView(R.id.rl_person_info)
    TextView rlInfo;

    /** 用户反馈*/
    @BindView(R.id.rl_feedback)
    TextView rlFeedback;

    /** 系统设置*/
    @BindView(R.id.rl_system_setting)
    TextView rlSystemSetting;

    /** 关于我们*/
    @BindView(R.id.rl_about)
    TextView rlAbout;

    /** 个人私信*/
    @BindView(R.id.rl_personal_letter)
    TextView rlPersonalLetter;

    /** 我的收藏*/
    @BindView(R.id.ll_collection)
    TextView llCollection;

    /** 我的评论*/
    @BindView(R.id.ll_commit)
    TextView llCommit;

    /** 我的点赞*/
    @BindView(R.id.ll_praise)
    TextView llPraise;

    /** 历史记录*/
    @BindView(R.id.ll_history)
    TextView llHistory;

    @BindView(R.id.ll_repeat)
    TextView llRepeat;

    /** 个人信息*/
    PersonalLetterEntity.DataBean.UserInfoBean userInfo;

    /**
     * Set in initViews and used by unbindViews; it is null until initViews runs.
     */
    private Unbinder unbinder;


    /**
     * Opts in to events, which handleEvent needs in order to receive UPDATE_USER_INFO.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void unbindViews() {
        unbinder.unbind(); //回收Unbinder
    }

    /**
     * Loads nothing; the panels and the profile are filled only once UPDATE_USER_INFO arrives.
     */
    @Override
    public void initData() {

    }

    public void refreshUserInfo(){
        // A null or empty stored id skips everything below, leaving panel visibility unchanged.
        String userId = PrefsUtils.getString(context, PrefsUtils.userId, null);
        if (!TextUtils.isEmpty(userId)){
            int userState = UserDao.getInstance().queryUser(userId).getUserState();
            // State 1 shows the logged-in panel and hides the visitor one; any other value, such
            // as 0, does the reverse.
            if (userState == 1) {
                llLogin.setVisibility(View.VISIBLE);
                llTourist.setVisibility(View.GONE);
            }else {
                llTourist.setVisibility(View.VISIBLE);
                llLogin.setVisibility(View.GONE);
            }

            // Checked separately from userState, so the profile request can run whichever panel is
            // shown; the callback gets this fragment and userState.
            if (UserManager.getInstance().isLoggedIn()){
                // 用户登录状态 获取个人信息
                ApiService apiService = ApiClient.createService(ApiService.class);
                // The request runs on an io thread and its result is delivered on the main thread,
                // so the callback may touch views.
                apiService.getProfile().subscribeOn(Schedulers.io()) .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MineInfoCallback(this, context, userState));
            }
        }

    }


    @OnClick({R.id.rl_person_info, R.id.rl_feedback, R.id.rl_system_setting,R.id.rl_about, R.id.rl_personal_interest,
              R.id.rl_personal_letter, R.id.ll_collection, R.id.ll_commit, R.id.ll_praise, R.id.ll_history,
              R.id.ll_repeat
    })
    public void onClick(View view) {

        // Each case opens one screen through Navigator; collection, history and repeat all use
        // startRecordList and are told apart by the clicked id.
        switch (view.getId()) {
            case R.id.rl_personal_interest:
                Navigator.startPersonalInterest(context);
                break;
            case R.id.rl_person_info:
                Navigator.startPersonInfo(getContext());
                break;
            case R.id.rl_feedback:
                Navigator.startFeedback(getContext());
                break;
            case R.id.rl_system_setting:
                Navigator.startSystemSetting(getContext());
                break;
            case R.id.rl_about:
                Navigator.startAbout(getContext());
                break;
            case R.id.rl_personal_letter:
                // userInfo is not assigned in this class, so it stays null unless other code sets
                // it.
                Navigator.startPersonalLetter(getContext(), userInfo);
                break;
            case R.id.ll_collection:
                Navigator.startRecordList(getContext(), R.id.ll_collection);
                break;
            case R.id.ll_commit:
                Navigator.startMyComments(getContext());
                break;
            case R.id.ll_praise:
                Navigator.startMyPraise(getContext());
                break;
            case R.id.ll_history:
                Navigator.startRecordList(getContext(), R.id.ll_history);
                break;
            case R.id.ll_repeat:
                Navigator.startRecordList(getContext(), R.id.ll_repeat);
                break;
            default:
                break;
        }

    }

    @Override
    public void initViews(View view) {
        // Binding must come before the next line, because llTourist is null until ButterKnife
        // fills it.
        unbinder = ButterKnife.bind(this, view);
        // The visitor panel gets its listener here, since its id is not in the @OnClick list.
        llTourist.setOnClickListener(new MineClickListener(this));
    }

    @Override
    protected void handleEvent(EventObj event) {
        super.handleEvent(event);
        // Only UPDATE_USER_INFO is handled; any other event stops after the base class call above.
        switch (event.getEvent()) {
            case UPDATE_USER_INFO:
                refreshUserInfo();
                break;
        }
    }
}
