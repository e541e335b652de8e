package com.welravel.pixdaddy.base.interceptor;

import com.welravel.netutil.interceptor.BaseTokenInvalidInterceptor;
import com.welravel.pixdaddy.base.contract._TokenInvalid;

import h.a.a.c.b;

public class TokenInvalidInterceptor extends BaseTokenInvalidInterceptor {
    /**
     * Each invalid-token callback creates a new _TokenInvalid, so repeated calls are never merged
     * here.
     */
    @Override
    public void onTokenInvalid() {
        b.a().b(new _TokenInvalid());
    }
}
