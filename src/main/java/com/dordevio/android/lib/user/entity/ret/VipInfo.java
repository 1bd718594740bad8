package com.dordevio.android.lib.user.entity.ret;

/**
 * The vip_info of UserInfo. end_time: end of the VIP period in Unix seconds (0 when none).
 */
public class VipInfo {

    private long end_time;

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public boolean isValid() {
        return end_time * 1000 > System.currentTimeMillis();
    }
}
