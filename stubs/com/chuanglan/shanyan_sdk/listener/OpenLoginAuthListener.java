// Stand-in for the ShanYan one-key login SDK's listener of that name (see OneKeyLoginManager).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
