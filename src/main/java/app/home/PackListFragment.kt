/*
 * Shows the pack list: it starts with a loading placeholder, then collects the shared view model's
 * packs through ObservePacksJob.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.sticker.cache.BaseViewModel
import com.lanberia.app.wasticker.R
import com.lanberia.app.wasticker.ui.home.viewmodel.HomePageViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PackListFragment: HiltBoundFragment() {

     companion object  {
        fun newInstance() = PackListFragment()
    }

    val viewModel: HomePageViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val packPlaceholderText = getString(R.string.homeCardLoading)
        _binding.statusText.setText(packPlaceholderText)
        // Uses the view's lifecycleScope, so collection stops when the view is destroyed and a
        // recreated view starts its own.
        viewLifecycleOwner.lifecycleScope.launch {
            ObservePacksJob(this@PackListFragment).invoke()
        }
    }

    /**
     * Returns the activity-scoped instance, so callers of createViewModel work on the same view
     * model as HomeSearchFragment rather than a new one.
     */
    override fun createViewModel(): BaseViewModel = viewModel
}
