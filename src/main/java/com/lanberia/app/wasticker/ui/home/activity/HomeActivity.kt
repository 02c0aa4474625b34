/*
 * Starts the Unity and AdMob ad SDKs using the settings held by the view model's ads repository.
 * It then shows a three-page pager and may show a rating prompt. The prompt logic reads and writes
 * the launch_time, launch_count and opt_out keys in the rate dialog's repository preferences.
 */
package com.lanberia.app.wasticker.ui.home.activity

import admob.AdmobInitListener
import admob.AdmobManager
import android.os.Bundle
import androidx.activity.viewModels
import binding.ActivityHomeBinding
import com.google.android.gms.ads.MobileAds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanberia.app.wasticker.R
import com.lanberia.app.wasticker.ui.home.viewmodel.HomeViewModel
import com.unity3d.ads.UnityAds
import javax.inject.Inject
import logging.Logger
import navigation.NavigationItemListener
import app.adapter.HomePagerAdapter
import rating.RateClickListener
import rating.RateDialog
import repository.DataRepositoryImpl
import screen.HomeActivityBase
import app.ads.UnityInitListener

class HomeActivity : HomeActivityBase(0) {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    val binding: ActivityHomeBinding by lazy { ActivityHomeBinding.inflate(layoutInflater) }

    val pagerAdapter: HomePagerAdapter by lazy { HomePagerAdapter(this) }
    val viewModel: HomeViewModel by viewModels()

    /**
     * This must be set before onCreate reads it below, because reading an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var rateDialog: RateDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Start the ad SDKs
        val adsRepository = viewModel.adsRepository
        val unityAds = adsRepository.unityAds
        try {
            // The state is set to loading before the SDK call, and any exception is only logged,
            // so a Unity failure does not stop AdMob or the rest of onCreate.
            unityAds.state = unityAds.loadingState
            UnityAds.initialize(unityAds.context, unityAds.gameId, false, UnityInitListener(unityAds))
        } catch (e: Exception) {
            Logger.error()
        }
        val admob = adsRepository.admob as AdmobManager
        try {
            admob.state = admob.loadingState
            MobileAds.initialize(admob.context, AdmobInitListener(admob))
        } catch (e: Exception) {
            Logger.error()
        }

        setContentView(binding.root)

        binding.viewPager.apply {
            // Up to three pages on each side of the current one stay alive, so switching tabs does
            // not recreate them.
            offscreenPageLimit = 3
            adapter = pagerAdapter
            // Swiping is off, so the page changes only when code sets it.
            isUserInputEnabled = false
        }

        binding.navigation.setOnItemSelectedListener(NavigationItemListener(this))

        // Ask for a rating once the app was launched three times or two days have passed
        val dialog = rateDialog
        val repository = dialog.dataRepository as DataRepositoryImpl
        // A value of -1 means no time is stored yet, so the current time is stored and the two-day
        // window starts now.
        var launchTime = repository.prefs.getLong("launch_time", -1L)
        if (launchTime == -1L) {
            repository.prefs.edit().putLong("launch_time", System.currentTimeMillis()).apply()
            launchTime = System.currentTimeMillis()
        }
        val launchCount = repository.prefs.getInt("launch_count", 0)
        val optOut = repository.prefs.getBoolean("opt_out", false)
        Logger.debug()
        if (!optOut) {
            repository.prefs.edit().putInt("launch_count", launchCount + 1).apply()
            // 172800000 ms is two days
            if (launchCount < 3 && System.currentTimeMillis() - launchTime < 172800000) {
                Logger.debug()
            } else {
                // This restarts the two-day window, while launch_count is left as is.
                repository.prefs.edit().putLong("launch_time", System.currentTimeMillis()).apply()
                // The dialog can't be cancelled, so it closes only through one of its three
                // buttons.
                MaterialAlertDialogBuilder(dialog.context)
                    .setTitle(R.string.rate_title)
                    .setMessage(R.string.rate_message)
                    .setCancelable(false)
                    .setNegativeButton(R.string.rate_never, RateClickListener(dialog, 0))
                    .setNeutralButton(R.string.rate_later, RateClickListener(dialog, 1))
                    .setPositiveButton(R.string.rate_now, RateClickListener(dialog, 2))
                    .show()
            }
        }
    }
}
