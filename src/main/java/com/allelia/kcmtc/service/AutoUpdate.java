package com.allelia.kcmtc.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AutoUpdate extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
