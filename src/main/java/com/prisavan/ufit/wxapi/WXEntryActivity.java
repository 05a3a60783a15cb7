/*
 * Receives WeChat's callbacks. On create, and again on a new intent, it hands the intent to the
 * WeChat API, which calls back onReq or onResp on this activity. Only a successful sign-in
 * response is forwarded, through EventBus with its authorisation code, and every path ends in
 * finish.
 */
package com.prisavan.ufit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_service.app.Environment;
import com.prisavan.module_service.core.event.SendAuthRespEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydetro.android.scaffold.support.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback activity (WeChat opens "<package>.wxapi.WXEntryActivity"). It shows nothing:
 * a granted sign-in is posted as SendAuthRespEvent with its code for LoginActivity, and the
 * activity finishes on every answer.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wechatAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is created from the app id in Environment each time the activity is created.
        wechatAPI = WXAPIFactory.createWXAPI(this, Environment.wechat().app_id, true);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, because a reused instance would otherwise still
        // return the first intent.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * An intent WeChat did not send is not handled, and the activity closes.
     */
    private void handleIntent(Intent intent) {
        try {
            // When the SDK accepts the intent, it calls onReq or onResp, which finish the activity
            // themselves.
            if (!wechatAPI.handleIntent(intent, this)) {
                finish();
            }
        } catch (Exception e) {
            // Any exception from the SDK is logged, and the activity still closes.
            Logger.Companion.error(null, e);
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.Companion.info("【WXEntryActivity】onResp type = " + resp.getType() + ", errCode = " + resp.errCode);
        // A cancelled or denied sign-in posts nothing; LoginActivity has already closed its wait
        // dialog.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The cast is valid because the type was first checked to be COMMAND_SENDAUTH.
            EventBus.getDefault().post(new SendAuthRespEvent(((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
