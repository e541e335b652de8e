/*
 * hasSim is true only for SIM_STATE_READY, so absent, locked or unknown SIMs count as false;
 * connectivity is left to utilcode's NetworkUtils.
 */
package app.media;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.NetworkUtils;

/** Network and SIM state. */
public class NetworkUtil {
    public static boolean hasSim(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }
}
