/*
 * Checks WXEntryActivity with answers built the way the WeChat SDK sends them. weChatAnswers packs
 * a SendAuth.Resp into a bundle and sends it through MMessageActV2. It then reads the started
 * intent back from the shadow application and launches the activity with that intent. The single
 * test registers LoginPageStandIn on the default EventBus and feeds a granted answer, then a
 * cancelled one. It checks the codes collected and that both activities finish.
 */
package com.prisavan.ufit.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.prisavan.module_service.core.event.SendAuthRespEvent;
import com.prisavan.ufit.AppRunner;
import com.prisavan.ufit.Host;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat's part of its sign-in: WeChat answers a sign-in request by opening the app's WXEntryActivity (the intent is
 * built by the served WeChat SDK's own sender, with WeChat's mark added), which posts the granted code as
 * SendAuthRespEvent for the login page. The login page's next leg asks WeChat's own host for the user; that host
 * is outside this machine, so the login page is not subscribed here.
 */
@RunWith(AppRunner.class)
public class WeChatEntryTest {

    public static class LoginPageStandIn {
        /**
         * Codes in the order the events arrive; the test compares this with an exact list, so an
         * extra event would show.
         */
        final List<String> codes = new ArrayList<>();

        @Subscribe
        public void onSendAuthRespEvent(SendAuthRespEvent event) {
            codes.add(event.code);
        }
    }

    /** WeChat's answer to the app's SendAuth request, delivered as WeChat delivers it. */
    private static WXEntryActivity weChatAnswers(int errCode, String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");   // WeChat's mark on what it sends
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + app.getPackageName();
        args.bundle = bundle;
        // send must report success and leave an intent aimed at WXEntryActivity. Robolectric only
        // records that intent; Host.launch is what starts the activity with it.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Host.launch(WXEntryActivity.class, intent);
    }

    @Test
    public void grantedSignInIsPostedAndACancelledOneIsNot() {
        Host.server();
        // No subscriber may be registered for SendAuthRespEvent before this test adds its own, so
        // the collected codes come from this subscriber alone.
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(SendAuthRespEvent.class));
        LoginPageStandIn login = new LoginPageStandIn();
        EventBus.getDefault().register(login);
        try {
            WXEntryActivity granted = weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
            assertEquals(List.of("wx-code-1"), login.codes);
            assertTrue(granted.isFinishing());

            WXEntryActivity cancelled = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
            // A cancelled answer leaves the list as it was, yet the entry activity still finishes.
            assertEquals(List.of("wx-code-1"), login.codes);
            assertTrue(cancelled.isFinishing());
        } finally {
            // Unregistering in finally removes the subscriber from the default EventBus even after
            // a failed assert, so the no-subscriber check at the top still holds for later runs.
            EventBus.getDefault().unregister(login);
        }
    }
}
