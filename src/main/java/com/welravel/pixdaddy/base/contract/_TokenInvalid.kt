package com.welravel.pixdaddy.base.contract

/**
 * @Description 登陆信息过期
 *
 */
class _TokenInvalid
