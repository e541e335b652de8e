/*
 * Holds the main screen's selected tab position, starting at zero, and an observable list of tab
 * items for data binding.
 */
package com.welravel.pixdaddy.main.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class MainViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    val tabIndex = ObservableInt(0)
    val tabList = ObservableArrayList<Any>()

}
