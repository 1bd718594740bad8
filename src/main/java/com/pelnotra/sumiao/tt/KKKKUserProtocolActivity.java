package com.pelnotra.sumiao.tt;

import com.dordevio.android.lib.mine.UserProtocolActivity;

/**
 * The user protocol opened from YinSiBottomPopupView: the asset ManifestHelper names
 * (getUserProtocol), read through AssertUtil, as UserProtocolActivity shows it.
 */
public class KKKKUserProtocolActivity extends UserProtocolActivity {
}
