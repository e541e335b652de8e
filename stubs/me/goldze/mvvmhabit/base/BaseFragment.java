// Stand-in replacement for the MVVMHabit base library (me.goldze.mvvmhabit), which no registry serves.
// Written from the app's calls: the app's fragments extend it, override
// initContentView(LayoutInflater, ViewGroup, Bundle), initVariableId(), initParam(), initData(),
// showDialog(String), dismissDialog(), and use the fields binding and viewModel.
package me.goldze.mvvmhabit.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

/**
 * A fragment bound to its layout through data binding, with a view model of type {@code VM} (scoped to the
 * fragment). onCreate runs initParam(); onCreateView inflates the binding of
 * initContentView(inflater, container, bundle); onViewCreated takes the view model each time (initViewModel() or
 * ViewModelProvider for the VM type argument: the same one while the fragment lives, a new one after it was
 * destroyed), sets it as variable initVariableId(), gives the binding the
 * view's lifecycle owner, adds the view model as observer of the fragment's lifecycle, observes the view
 * model's UI requests, then runs initData() and initViewObservable().
 */
@SuppressWarnings("deprecation") // ProgressDialog: the plain framework loading dialog
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel<?>> extends Fragment {
    protected V binding;
    protected VM viewModel;
    private ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState),
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = initViewModel();
        if (viewModel == null) {
            viewModel = createViewModel();
        }
        binding.setVariable(initVariableId(), viewModel);
        LifecycleOwner viewOwner = getViewLifecycleOwner();
        binding.setLifecycleOwner(viewOwner);
        getLifecycle().addObserver(viewModel);
        BaseViewModel.UIChangeLiveData uc = viewModel.getUC();
        uc.getShowDialogEvent().observe(viewOwner, title -> showDialog(title));
        uc.getDismissDialogEvent().observe(viewOwner, v -> dismissDialog());
        uc.getStartActivityEvent().observe(viewOwner, intent -> startActivity(intent));
        uc.getFinishEvent().observe(viewOwner, v -> requireActivity().finish());
        uc.getOnBackPressedEvent().observe(viewOwner, v -> requireActivity().onBackPressed());
        initData();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<?> type = TypeArguments.of(getClass(), BaseFragment.class, 1);
        if (type == null || !BaseViewModel.class.isAssignableFrom(type)) {
            type = BaseViewModel.class;
        }
        return (VM) new ViewModelProvider(this).get((Class<? extends BaseViewModel<?>>) type);
    }

    /** The layout resource to inflate and bind. */
    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** The binding variable id (BR) that receives the view model. */
    public abstract int initVariableId();

    /** A view model to use instead of the one created for the VM type argument; null by default. */
    public VM initViewModel() {
        return null;
    }

    /** Reads the arguments; runs in onCreate, before the view exists. */
    public void initParam() {
    }

    /** Fills the view; runs in onViewCreated once the binding and view model exist. */
    public void initData() {
    }

    /** Observes the view model; runs after initData(). */
    public void initViewObservable() {
    }

    /** Shows a modal loading dialog with {@code title}. */
    public void showDialog(String title) {
        if (dialog == null) {
            dialog = new ProgressDialog(requireContext());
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
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
        dialog = null;
        if (binding != null) {
            binding.unbind();
        }
    }
}
