package com.welravel.pixdaddy.base.contract

//希望刷新我的作品等列表
class _WorkRefresh
