// Stand-in for the QQ open SDK's Tencent entry point. There is no QQ app to hand a share to here, so
// a share ends as if the user had left QQ without sharing: the listener's onCancel runs (on the
// main thread, after the call returns), and a share result passed back through
// onActivityResultData is reported the same way.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    /** The request codes of a share to QQ and to QZone. */
    private static final int REQUEST_QQ_SHARE = 10103;
    private static final int REQUEST_QZONE_SHARE = 10104;

    /** authority is the app's FileProvider authority the SDK would share files through. */
    public static Tencent createInstance(String appId, Context context, String authority) {
        // appId, context and authority are all ignored, and each call gives a new instance; in the
        // QQ open SDK the instance is tied to appId.
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onCancel);
    }

    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode == REQUEST_QQ_SHARE || requestCode == REQUEST_QZONE_SHARE) {
            listener.onCancel();
        }
    }
}
