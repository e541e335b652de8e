// Stand-in for the document-scanner SDK's licence helper (sdk.license.appkey.AppKeyUtil), which no registry
// serves. The licence check stays in force: this stand-in has no key to accept, so it always refuses.
package sdk.license.appkey;

import android.content.Context;

public final class AppKeyUtil {
    /** The init code of an AppKey the SDK does not accept (CommonUtil.commentMsg: "AppKEY错误"). */
    public static final int CODE_APPKEY_ERROR = 102;

    private AppKeyUtil() {
    }

    /** Checks the app's licence key for this package; answers an init code, 0 meaning licensed. Always refuses. */
    public static int checkAppKey(Context context, String appKey) {
        return CODE_APPKEY_ERROR;
    }

    /** The expiry date a long AppKey carries; none can be read here. */
    public static String getExpireDate(String appKey) {
        return "";
    }
}
