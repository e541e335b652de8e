// Stand-in replacement for the MVVMHabit base library (me.goldze.mvvmhabit), which no registry serves.
// Written from the app's calls: AppBaseActivity and the app's activities extend it, override
// initContentView(Bundle), initVariableId(), initParam(), initData(), showDialog(String), dismissDialog(),
// and use the fields binding and viewModel.
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

/**
 * An activity bound to its layout through data binding, with a view model of type {@code VM}.
 * onCreate runs: initParam(); the binding (layout initContentView(bundle), view model from initViewModel()
 * or else created by ViewModelProvider for the VM type argument, set as variable initVariableId(), this
 * activity as lifecycle owner, view model added as lifecycle observer); the view model's UI requests are
 * observed; initData(); initViewObservable().
 */
@SuppressWarnings("deprecation") // ProgressDialog: the plain framework loading dialog
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel<?>> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        initViewDataBinding(savedInstanceState);
        observeUIChanges();
        initData();
        initViewObservable();
    }

    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<?> type = TypeArguments.of(getClass(), BaseActivity.class, 1);
        if (type == null || !BaseViewModel.class.isAssignableFrom(type)) {
            type = BaseViewModel.class;
        }
        return (VM) new ViewModelProvider(this).get((Class<? extends BaseViewModel<?>>) type);
    }

    private void observeUIChanges() {
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.getShowDialogEvent().observe(this, title -> showDialog(title));
        uc.getDismissDialogEvent().observe(this, v -> dismissDialog());
        uc.getStartActivityEvent().observe(this, intent -> startActivity(intent));
        uc.getFinishEvent().observe(this, v -> finish());
        uc.getOnBackPressedEvent().observe(this, v -> onBackPressed());
    }

    /** The layout resource to bind. */
    public abstract int initContentView(Bundle savedInstanceState);

    /** The binding variable id (BR) that receives the view model. */
    public abstract int initVariableId();

    /** A view model to use instead of the one created for the VM type argument; null by default. */
    public VM initViewModel() {
        return null;
    }

    /** Reads the intent's parameters; runs before the binding exists. */
    public void initParam() {
    }

    /** Fills the screen; runs once the binding and view model exist. */
    public void initData() {
    }

    /** Observes the view model; runs after initData(). */
    public void initViewObservable() {
    }

    /** Shows a modal loading dialog with {@code title}. */
    public void showDialog(String title) {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setCancelable(false);
        }
        dialog.setMessage(title);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
        if (binding != null) {
            binding.unbind();
        }
    }
}
