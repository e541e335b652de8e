// Stand-in for the carrier one-key login SDK (ShanYan, com.chuanglan.shanyan_sdk), a vendor AAR that no registry
// serves. Written from LoginManager's calls, only the members it uses. A plain sign-in stand-in: it has no carrier
// behind it, so it reports one-key login as unavailable and the app falls back to its SMS-code login.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    /** The code every call answers: not 1000 (auth page opened) nor 1022 (init done). */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final String UNAVAILABLE = "{\"innerDesc\":\"one-key login is not available\"}";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setInitDebug(boolean debug) {
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(CODE_UNAVAILABLE, UNAVAILABLE);
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    /** Opens no page: answers the open listener on the main thread with CODE_UNAVAILABLE; no token follows. */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openListener, OneKeyLoginListener tokenListener) {
        new Handler(Looper.getMainLooper()).post(() -> openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, UNAVAILABLE));
    }

    public void setLoadingVisibility(boolean visible) {
    }

    public void finishAuthActivity() {
    }
}
