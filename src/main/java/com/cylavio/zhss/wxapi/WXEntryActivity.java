/*
 * Receives WeChat SDK callbacks for a login request and turns a successful one into an app event.
 * onCreate builds and registers the IWXAPI and hands it the launching intent. onNewIntent and
 * onActivityResult pass later intents to the same handler, which calls back into onResp. A
 * successful auth response has its code wrapped in a LoginWeiXinEntity and posted on the event bus
 * as Event.WEIXIN_LOGIN, and the activity then closes itself.
 */
package com.cylavio.zhss.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cylavio.zhss.R;
import com.cylavio.zhss.bean.Event;
import com.cylavio.zhss.bean.EventObj;
import com.cylavio.zhss.bean.LoginWeiXinEntity;
import com.cylavio.zhss.util.EventBusUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import android.support.annotation.Nullable;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    private static final String LOG_TAG = "WXEntryActivity";
    /**
     * Created in onCreate; onActivityResult and onNewIntent use it without a null check, so they
     * rely on onCreate having run first.
     */
    private IWXAPI wxApi;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        wxApi.handleIntent(data, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_entry);
        //通过WXAPIFactory工厂获取IWXApI的示例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
        //将应用的appId注册到微信
        wxApi.registerApp("YOUR_WEIXIN_APP_ID");
        //意图的处理
        try {
            // A false result means the SDK did not handle the intent, so no callback will arrive
            // and the activity is closed at once.
            boolean result = wxApi.handleIntent(getIntent(), this);
            if (!result) {
                finish();
            }
            Log.e("result：", "" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this callback rather than the
        // one that started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e(LOG_TAG, "请求成功：错误码：" + baseResp.errStr);
        Log.e(LOG_TAG, "errCode：errCode：" + baseResp.errCode);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_COMM:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The cast assumes the response answers a SendAuth login request; the code is only
                // forwarded to subscribers, not exchanged here.
                String code = ((SendAuth.Resp) baseResp).code;
                LoginWeiXinEntity weixin = new LoginWeiXinEntity();
                weixin.setCode(code);
                EventBusUtil.postEvent(new EventObj(Event.WEIXIN_LOGIN, weixin));
                finish();
                break;
        }
    }

}
