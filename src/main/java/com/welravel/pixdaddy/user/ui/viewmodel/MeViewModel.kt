/*
 * Declares a view model with no members beyond those of BaseViewModel.
 */
package com.welravel.pixdaddy.user.ui.viewmodel

import android.app.Application
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class MeViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
}
