// Stand-in for the SiFli watchface push SDK (vendor SDK, not served): progress of a file push.
package com.sifli.watchfacesdk.manager;

import com.sifli.siflicore.error.SFError;

public interface SFWatchfaceFilePushManagerCallback {
    void onManagerStatusChanged(int status);

    void onProgress(long sent, long total);

    void onComplete(boolean success, SFError error);
}
