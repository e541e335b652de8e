// Stand-in replacement for the MVVMHabit base library (me.goldze.mvvmhabit), which no registry serves.
// Written from the app's calls: the app only names BaseModel as the type argument of BaseViewModel.
package me.goldze.mvvmhabit.base;

/** The data layer behind a {@link BaseViewModel}; the app's view models keep none of their own. */
public class BaseModel {
}
