/*
 * Eager singleton around SFWatchfaceFilePushManager. init must run first to fetch and initialize
 * the manager, because pushWatchface and stop call it directly. pushWatchface installs the
 * callback on the manager before starting the push, and cleanUp clears only the local field, not
 * the callback set on the manager.
 */
package com.prisavan.qjs.utils;

import android.app.Application;

import com.sifli.watchfacesdk.manager.SFWatchfaceFilePushManager;
import com.sifli.watchfacesdk.manager.SFWatchfaceFilePushManagerCallback;

public class SFSDK {

    private   static  final  SFSDK mInstance = new SFSDK();

    public static SFSDK getInstance() {
        return mInstance;
    }

    private SFWatchfaceFilePushManager pushManager;
    private SFWatchfaceFilePushManagerCallback callback;
    private SFSDK() {
    }

    public  void  init(Application c){
        pushManager = SFWatchfaceFilePushManager.getInstance();
        pushManager.init(c);
    }

    public void pushWatchface(String wfPath,int wfType, String name,boolean support, final SFWatchfaceFilePushManagerCallback callback) {
        this.callback = callback;
        pushManager.setCallback(callback);
        pushManager.pushWatchfaceFile(wfPath, wfType, name, support);
    }
    public void  stop(){
        pushManager.stop();
    }

    public  void  cleanUp(){
        this.callback=null;
    }

}
