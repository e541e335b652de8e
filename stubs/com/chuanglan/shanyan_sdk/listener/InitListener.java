// Stand-in for the ShanYan one-key login SDK's listener of that name (see OneKeyLoginManager).
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
