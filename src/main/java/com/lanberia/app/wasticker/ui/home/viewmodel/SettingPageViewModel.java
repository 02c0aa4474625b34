/*
 * Reads settings from the repository as a conflated flow and writes single settings straight into
 * the repository's SharedPreferences. setAnimated also reports its progress through settingState,
 * while setTheme writes without emitting anything.
 */
package com.lanberia.app.wasticker.ui.home.viewmodel;

import repository.DataRepository;
import repository.DataRepositoryImpl;
import repository.PreferencesHolder;
import repository.SettingsSource;

import android.app.Application;
import android.content.SharedPreferences;

import app.home.SettingState;
import app.sticker.ApplicationViewModel;

import kotlinx.coroutines.flow.FlowKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SettingPageViewModel extends ApplicationViewModel {
   public final DataRepository repository;
   /**
    * Conflated, so a collector that falls behind sees only the latest settings.
    */
   public final Flow settings;
   /** Loading while a setting is saved, then the saved value or Error. */
   public final MutableSharedFlow<SettingState> settingState = SharedFlowKt.MutableSharedFlow(0, 8, BufferOverflow.DROP_OLDEST);

   public SettingPageViewModel(Application application, DataRepository dataRepository) {
      super(application);
      this.repository = dataRepository;
      this.settings = FlowKt.conflate(((SettingsSource)dataRepository).getSettings());
   }

   /**
    * Saves the "animated" preview setting, which the lists and the sticker dialog follow.
    */
   public final void setAnimated(boolean animated) {
      // With no replay and 8 slots that drop the oldest, tryEmit never suspends or fails, but
      // states emitted while nothing is collecting are lost.
      settingState.tryEmit(SettingState.Loading.INSTANCE);
      try {
         ((PreferencesHolder)this.repository).getPreferences().edit().putBoolean(DataRepositoryImpl.ANIMATED, animated).apply();
         settingState.tryEmit(new SettingState.AnimatedChanged(animated));
      } catch (Exception e) {
         settingState.tryEmit(SettingState.Error.INSTANCE);
      }
   }

   public final void setTheme(int theme) {
      SharedPreferences.Editor editor = ((PreferencesHolder)this.repository).getPreferences().edit();
      // Stored under the "theme" key. No settingState is emitted for theme changes.
      editor.putInt("theme", theme);
      editor.apply();
   }
}
