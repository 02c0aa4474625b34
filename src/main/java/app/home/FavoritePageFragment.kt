/*
 * Shows the favorite packs: once the view exists, the status text gets the bookmark label and the
 * view model's favoritePacks flow is collected for as long as the view lifecycle lasts. Each list
 * it emits goes to showItems.
 */
package app.home

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.lanberia.app.wasticker.ui.home.viewmodel.FavoritePageViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import ll.resources.R as CR
import app.sticker.cache.BaseViewModel

internal class FavoritePageFragment : HiltBaseFragment() {

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    private val viewModel: FavoritePageViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val packState = getString(CR.string.fs_management_viewType_bookmark)

        _binding.statusText.text = packState
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the previous block if it is still suspended when a newer list
            // arrives, so only the newest list is shown.
            viewModel.favoritePacks.collectLatest {
                showItems(it)
            }
        }
    }

    companion object {
        fun newInstance() = FavoritePageFragment()
    }

}
