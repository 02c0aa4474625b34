/*
 * Shared base for fragments that list sticker packs. onCreateView inflates the layout and builds
 * the binding; onViewCreated then uses that binding to add item spacing, attach the adapter and
 * start two coroutines in the view lifecycle scope. showItems pushes each list into the adapter
 * and shows or hides the empty view. The adapter is built lazily on first use. Both
 * activity-result launchers are registered in field initializers, so registration happens during
 * construction, as the fragment API requires. Subclasses supply their view model through
 * createViewModel.
 */
package app.home;

import app.adapter.StickerListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import async.CoroutineBuilders;

import callback.PickCallback;

import checks.Checks;

import com.google.android.material.textview.MaterialTextView;
import com.lanberia.app.wasticker.R;

import contracts.SystemContract;

import core.LauncherCallback;

import coroutines.Scopes;

import databinding.ListBinding;

import decoration.ItemSpacing;

import androidx.appcompat.app.AlertDialog;

import androidx.viewbinding.ViewBindings;

import java.util.List;

import kotlin.Lazy;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.LazyKt;
import lazyinit.FragmentLazyInit;

import log.LoggerHolder;

import logging.Logger;

import picker.PickerHost;

import prefs.PreferencesRepository;

import app.sticker.PackListViewModel;

import sticker.pack.DefaultStickerId;

public abstract class BaseListFragment extends HiltFragmentBase implements PickerHost {
    public static final int INITIAL_STATE;
    /**
     * Assigned only in onCreateView. onViewCreated and showItems both throw if it is still null,
     * so they must run after the view exists.
     */
    public ListBinding _binding;
    public PreferencesRepository preferences;
    public AlertDialog dialog;
    /**
     * Created on the first getAdapter call; every later call returns that same instance.
     */
    public final Lazy adapter = LazyKt.lazy(new FragmentLazyInit(this, 4));
    public final ActivityResultLauncher requestLauncher = registerForActivityResult(new SystemContract(2), new LauncherCallback(9));
    public final ActivityResultLauncher pickLauncher = registerForActivityResult(new DefaultStickerId(), new PickCallback(this));

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Checks.requireParam("view", view);
        ListBinding listBinding = this._binding;
        if (listBinding == null) {
            // throw null only tells the compiler that this branch ends; the preceding call is what
            // raises the uninitialized error.
            Checks.throwUninitialized("_binding");
            throw null;
        }
        RecyclerView recyclerView = listBinding.recyclerView;
        recyclerView.addItemDecoration(new ItemSpacing(requireContext(), 0));
        recyclerView.setAdapter(getAdapter());
        // Both jobs run in the view's lifecycle scope, so they stop with the view.
        CoroutineBuilders.launch(Scopes.lifecycleScope(getViewLifecycleOwner()), null, 0, new ObserveListJob(this, null), 3);
        CoroutineBuilders.launch(Scopes.lifecycleScope(getViewLifecycleOwner()), null, 0, new CollectPackFlowJob(this, null), 3);
    }

    public final StickerListAdapter getAdapter() {
        return (StickerListAdapter) this.adapter.getValue();
    }

    public final void showItems(List list) {
        Checks.requireParam("packItems", list);
        Logger logger = LoggerHolder.logger;
        list.size();
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
        ListBinding listBinding = this._binding;
        // The empty view shows only for an empty list.
        if (listBinding != null) {
            listBinding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            getAdapter().submitList(list);
        } else {
            Checks.throwUninitialized("_binding");
            throw null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Checks.requireParam("inflater", layoutInflater);
        View viewInflate = layoutInflater.inflate(R.layout.fragment_list, viewGroup, false);
        // id always holds the last view looked up, so when a lookup fails, the exception below
        // names the resource that is missing.
        int id = R.id.empty_text;
        MaterialTextView materialTextView = ViewBindings.findChildViewById(viewInflate, id);
        if (materialTextView != null) {
            id = R.id.empty_view;
            LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(viewInflate, id);
            if (linearLayoutCompat != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(viewInflate, id);
                if (recyclerView != null) {
                    // The inflated view is itself the root, so it is cast and passed to the
                    // binding together with the three child views.
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                    this._binding = new ListBinding(constraintLayout, materialTextView, linearLayoutCompat, recyclerView);
                    Checks.requireValue("getRoot(...)", constraintLayout);
                    return constraintLayout;
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public abstract PackListViewModel createViewModel();
}
