/*
 * Turns the system screen-on and screen-off broadcasts into calls on a ScreenStatusListener.
 * startListen registers an internal receiver on the given context for both actions, and stopListen
 * removes it. The listener is read afresh on every broadcast, so it can be set or swapped at any
 * time while listening.
 */
package com.finance.nondo.radishfinance.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports the screen turning on and off to its listener, between startListen and stopListen.
 */
public class ScreenStatusController {

    public interface ScreenStatusListener {
        void onScreenOn();

        void onScreenOff();
    }

    private final Context context;
    private ScreenStatusListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before a listener is set, or after it is set to null, are
            // dropped.
            if (listener == null) {
                return;
            }
            // Both actions share one receiver, so the action string picks which callback runs. Any
            // other action is ignored.
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                listener.onScreenOff();
            }
        }
    };

    public ScreenStatusController(Context context) {
        this.context = context;
    }

    public void setScreenStatusListener(ScreenStatusListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Each startListen needs exactly one matching stopListen on the same context.
        // Unregistering a receiver that is not registered throws IllegalArgumentException.
        context.registerReceiver(receiver, filter);
    }

    public void stopListen() {
        context.unregisterReceiver(receiver);
    }
}
