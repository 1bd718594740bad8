package com.dordevio.android.lib.event;

/**
 * EventBus event about the account: 1 login, 2 logout, 3 nick name changed.
 */
public class Event {
    public static final int TYPE_LOGIN = 1;
    public static final int TYPE_LOGOUT = 2;
    public static final int TYPE_NICK = 3;

    private final int type;

    public Event(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
