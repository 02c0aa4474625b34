/*
 * Restarts a search on every text change. The owner's previous search job is cancelled, and a new
 * SearchDebounceJob carrying the current text is launched in the owner's lifecycle scope. The new
 * job is stored back on the owner, so the next keystroke can cancel it in turn.
 */
package app.home;

import android.text.Editable;
import android.text.TextWatcher;

import async.CoroutineBuilders;

import coroutines.Scopes;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class SearchTextWatcher implements TextWatcher {
    public final HomeSearchFragment owner;

    public SearchTextWatcher(HomeSearchFragment homeSearchFragment) {
        this.owner = homeSearchFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Null text is ignored and leaves any running search job untouched.
        if (charSequence == null) {
            return;
        }
        HomeSearchFragment homeSearchFragment = this.owner;
        Job searchJob = homeSearchFragment.searchJob;
        if (searchJob != null) {
            searchJob.cancel((CancellationException) null);
        }
        // The job runs in the fragment's lifecycle scope rather than the view's, so it ends when
        // the fragment itself is destroyed.
        homeSearchFragment.searchJob = CoroutineBuilders.launch(Scopes.lifecycleScope(homeSearchFragment), null, 0, new SearchDebounceJob(homeSearchFragment, charSequence, null), 3);
    }
}
