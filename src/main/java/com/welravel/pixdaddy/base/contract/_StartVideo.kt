/*
 * Holds one read-only isPause flag, fixed at construction.
 */
package com.welravel.pixdaddy.base.contract

class _StartVideo(val isPause: Boolean)
