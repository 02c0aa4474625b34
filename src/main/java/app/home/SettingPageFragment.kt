/*
 * Builds the settings screen. onCreateView inflates the layout, looks up each required child by id
 * and assembles a FragmentSettingBinding, throwing if any child is absent. onViewCreated then
 * wires the rows: the animated toggle and the theme dialog talk to SettingPageViewModel, while the
 * other rows launch store, share or policy intents or show an about dialog. Results come back
 * through the settingState flow, whose collector drives one blocking progress dialog and applies
 * the new switch state or night mode. onCreateView must run before onViewCreated, because binding
 * reads a lateinit field.
 */
package app.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.net.toUri
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.lanberia.app.wasticker.R
import com.lanberia.app.wasticker.ui.home.viewmodel.SettingPageViewModel
import databinding.FragmentSettingBinding
import databinding.MergedBinding
import kotlinx.coroutines.launch
import ll.resources.R as CR
import logging.Logger
import repository.PreferencesHolder
import util.onClick

class SettingPageFragment : HiltViewModelFragment() {

    /**
     * Set only in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentSettingBinding

    val binding: FragmentSettingBinding
        get() = _binding

    val viewModel: SettingPageViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Clips each group's children to the outline its background gives, so content stays inside
        // the group's shape.
        binding.firstGroup.clipToOutline = true
        binding.secondGroup.clipToOutline = true

        // Tapping the row flips the switch first, so the view model receives the new checked
        // state; a later AnimatedChanged result sets the switch again.
        binding.animatedPreview.onClick {
            binding.animatedSwitch.toggle()
            viewModel.setAnimated(binding.animatedSwitch.isChecked)
        }

        binding.theme.onClick {
            // With a null parent, the layout root's layout attributes are not applied; the dialog
            // hosts this view.
            val dialogView = layoutInflater.inflate(R.layout.dialog_theme, null, false)
            // missingId always holds the id about to be looked up, so on failure the message names
            // the first absent view, checked in the order dark, day, system.
            var missingId = R.id.theme_dark
            val darkText: MaterialTextView? = ViewBindings.findChildViewById(dialogView, R.id.theme_dark)
            if (darkText != null) {
                missingId = R.id.theme_day
                val dayText: MaterialTextView? = ViewBindings.findChildViewById(dialogView, R.id.theme_day)
                if (dayText != null) {
                    missingId = R.id.theme_system
                    val systemText: MaterialTextView? = ViewBindings.findChildViewById(dialogView, R.id.theme_system)
                    if (systemText != null) {
                        val themeBinding = MergedBinding(dialogView as LinearLayoutCompat, darkText, dayText, systemText)
                        // Nothing is shown if the fragment has no activity. The repository must be
                        // a PreferencesHolder or the cast throws. A missing theme key yields -1,
                        // which equals MODE_NIGHT_FOLLOW_SYSTEM, so system is bolded by default.
                        activity?.let { activityContext ->
                            when ((viewModel.repository as PreferencesHolder).preferences.getInt("theme", -1)) {
                                // Only the option matching the stored mode is bolded; a value
                                // outside the three modes bolds none.
                                AppCompatDelegate.MODE_NIGHT_NO -> themeBinding.day.apply {
                                    setTypeface(typeface, Typeface.BOLD)
                                }
                                AppCompatDelegate.MODE_NIGHT_YES -> themeBinding.dark.apply {
                                    setTypeface(typeface, Typeface.BOLD)
                                }
                                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> themeBinding.system.apply {
                                    setTypeface(typeface, Typeface.BOLD)
                                }
                            }
                            val builder = MaterialAlertDialogBuilder(activityContext)
                            // dialog content view
                            builder.setView(themeBinding.root)
                            // show() builds, displays and returns the dialog, so each listener
                            // below gets the live dialog plus its index: 0 for day, 1 for dark, 2
                            // for system.
                            val theDialog = builder.show()
                            themeBinding.day.setOnClickListener(
                                ThemeChoiceListener(
                                    this@SettingPageFragment,
                                    theDialog,
                                    0
                                )
                            )
                            themeBinding.dark.setOnClickListener(
                                ThemeChoiceListener(
                                    this@SettingPageFragment,
                                    theDialog,
                                    1
                                )
                            )
                            themeBinding.system.setOnClickListener(
                                ThemeChoiceListener(
                                    this@SettingPageFragment,
                                    theDialog,
                                    2
                                )
                            )
                        }
                        // Leaves the click here, so the throw below is reached only when a lookup
                        // failed.
                        return@onClick
                    }
                }
            }
            // getResourceName gives the full package:type/name form of the id for the message.
            val resourceName = dialogView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Opens the app's store listing. If no app handles the package-restricted intent,
        // ActivityNotFoundException shows a toast; any other failure is only logged.
        binding.rate.onClick {
            context?.let { ctx ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = "https://play.google.com/store/apps/details?id=com.example.app.wasticker.love".toUri()
                intent.setPackage("com.android.vending") //to open it to play store app, if you remove this line then it will open in your browser.
                try {
                    ctx.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        ctx,
                        ctx.getString(CR.string.ll_no_playstore),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    Logger.error(throwable = e)
                }
            }
        }

        // The chooser lets the user pick the target app; the subject is the app name and the body
        // is the description followed by the listing link.
        binding.share.onClick {
            context?.let { ctx ->
                try {
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, ctx.getString(CR.string.ll_app_name))
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "${ctx.getString(CR.string.ll_app_desc)} https://play.google.com/store/apps/details?id=com.example.app.wasticker.love"
                        )
                    }

                    ctx.startActivity(
                        Intent.createChooser(
                            sendIntent,
                            ctx.getString(CR.string.ll_app_share_to)
                        )
                    )
                } catch (e: Exception) {
                    Logger.error(throwable = e)
                }
            }
        }

        // Opens the developer page, whose id comes from a string resource; it uses the same toast
        // or log fallback as the rate row.
        binding.moreApp.onClick {
            context?.let { ctx ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data =
                    "https://play.google.com/store/apps/developer?id=${ctx.getString(CR.string.ll_app_dev_id)}".toUri()
                intent.setPackage("com.android.vending") //to open it to play store app, if you remove this line then it will open in your browser.
                try {
                    ctx.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        ctx,
                        ctx.getString(CR.string.ll_no_playstore),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Exception) {
                    Logger.error(throwable = e)
                }
            }
        }

        // This intent is not tied to a package, so any handler, such as a browser, can open it. It
        // uses the fragment's startActivity instead of the context's, and every failure is only
        // logged, with no toast.
        binding.privacyPolicy.onClick {
            context?.let { ctx ->
                try {
                    val urlString: String = ctx.getString(CR.string.ll_app_policy_url)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = urlString.toUri()
                    startActivity(intent)
                } catch (e: Exception) {
                    Logger.error(throwable = e)
                }
            }
        }

        // Fills tv_about with the formatted description, passing the version string as its
        // argument; a missing tv_about throws like the other lookups.
        binding.about.onClick {
            activity?.let { activityContext ->
                val builder = MaterialAlertDialogBuilder(activityContext)
                val aboutView = layoutInflater.inflate(R.layout.dialog_about, null, false)
                val aboutText: MaterialTextView? = ViewBindings.findChildViewById(aboutView, R.id.tv_about)
                if (aboutText == null) {
                    val resourceName = aboutView.resources.getResourceName(R.id.tv_about)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val aboutRoot = aboutView as LinearLayoutCompat
                aboutText.text = resources.getString(
                    CR.string.fs_setting_about_desc,
                    "2.1.0"
                )
                // dialog content view
                builder.setView(aboutRoot)
                builder.show()
            }
        }

        // The switch starts at the saved setting.
        viewLifecycleOwner.lifecycleScope.launch { LoadPackDetailJob(this@SettingPageFragment)() }

        // Tied to the view lifecycle. Error, AnimatedChanged and ThemeChanged dismiss the progress
        // dialog, and any other state shows it, so the screen stays blocked until one of those
        // three arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.settingState.collect {
                when (it) {
                    SettingState.Error -> {
                        hideLoadingDialog()
                    }
                    is SettingState.AnimatedChanged -> {
                        hideLoadingDialog()
                        // Makes the switch follow the view model's value, even after the immediate
                        // toggle in the row click.
                        binding.animatedSwitch.isChecked = it.animated
                    }
                    is SettingState.ThemeChanged -> {
                        hideLoadingDialog()
                        // setDefaultNightMode applies app-wide and may recreate running
                        // activities, including this one.
                        AppCompatDelegate.setDefaultNightMode(it.theme)
                    }
                    else -> {
                        showLoadingDialog()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        // id of the first view that could not be found
        var missingId = R.id.about
        // Ids are checked in a fixed order, and missingId is advanced before each lookup. For
        // example, if rate is absent, the message names rate even when share and theme are missing
        // too.
        val about: LinearLayoutCompat? = ViewBindings.findChildViewById(view, R.id.about)
        if (about != null) {
            missingId = R.id.animated_preview
            val animatedPreview: LinearLayoutCompat? = ViewBindings.findChildViewById(view, R.id.animated_preview)
            if (animatedPreview != null) {
                missingId = R.id.animated_switch
                val animatedSwitch: MaterialSwitch? = ViewBindings.findChildViewById(view, R.id.animated_switch)
                if (animatedSwitch != null) {
                    missingId = R.id.first_group
                    val firstGroup: LinearLayoutCompat? = ViewBindings.findChildViewById(view, R.id.first_group)
                    if (firstGroup != null) {
                        missingId = R.id.more_app
                        val moreApp: LinearLayoutCompat? = ViewBindings.findChildViewById(view, R.id.more_app)
                        if (moreApp != null) {
                            missingId = R.id.privacy_policy
                            val privacyPolicy: LinearLayoutCompat? = ViewBindings.findChildViewById(view, R.id.privacy_policy)
                            if (privacyPolicy != null) {
                                missingId = R.id.rate
                                val rate: LinearLayoutCompat? = ViewBindings.findChildViewById(view, R.id.rate)
                                if (rate != null) {
                                    missingId = R.id.second_group
                                    val secondGroup: LinearLayoutCompat? = ViewBindings.findChildViewById(view, R.id.second_group)
                                    if (secondGroup != null) {
                                        missingId = R.id.share
                                        val share: LinearLayoutCompat? = ViewBindings.findChildViewById(view, R.id.share)
                                        if (share != null) {
                                            missingId = R.id.theme
                                            val theme: LinearLayoutCompat? = ViewBindings.findChildViewById(view, R.id.theme)
                                            if (theme != null) {
                                                // Assumes the layout root is a NestedScrollView; any
                                                // other root type throws ClassCastException.
                                                val root = view as NestedScrollView
                                                _binding = FragmentSettingBinding(
                                                    root, about, animatedPreview, animatedSwitch,
                                                    firstGroup, moreApp, privacyPolicy, rate,
                                                    secondGroup, share, theme
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Non-null only while a progress dialog is showing; showLoadingDialog checks it so that a
     * second dialog is never stacked.
     */
    private var loadingDialog: AlertDialog? = null

    /** A progress dialog that cannot be cancelled, shown until hideLoadingDialog. */
    private fun showLoadingDialog() {
        if (loadingDialog != null) return
        val builder = MaterialAlertDialogBuilder(requireContext())
        // Indeterminate, since no progress value is known.
        builder.setView(CircularProgressIndicator(requireContext()).apply { isIndeterminate = true })
        // Back presses and outside taps cannot close it; only hideLoadingDialog does.
        builder.setCancelable(false)
        loadingDialog = builder.show()
    }

    /**
     * Does nothing when no dialog is shown; clearing the field lets the next showLoadingDialog
     * create a fresh one.
     */
    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    companion object {
        fun newInstance() = SettingPageFragment()
    }
}
