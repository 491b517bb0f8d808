package com.torvito.app.wyhs.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes the given activity on any broadcast it is registered for.
 */
public class FinishActivityReceiver extends BroadcastReceiver {
    private final Activity mActivity;

    public FinishActivityReceiver(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        mActivity.finish();
    }
}
