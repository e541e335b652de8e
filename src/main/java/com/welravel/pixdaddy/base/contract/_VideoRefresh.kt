/*
 * A member-less class whose instances carry nothing but their type.
 */
package com.welravel.pixdaddy.base.contract

class _VideoRefresh
