/*
 * Holds one read-only isOpen flag, fixed at construction.
 */
package com.welravel.pixdaddy.base.contract

class _OpenDrawer(val isOpen: Boolean)
