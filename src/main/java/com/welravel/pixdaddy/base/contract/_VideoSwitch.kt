package com.welravel.pixdaddy.base.contract

//进入到谁的界面
class _VideoSwitch(val userId: String)
