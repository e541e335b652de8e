/*
 * Receives callbacks from the WeChat SDK. On creation and on each new intent, the launching intent
 * goes to the API object. That object calls back onReq for requests coming from WeChat, or onResp
 * for results of requests this app sent. Every request and response is serialized with Gson and
 * logged, and show-message requests also log their message extra info. Responses are logged by
 * error code, and the activity then finishes.
 */
package com.welravel.pixdaddy.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.google.gson.Gson;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent, so onCreate must have run before any new
     * intent arrives.
     */
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument true asks the SDK to check the signature of the WeChat app.
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        this.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this intent rather than
        // the original launch one.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }
    /**
     * 微信发送给第三方应用的请求，会回调到该方法
     */
    @Override
    public void onReq(BaseReq req) {
        logMessage(new Gson().toJson(req));
        // Only show-message requests get further handling; any other request type is just logged
        // above.
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            handleShowMessage((ShowMessageFromWX.Req) req);
        }
    }

    /**
     *发送到微信请求的响应结果
     */
    @Override
    public void onResp(BaseResp resp) {
        logMessage(new Gson().toJson(resp));
        // Error codes other than these three cases get no extra log line beyond the JSON dump
        // above.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                LogUtils.e("wxShare", "登录成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                LogUtils.e("wxShare", "用户取消");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                LogUtils.e("wxShare", "分享失败");
                break;
        }
        // Runs for every error code, so the activity closes after each response it receives.
        finish();
    }
    public final void handleShowMessage(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        //obtain message extra info
        String messageExtra = wxMsg.messageExt;
        logMessage("wxMsg===" + messageExtra);
    }
    public final void logMessage(String msg) {
        LogUtils.e("WXEntry", msg);
    }
}
