// Stand-in for the Twitter kit's TwitterAuthClient. There is no Twitter account to sign in to here:
// a sign-in ends as cancelled, so the callback's failure runs (on the main thread, after authorize
// returns) and no session is ever given. A result passed back under the sign-in's request code is
// reported the same way while a sign-in is open.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    private static final int REQUEST_CODE = 140;

    private Callback<TwitterSession> pending;

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        pending = callback;
        new Handler(Looper.getMainLooper()).post(this::cancelled);
    }

    /** Drops the sign-in in progress, if any, without reporting it. */
    public void cancelAuthorize() {
        pending = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            cancelled();
        }
    }

    private void cancelled() {
        Callback<TwitterSession> callback = pending;
        pending = null;
        if (callback != null) {
            callback.failure(new TwitterException("Authorization cancelled: not signed in to Twitter"));
        }
    }
}
