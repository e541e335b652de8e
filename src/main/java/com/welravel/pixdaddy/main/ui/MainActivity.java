/*
 * Hosts the main screen: three tab fragments resolved through ARouter share one frame container,
 * alongside a right-side drawer and a separate container for a user profile fragment. initData
 * wires things up in a fixed order: event-bus subscriptions, the fragments, the tab click
 * handlers, the drawer listener, a one-time guide dialog and a version check. Tab clicks and bus
 * events both lead into updateTabIcons and switchFragment. The view model's tab index (0 to 2)
 * records which fragment shows, while currentTab (1 to 3) remembers the last tab tapped so a later
 * login event can reopen it. Bus subscriptions are registered in RxSubscriptions and removed in
 * onDestroy.
 */
package com.welravel.pixdaddy.main.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welravel.netutil.module.NewVersionBean;
import com.welravel.pixdaddy.base.BR;
import com.welravel.pixdaddy.base.contract._Login;
import com.welravel.pixdaddy.base.contract._OpenDrawer;
import com.welravel.pixdaddy.base.contract._SwitchWorksTab;
import com.welravel.pixdaddy.base.contract._VideoRefresh;
import com.welravel.pixdaddy.base.contract._VideoSwitch;
import com.welravel.pixdaddy.base.contract._WorkRefresh;
import com.welravel.pixdaddy.base.dialog.UpdateApkDialog;
import com.welravel.pixdaddy.base.ui.AppBaseActivity;
import com.welravel.pixdaddy.main.R;
import com.welravel.pixdaddy.main.databinding.ActivityMainBinding;
import com.welravel.pixdaddy.main.dialog.GameTypeDialog;
import com.welravel.pixdaddy.main.viewmodel.MainViewModel;
import com.welravel.pixdaddy.sign.utils.LoginManager;

import app.net.RxNet;
import app.net.callback.ResponseCallback;
import app.dialog.NoviceGuideDialog;
import app.media.KvStore;
import com.app.base.common.util.ActivityStack;
import com.app.base.theme.ThemeConfig;

import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/main/Main")
public class MainActivity extends AppBaseActivity<ActivityMainBinding, MainViewModel> {


    /**
     * Handles for the four RxBus subscriptions made in subscribeEvents; onDestroy removes each one
     * from RxSubscriptions.
     */
    public Disposable loginDisposable;
    public Disposable drawerDisposable;
    public Disposable videoSwitchDisposable;
    public Disposable tabSwitchDisposable;
    /**
     * Holds the home, find and mine fragments at indexes 0, 1 and 2, matching the view model's tab
     * index; an entry is null if its route yields no fragment.
     */
    public List<Fragment> fragments;
    /**
     * Last tab the user tapped, numbered 1 to 3 rather than 0 to 2. It is set before any early
     * return, so a tap on mine that is redirected to login still records 3.
     */
    public int currentTab;
    /**
     * Dismissed before switching tabs on a _SwitchWorksTab event; nothing in this class assigns
     * it.
     */
    public GameTypeDialog gameTypeDialog;


    /**
     * Time in milliseconds of the back press that showed the exit toast. Because it starts at 0,
     * the first press always shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Kept in step with the drawer by the listener in initDrawerListener, and read by
     * onBackPressed.
     */
    public boolean drawerOpen;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Runs the setup steps in order. The tab handlers and the _Login and _SwitchWorksTab
     * subscriptions all end in switchFragment, which reads the list that initFragments fills.
     */
    @Override
    public void initData() {
        subscribeEvents();
        initFragments();
        initTabClickListeners();
        initDrawerListener();
        showNoviceGuideDialog();
        checkAppVersion();
    }

    @Override
    public int getThemeColorRes() {
        return ThemeConfig.themeColor;
    }

    /**
     * 初始化标签点击监听器
     */
    public final void initTabClickListeners() {
        // Each handler compares the tab index before changing it, so tapping the tab already shown
        // only updates currentTab.
        binding.homeSquareLayout.setOnClickListener(view -> {
            currentTab = 1;
            if (viewModel.getTabIndex().get() == 0) {
                return;
            }
            viewModel.getTabIndex().set(0);
            updateTabIcons(viewModel.getTabIndex().get());
            switchFragment(viewModel.getTabIndex().get());
        });

        binding.homeFindLayout.setOnClickListener(view -> {
            currentTab = 2;
            if (viewModel.getTabIndex().get() == 1) {
                return;
            }
            viewModel.getTabIndex().set(1);
            updateTabIcons(viewModel.getTabIndex().get());
            switchFragment(viewModel.getTabIndex().get());
        });

        binding.homeMineLayout.setOnClickListener(view -> {
            currentTab = 3;
            //不登录进不去
            if (!LoginManager.getInstance().restoreLogin()) {
                LoginManager.getInstance().startLogin(MainActivity.this);
                return;
            }
            if (viewModel.getTabIndex().get() == 2) {
                return;
            }
            viewModel.getTabIndex().set(2);
            updateTabIcons(viewModel.getTabIndex().get());
            switchFragment(viewModel.getTabIndex().get());
        });
    }
    /**
     * 初始化Fragments
     */
    public final void initFragments() {
        // ARouter resolves each route to an object that is cast to Fragment; the cast assumes the
        // route points to a fragment.
        Fragment home = (Fragment) ARouter.getInstance().build("/home/Home").navigation();
        Fragment find = (Fragment) ARouter.getInstance().build("/find/Find").navigation();
        Fragment mine = (Fragment) ARouter.getInstance().build("/user/User").navigation();
        fragments = new ArrayList<>();
        fragments.add(home);
        fragments.add(find);
        fragments.add(mine);
        // Only home is added to the container now; find and mine are attached later by
        // switchFragment's replace. If home is null, the tab index is not set here and bottomGap
        // keeps its layout visibility.
        if (home != null) {
            binding.bottomGap.setVisibility(View.GONE);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, home);
            // commitAllowingStateLoss lets the transaction run even after the activity state was
            // saved, but the change is then not kept across a state restore.
            fragmentTransaction.commitAllowingStateLoss();
            viewModel.getTabIndex().set(0);
        }
    }

    /**
     * 初始化抽屉监听器
     */
    public final void initDrawerListener() {
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            // Gesture-driven opening and closing is broadcast as _OpenDrawer so other subscribers
            // learn of it; this activity's own _OpenDrawer subscription also receives the event.
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                RxBus.getDefault().post(new _OpenDrawer(true));
                drawerOpen = true;
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                RxBus.getDefault().post(new _OpenDrawer(false));
                drawerOpen = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * 显示新手引导对话框
     */
    public final void showNoviceGuideDialog() {
        // The flag defaults to false, so the guide shows on first run. It is set to true right
        // after show, so later launches skip it even if the dialog was dismissed at once.
        boolean show = KvStore.getKv().getBoolean("key_show_novice_guide_dialog", false);
        if (!show) {
            NoviceGuideDialog.Builder builder = new NoviceGuideDialog.Builder(this);
            builder.setTag("\u4e0a\u6ed1\u67e5\u770b\u66f4\u591a\u89c6\u9891");
            NoviceGuideDialog dialog = builder.create();
            dialog.show();
            KvStore.getKv().putBoolean("key_show_novice_guide_dialog", true);
        }
    }

    /**
     * 显示个人资料Fragment
     */
    public final void showPersonalFragment(String userId) {
        // The user id reaches the profile fragment as the USER_ID argument. The fragment is
        // attached with add rather than replace, so fragments already in personalFragment stay
        // attached.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/user/Personal").withString("USER_ID", userId).navigation();
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.personalFragment, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 订阅事件总线中的事件
     */
    public final void subscribeEvents() {
        //订阅登录事件
        loginDisposable = RxBus.getDefault().toObservable(_Login.class).subscribe(login -> {
            // After a successful login with mine as the last tapped tab, clicking mine again now
            // passes the login check and shows that fragment. Any other login event, including a
            // failed one, clicks home and posts _VideoRefresh; if home is already shown, the click
            // changes nothing but the refresh is still posted.
            if (login.isLoginSuccess() && currentTab == 3) {
                binding.homeMineLayout.performClick();
            } else {
                binding.homeSquareLayout.performClick();
                RxBus.getDefault().post(new _VideoRefresh());
            }
        });


        //订阅抽屉事件
        drawerDisposable = RxBus.getDefault().toObservable(_OpenDrawer.class).subscribe(drawerEvent -> {
            // Lets other screens open or close the right-side drawer by posting _OpenDrawer.
            if (drawerEvent.isOpen()) {
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            } else {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });


        //订阅页面切换事件
        videoSwitchDisposable = RxBus.getDefault().toObservable(_VideoSwitch.class).subscribe(videoSwitch -> {
            // Empty or null user ids are ignored, so only events that name a user open a profile.
            if (!TextUtils.isEmpty(videoSwitch.getUserId())) {
                showPersonalFragment(videoSwitch.getUserId());
            }
        });


        tabSwitchDisposable
                = RxBus.getDefault().toObservable(_SwitchWorksTab.class)
                .subscribe(event -> {
                    // If another activity is on top, the stack is unwound back to MainActivity
                    // first. The second check then proceeds only if MainActivity ended up on top.
                    if (ActivityStack.getTopActivity() != null &&
                            !(ActivityStack.getTopActivity() instanceof MainActivity)
                    ) {
                        ActivityStack.finishTo("MainActivity");
                    }
                    if (ActivityStack.getTopActivity() instanceof MainActivity) {
                        // The tab work is posted 50 ms later on the mine tab view. Clicking mine
                        // there goes through the same login check as a tap, and any exception is
                        // caught and printed so it does not escape the callback.
                        binding.homeMineLayout.postDelayed(() -> {
                            try {
                                if (gameTypeDialog != null)
                                    gameTypeDialog.dismiss();
                                binding.homeMineLayout.performClick();
                                RxBus.getDefault().post(new _WorkRefresh());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 50);
                    }
                });

        // Registering with RxSubscriptions pairs with the removals in onDestroy.
        RxSubscriptions.add(loginDisposable);
        RxSubscriptions.add(drawerDisposable);
        RxSubscriptions.add(videoSwitchDisposable);
        RxSubscriptions.add(tabSwitchDisposable);
    }

    /**
     * 切换Fragment
     *
     * @param fragmentIndex 要切换到的Fragment索引
     */
    public final void switchFragment(int fragmentIndex) {
        // The index must be 0 to 2. replace removes whatever fragment is in frameLayout, including
        // home attached by add, before adding the chosen one; a null entry leaves the container
        // unchanged.
        Fragment fragment = fragments.get(fragmentIndex);
        if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.replace(R.id.frameLayout, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed on back instead of counting toward exit.
        if (drawerOpen) {
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        // Exit needs two presses within 2000 ms. A press at 10000 shows the toast and records
        // 10000; a press at 11500 differs by 1500, so all activities are finished; a press at
        // 12500 instead differs by 2500 and only shows the toast again.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShort(getString(R.string.main_app_exit));
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ActivityStack.finishAll();
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Uses the same handles stored in subscribeEvents.
        RxSubscriptions.remove(loginDisposable);
        RxSubscriptions.remove(drawerDisposable);
        RxSubscriptions.remove(videoSwitchDisposable);
        RxSubscriptions.remove(tabSwitchDisposable);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 根据选中的标签和夜间模式更新底部栏图标与颜色
     */
    public final void updateTabIcons(int selectIndex) {
        // Cases 1 and 2 read the night-mode flag and choose white text on the dark bar, or black
        // text on a white bar. Case 0 uses white text and the dark bar without reading the flag.
        // Any other index changes nothing.
        switch (selectIndex) {
            case 2:
                if(KvStore.getKv().getBoolean("app_theme_night")){
                    binding.ivFind.setImageResource(R.mipmap.icon_find_unselected);
                    binding.ivMine.setImageResource(R.mipmap.home_mine_selected);
                    binding.ivSquare.setImageResource(R.mipmap.icon_square_unselected);
                    binding.tvFind.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvMine.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvSquare.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.bottomView.setBackgroundColor(Color.parseColor("#F516152A"));
                }else {
                    binding.ivFind.setImageResource(R.mipmap.icon_find_unselected_black);
                    binding.ivMine.setImageResource(R.mipmap.home_mine_selected);
                    binding.ivSquare.setImageResource(R.mipmap.icon_square_unselected_black);
                    binding.tvFind.setTextColor(Color.parseColor("#000000"));
                    binding.tvMine.setTextColor(Color.parseColor("#000000"));
                    binding.tvSquare.setTextColor(Color.parseColor("#000000"));
                    binding.bottomView.setBackgroundColor(Color.parseColor("#FFFFFF"));                }
                break;
            case 1:
                if(KvStore.getKv().getBoolean("app_theme_night")){
                    binding.ivFind.setImageResource(R.mipmap.icon_find_selected);
                    binding.ivMine.setImageResource(R.mipmap.icon_mine_unselected);
                    binding.ivSquare.setImageResource(R.mipmap.icon_square_unselected);
                    binding.tvFind.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvMine.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.tvSquare.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.bottomView.setBackgroundColor(Color.parseColor("#F516152A"));
                }else {
                    binding.ivFind.setImageResource(R.mipmap.icon_find_selected);
                    binding.ivMine.setImageResource(R.mipmap.icon_mine_unselected_black);
                    binding.ivSquare.setImageResource(R.mipmap.icon_square_unselected_black);
                    binding.tvFind.setTextColor(Color.parseColor("#000000"));
                    binding.tvMine.setTextColor(Color.parseColor("#000000"));
                    binding.tvSquare.setTextColor(Color.parseColor("#000000"));
                    binding.bottomView.setBackgroundColor(Color.parseColor("#FFFFFF"));                }
                break;
            case 0:
                binding.ivFind.setImageResource(R.mipmap.icon_find_unselected);
                binding.ivMine.setImageResource(R.mipmap.icon_mine_unselected);
                binding.ivSquare.setImageResource(R.mipmap.icon_square_selected);
                binding.tvFind.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvMine.setTextColor(Color.parseColor("#FFFFFF"));
                binding.tvSquare.setTextColor(Color.parseColor("#FFFFFF"));
                binding.bottomView.setBackgroundColor(Color.parseColor("#F516152A"));
                break;
        }
    }


    /**
     * 检测App是否有更新版本
     */
    public final void checkAppVersion() {
        // The current version name and code are sent as request parameters, and the response
        // decides whether to prompt for an update.
        Map<String, Object> body = new HashMap<>();
        body.put("version", AppUtils.getAppVersionName());
        body.put("versionCode", AppUtils.getAppVersionCode());
        RxNet.getInstance().getWithParams("/pix/app/cfg/v1/anon/appversion", body, NewVersionBean.class,
                new ResponseCallback<NewVersionBean>() {
                    @Override
                    public void success(NewVersionBean bean) {
                        // showDialog is a Boolean object, so it is null-checked before unboxing; a
                        // null bean or a null flag shows no dialog.
                        if (bean != null && bean.getShowDialog() != null && bean.getShowDialog()) {
                            UpdateApkDialog dialog = new UpdateApkDialog(bean, MainActivity.this);
                            dialog.show();
                        }
                    }

                    // Failures are ignored, so no update prompt appears when the request fails.
                    @Override
                    public void failed(String code, String msg) {

                    }

                    @Override
                    public void complete() {

                    }

                    @Override
                    public void start(Disposable d) {

                    }
                });
    }
}
