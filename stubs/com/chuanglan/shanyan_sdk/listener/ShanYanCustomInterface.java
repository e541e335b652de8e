// Stand-in for the ShanYan one-key login SDK's click listener of a custom view on its auth page (see OneKeyLoginManager).
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
