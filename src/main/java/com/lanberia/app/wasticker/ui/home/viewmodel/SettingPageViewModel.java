package com.lanberia.app.wasticker.ui.home.viewmodel;

import repository.DataRepository;
import repository.PreferencesHolder;
import repository.SettingsSource;

import android.app.Application;
import android.content.SharedPreferences;

import app.sticker.ApplicationViewModel;

import m4.C_2;

import p4.h_2;

public final class SettingPageViewModel extends ApplicationViewModel {
   public final DataRepository repository;
   public final h_2 settings;

   public SettingPageViewModel(Application application, DataRepository dataRepository) {
      super(application);
      this.repository = dataRepository;
      // The repository must also implement SettingsSource here and PreferencesHolder for setTheme,
      // or the casts throw ClassCastException.
      this.settings = C_2.i(((SettingsSource)dataRepository).getSettings());
   }

   /**
    * Writes only the "theme" key. apply() updates the in-memory preferences at once and writes to
    * disk in the background, so this call does not block.
    */
   public final void setTheme(int theme) {
      SharedPreferences.Editor editor = ((PreferencesHolder)this.repository).getPreferences().edit();
      editor.putInt("theme", theme);
      editor.apply();
   }
}
