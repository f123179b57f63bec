/*
 * Signs a user in by phone number and SMS code, with WeChat authorization as a second route.
 * initData binds the views and registers the WeChat API. The code button starts a 60-second
 * countdown and asks the server for a code, and the login button validates the fields and
 * agreement box before calling loginByPhone, whose reply goes to LoginSuccessCallback. A
 * WEIXIN_LOGIN event passes its authorization code to requestAccessToken, which only builds URLs
 * and logs. The is_back extra decides whether back can leave the screen, and onRelease stops the
 * countdown and unbinds the views.
 */
package com.cylavio.zhss;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cylavio.zhss.base.BaseActivity;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.bean.LoginWeiXinEntity;
import com.cylavio.zhss.api.ApiClient;
import com.cylavio.zhss.api.ApiService;
import com.cylavio.zhss.util.ClickUtils;
import com.cylavio.zhss.util.DeviceUtils;
import com.cylavio.zhss.util.KeyboardUtils;
import com.cylavio.zhss.util.Navigator;
import com.cylavio.zhss.util.ToastUtils;
import com.cylavio.zhss.util.UserManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity-->";
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.cb_register)
    CheckBox cb_register;
    @BindView(R.id.iv_wx_login)
    ImageView ivWXLogin;
    @BindView(R.id.title_back)
    ImageView backImg;
    @BindView(R.id.agreement)
    TextView agreement;
    /**
     * Replaced with a new 60 s timer on each accepted code-button press, before sendVerifyCode
     * starts it; onRelease cancels and clears it.
     */
    private CodeCountDownTimer codeTimer;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.btn_login)
    Button login;
    /**
     * Created and registered in initData; sendWeixinAuth relies on that having run.
     */
    private IWXAPI wxApi;

    /**
     * 只拼接获取 access_token 的请求地址，不发出请求
     */
    private void requestAccessToken(String code){
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=" +
                code + "&grant_type=authorization_code&connect_redirect=1";
        fetchWeixinUserInfo("","");
    }

    /**
     * Requires codeTimer to be set, which onClick does right before calling this. An empty phone
     * field shows a toast and returns before the countdown or request.
     */
    private void sendVerifyCode() {
        String userName = et_user_name.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(context, "手机号不能为空");
            return;
        }
        // The countdown begins before the request is sent, so the button locks even while the
        // request is still pending.
        codeTimer.start();
        et_code.requestFocus();
        ApiService apiService = ApiClient.createService(ApiService.class);
        apiService.getLoginMsg(userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginCallback(this, context));
    }

    /**
     * Validation order is phone, code, then agreement box. The first failure shows one toast and
     * returns with nothing sent and the button still clickable.
     */
    private void login() {
        KeyboardUtils.hideKeyboard(this);
        String userName = et_user_name.getText().toString();
        String password = et_code.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(context, "用户名不能为空");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(context, "验证码不能为空");
            return;
        }

        if (false == cb_register.isChecked()) {
            ToastUtils.showToast(context, "请勾选用户协议");
            return;
        }
        //禁止多次点击
        login.setClickable(false);
        ApiService apiService = ApiClient.createService(ApiService.class);
        // The request carries the device id and OS version along with the phone number and code.
        apiService.loginByPhone(userName, password, DeviceUtils.getDeviceId(context), 0,
                DeviceUtils.getOsVersion(context),
                0, 0, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSuccessCallback(this, context));
    }

    /**
     * 发送微信授权
     */
    private void sendWeixinAuth() {
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for access to the user's profile; WeChat returns state unchanged
        // along with the authorization code.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";
        // The reply is not read here; its code reaches onEventReceived as a WEIXIN_LOGIN event.
        wxApi.sendReq(req);
    }

    /**
     * Sends the user id UserManager holds at call time, as a decimal string, to calcInterest and
     * hands the reply to LoginInterestCallback.
     */
    final void loadUserInfo() {
        ApiService apiService = ApiClient.createService(ApiService.class);
        apiService.calcInterest(String.valueOf(UserManager.getInstance().getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginInterestCallback(this, context));
    }

    @Override
    public void onRelease() {
        // Cancelling first stops onTick and onFinish from running after the views below are
        // unbound.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        // unbinder4 is set in initData, so onRelease must come after it.
        unbinder4.unbind();
    }

    private Unbinder unbinder4;

    @Override
    public void initData() {
        unbinder4 = ButterKnife.bind(this);
        title_text.setText(getString(R.string.app_name));
        // A missing extra reads as false: the back icon is hidden and onBackPressed ignores the
        // key.
        isBackEnabled = getIntent().getBooleanExtra("is_back", false);
        if (!isBackEnabled) {
            backImg.setVisibility(View.INVISIBLE);
        }
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // Registration with the same app id must happen before sendReq is used.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        et_user_name.setFocusable(true);
        KeyboardUtils.showKeyboard(et_user_name);
    }

    private boolean isBackEnabled;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onBackPressed() {
        if (isBackEnabled)
            super.onBackPressed();
    }

    @OnClick({R.id.title_back, R.id.btn_code, R.id.iv_wx_login, R.id.agreement, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                KeyboardUtils.hideKeyboard(this);
                break;
            case R.id.btn_code:
                // ClickUtils.isFastClick gates the press with a 1000 ms window; a rejected press
                // creates no timer and sends nothing.
                if (ClickUtils.isFastClick(btn_code, 1000)) {
                    return;
                }
                // 60000 ms in 1000 ms steps, so onTick fires about once a second for a minute.
                codeTimer = new CodeCountDownTimer(60000, 1000);
                sendVerifyCode();
                break;
            case R.id.iv_wx_login:
//                登录微信
                sendWeixinAuth();
                break;
            case R.id.agreement:
                Navigator.openAgreement(this);
                break;
            case R.id.btn_login:
                if (ClickUtils.isFastClick(btn_code, 1000)) {
                    return;
                }
                login();
                break;
        }
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void onEventReceived(EventObj eventObj) {
        switch (eventObj.getEvent()) {
            case WEIXIN_LOGIN:
                // The cast expects WEIXIN_LOGIN data to be a LoginWeiXinEntity; anything else
                // throws ClassCastException. Other events are ignored.
                LoginWeiXinEntity loginWeiXinEntity = (LoginWeiXinEntity) eventObj.getData();

                requestAccessToken(loginWeiXinEntity.getCode());
                break;
        }
    }

    /**
     * Inner class so it can reach btn_code and the activity's resources; it disables and relabels
     * the code button while counting and re-enables it when done.
     */
    class CodeCountDownTimer extends CountDownTimer {

        private CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // btn_code is null once the bindings are cleared, so a late tick does nothing.
            if (btn_code != null) {
                btn_code.setEnabled(false);
                // Integer division truncates: 59,400 ms left shows 59.
                String seconds = String.valueOf(millisUntilFinished / 1000);
                String text = getResources().getString(R.string.resend_verification_code, seconds);
                btn_code.setText(text);
            }
        }

        @Override
        public void onFinish() {
            if (btn_code != null) {
                btn_code.setEnabled(true);
                btn_code.setText(R.string.resend_verification_code_normal);
            }
        }
    }

    public static void startActivity(Context context, boolean isBack) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Stored under is_back, the key initData reads.
        intent.putExtra("is_back", isBack);
        context.startActivity(intent);
    }
    /**
     * 只拼接获取微信用户信息的请求地址，不发出请求
     */
    private void fetchWeixinUserInfo(String token,String openId) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openId;
        Log.e(TAG,"请求openId：" + openId);
    }
}
