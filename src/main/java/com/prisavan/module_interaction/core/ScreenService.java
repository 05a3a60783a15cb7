package com.prisavan.module_interaction.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound service that holds screen recording in the foreground: a client binds it, gets it through
 * RecordBinder and puts it in the foreground before it starts a media projection. It stops when
 * the last client unbinds.
 */
public class ScreenService extends Service {

    private final RecordBinder binder = new RecordBinder();

    public class RecordBinder extends Binder {
        public ScreenService getRecordService() {
            return ScreenService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        stopForeground(true);
        return super.onUnbind(intent);
    }
}
