/*
 * Receives broadcasts and, for each one, writes a fixed debug line under its own literal tag
 * without reading the context or the intent.
 */
package com.landavex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class FirebaseBackgroundService extends BroadcastReceiver {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onReceive(Context context, Intent intent) {

        Log.d("MyFirebaseMsgService","I'm in!!!");

    }
}
