/*
 * Wraps each account change in an Event of the matching type and posts it to the default EventBus,
 * so subscribers tell login, logout and nick changes apart by getType.
 */
package com.dordevio.android.lib.event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts account events on the default EventBus.
 */
public class EventDispatcher {

    public static void notifyLogin() {
        post(Event.TYPE_LOGIN);
    }

    public static void notifyLogout() {
        post(Event.TYPE_LOGOUT);
    }

    public static void notifyNickChanged() {
        post(Event.TYPE_NICK);
    }

    private static void post(int type) {
        EventBus.getDefault().post(new Event(type));
    }
}
