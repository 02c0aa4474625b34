package app.home;

import android.view.View;

import checks.Checks;

import dialog.AppAlertDialog;
import dialog.AppDialog;
import dialog.NightModeSetter;

import drag.PageCompanion;

/**
 * Applies one theme choice from the dialog, saves it and closes the dialog.
 */
public final class ThemeChoiceListener implements View.OnClickListener {
    public final int choice;
    public final SettingPageFragment fragment;
    public final AppAlertDialog dialog;

    public ThemeChoiceListener(SettingPageFragment settingPageFragment, AppAlertDialog appAlertDialog, int choice) {
        this.choice = choice;
        this.fragment = settingPageFragment;
        this.dialog = appAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        int choice = this.choice;
        AppDialog appDialog = this.dialog;
        SettingPageFragment settingPageFragment = this.fragment;
        // Choice 0 uses mode 1, choice 1 uses mode 2, and any other choice uses -1. Each branch
        // passes the same value to NightModeSetter and to settings, so the two always agree.
        switch (choice) {
            case 0: {
                PageCompanion companion = SettingPageFragment.Companion;
                Checks.requireParam("this$0", settingPageFragment);
                NightModeSetter.apply(1);
                settingPageFragment.getViewModel().setTheme(1);
                // The dialog is dismissed only after the mode is saved.
                appDialog.dismiss();
                return;
            }
            case 1: {
                PageCompanion companion = SettingPageFragment.Companion;
                Checks.requireParam("this$0", settingPageFragment);
                NightModeSetter.apply(2);
                settingPageFragment.getViewModel().setTheme(2);
                appDialog.dismiss();
                return;
            }
            default: {
                PageCompanion companion = SettingPageFragment.Companion;
                Checks.requireParam("this$0", settingPageFragment);
                NightModeSetter.apply(-1);
                settingPageFragment.getViewModel().setTheme(-1);
                appDialog.dismiss();
                return;
            }
        }
    }
}
