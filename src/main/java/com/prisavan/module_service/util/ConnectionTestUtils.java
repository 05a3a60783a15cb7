/*
 * Network probes. hasVpnTransport scans every network known to the ConnectivityManager for a VPN
 * transport; on any exception it logs and returns false. testConnection opens an HTTPS connection
 * on the io scheduler and completes once connect succeeds. It fails with the thrown exception, or
 * with SocketTimeoutException after 3 seconds. isNetworkAvailable looks only at the active
 * network's info.
 */
package com.prisavan.module_service.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.core.content.ContextCompat;

import com.cydetro.android.scaffold.app.Scaffold;
import com.cydetro.android.scaffold.support.logger.Logger;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public class ConnectionTestUtils {


    public static boolean hasVpnTransport() {
        try {
            ConnectivityManager cm = ContextCompat.getSystemService(Scaffold.getContext(), ConnectivityManager.class);
            if (cm != null) {
                Network[] allNetworks = cm.getAllNetworks();
                for (Network allNetwork : allNetworks) {
                    NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(allNetwork);
                    if (networkCapabilities != null
                            && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Logger.Companion.error(null, e);
        }
        return false;
    }

    public static Completable testConnection(String urlString) {
        return Completable.create(emitter -> {
            try {
                // The cast requires an https URL. For other schemes the ClassCastException is
                // caught below and reported through onError.
                HttpsURLConnection clientCon = (HttpsURLConnection) new URL(urlString).openConnection();
                try {
                    clientCon.connect();
                } finally {
                    // Disconnecting in finally releases the connection whether connect succeeded
                    // or threw. It comes before onComplete, so completion is signalled only after
                    // the connection is closed.
                    clientCon.disconnect();
                }
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        })
                .timeout(3L, TimeUnit.SECONDS, Completable.error(new SocketTimeoutException()))
                .subscribeOn(Schedulers.io());
    }

    public static boolean isNetworkAvailable(Context context) {
        // The lookup goes through the application context rather than the caller's context.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isAvailable();
        }
    }
}
