// Stand-in for the Twitter kit's Twitter entry point. There is no Twitter service here to set up,
// so initialize has nothing to do; sign-in and sharing need no set-up in this stand-in.
package com.twitter.sdk.android.core;

import android.content.Context;

public class Twitter {

    public static void initialize(Context context) {
    }
}
