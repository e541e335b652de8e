/*
 * Holds one read-only flag telling whether login succeeded.
 */
package com.welravel.pixdaddy.base.contract

class _Login(val isLoginSuccess: Boolean)
