package com.welravel.pixdaddy.base.contract

// 切换作品列表
class _SwitchWorksTab
