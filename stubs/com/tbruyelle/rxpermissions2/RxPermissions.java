// Stand-in for RxPermissions: asks for Android runtime permissions from a FragmentActivity through
// Android's own request (a headless fragment) and gives the outcome as an Observable. The request
// is made on the main thread when the Observable is subscribed.
package com.tbruyelle.rxpermissions2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** The activity's headless fragment, added on first use (on the main thread). */
    private RxPermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Emits once: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEachCombined(permissions).map(permission -> permission.granted);
    }

    /**
     * Emits one Permission for all of them: granted when every one is, with the rationale flag
     * when any denied one may still be asked for again.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        // With no permissions this stub emits one granted Permission with an empty name and
        // completes; the library fails with IllegalArgumentException instead.
        return Observable.create(emitter -> {
            Runnable ask = () -> fragment().request(permissions, results -> {
                List<String> names = new ArrayList<>();
                boolean granted = true;
                boolean rationale = false;
                for (Permission p : results) {
                    names.add(p.name);
                    granted &= p.granted;
                    rationale |= p.shouldShowRequestPermissionRationale;
                }
                emitter.onNext(new Permission(TextUtils.join(", ", names), granted, rationale));
                emitter.onComplete();
            });
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ask.run();
            } else {
                new Handler(Looper.getMainLooper()).post(ask);
            }
        });
    }
}
