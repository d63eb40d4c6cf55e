/*
 * Turns each broadcast it receives, including the repeating alarm LaunchActivity schedules, into a
 * start of EventPushService.
 */
package com.sylanix.apps.pooja.muruga;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EventPushBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent eventPush = new Intent(context, EventPushService.class);
        context.startService(eventPush);
    }
}
