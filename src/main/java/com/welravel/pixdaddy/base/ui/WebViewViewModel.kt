package com.welravel.pixdaddy.base.ui

import android.app.Application

import h.a.a.a.b

import me.goldze.mvvmhabit.base.BaseViewModel

class WebViewViewModel(application: Application) : BaseViewModel<b>(application) {

}
