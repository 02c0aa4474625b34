package app.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.sticker.cache.BaseViewModel
import com.lanberia.app.wasticker.R
import com.lanberia.app.wasticker.ui.home.viewmodel.HomePageViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repository.LocalDataRepository
import sticker.pack.PackItem
import sticker.pack.TelegramPackItem

/**
 * The home pack list: every pack, with the Telegram info row on top while the config turns it on.
 */
class HomePageFragment : HiltBaseFragmentV2() {

    companion object {
        fun newInstance() = HomePageFragment()
    }

    /** Shared with the search header, which searches the same packs. */
    val viewModel: HomePageViewModel by activityViewModels()

    override fun createViewModel(): BaseViewModel = viewModel

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.statusText.setText(R.string.homeCardLoading)
        val prefs = (viewModel.dataRepository as LocalDataRepository).prefs
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.packs
                .map { packs -> if (prefs.getBoolean("key_telegram_sticker", false)) listOf(TelegramPackItem("telegram")) + packs else packs }
                .collectLatest(PackListContinuation(this@HomePageFragment, null) as suspend (List<PackItem>) -> Unit)
        }
    }
}
