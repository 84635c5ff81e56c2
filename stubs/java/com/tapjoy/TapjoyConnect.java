// Stand-in for the Tapjoy SDK, which can't be had here: the connect request does nothing.
package com.tapjoy;

import android.content.Context;

public final class TapjoyConnect {
	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
	}
}
