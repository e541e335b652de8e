/*
 * An empty view model bound as the viewModel variable of BaseWebActivity's layout.
 */
package com.welravel.pixdaddy.base.ui

import android.app.Application


import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class WebViewViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

}
