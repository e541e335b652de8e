/*
 * Turns the inherited onTokenInvalid callback into a _TokenInvalid event on the default RxBus, so
 * whatever subscribes to that event handles the response.
 */
package com.welravel.pixdaddy.base.interceptor;

import com.welravel.netutil.interceptor.BaseTokenInvalidInterceptor;
import com.welravel.pixdaddy.base.contract._TokenInvalid;

import me.goldze.mvvmhabit.bus.RxBus;

public class TokenInvalidInterceptor extends BaseTokenInvalidInterceptor {
    @Override
    public void onTokenInvalid() {
        RxBus.getDefault().post(new _TokenInvalid());
    }
}
