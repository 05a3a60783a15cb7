// Stand-in for the Google Fit library (no served package): the entry point that hands out the Fit
// clients for a signed-in account. The service behind them is a plain stand-in that accepts the
// calls.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {

    private Fitness() {
    }

    /**
     * Both arguments are ignored in this stub, while Fit ties the client it returns to the
     * account.
     */
    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient();
    }

    public static ConfigClient getConfigClient(Context context, GoogleSignInAccount account) {
        return new ConfigClient();
    }
}
