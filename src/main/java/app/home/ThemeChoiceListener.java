/*
 * Click handler for one entry of the theme dialog. It applies the night mode that its fixed choice
 * index selects, saves that mode through the settings view model, and dismisses the dialog.
 */
package app.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import checks.Checks;

public final class ThemeChoiceListener implements View.OnClickListener {
    /**
     * Set at construction; any value other than 0 or 1, such as 2 or -1, selects follow-system.
     */
    public final int choice;
    public final SettingPageFragment fragment;
    public final AlertDialog dialog;

    public ThemeChoiceListener(SettingPageFragment settingPageFragment, AlertDialog alertDialog, int choice) {
        this.choice = choice;
        this.fragment = settingPageFragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int choice = this.choice;
        AlertDialog dialog = this.dialog;
        SettingPageFragment settingPageFragment = this.fragment;
        // Choice 0 is day, choice 1 is dark, and any other choice follows the system. Each branch
        // passes the same mode to AppCompatDelegate and to settings, so the two always agree.
        switch (choice) {
            case 0: {
                // Fails before any mode is changed if the fragment reference is null.
                Checks.requireParam("this$0", settingPageFragment);
                // setDefaultNightMode applies across every AppCompat activity in the process and
                // can recreate them when the mode changes.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                settingPageFragment.getViewModel().setTheme(AppCompatDelegate.MODE_NIGHT_NO);
                // Dismissing last means the dialog stays up if either call before it throws.
                dialog.dismiss();
                return;
            }
            case 1: {
                Checks.requireParam("this$0", settingPageFragment);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                settingPageFragment.getViewModel().setTheme(AppCompatDelegate.MODE_NIGHT_YES);
                dialog.dismiss();
                return;
            }
            default: {
                Checks.requireParam("this$0", settingPageFragment);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                settingPageFragment.getViewModel().setTheme(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                dialog.dismiss();
                return;
            }
        }
    }
}
