/*
 * Loads one pack with its stickers by the id saved under "key_pack_id" and exposes it as a
 * conflated Room flow, next to the conflated settings flow. The constructor then launches
 * loadUncachedStickers on the IO dispatcher in viewModelScope, so the job runs once per view model
 * and is cancelled when that scope is cleared.
 */
package com.lanberia.app.wasticker.ui.preview.viewmodel;

import log.LoggerHolder;
import logging.Logger;

import androidx.lifecycle.ViewModelKt;
import async.CoroutineBuilders;
import repository.DataRepository;
import repository.PreferencesHolder;
import repository.SettingsSource;

import app.database.PackDao;
import app.database.PackListCallable;

import android.app.Application;

import app.di.SavedStateHandleMaps;

import androidx.lifecycle.SavedStateHandle;

import app.sticker.PackListViewModel;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import preview.loader.LoadUncachedStickersKt;

import com.lanberia.app.common.data.PackAndSticker;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class PackPreviewViewModel extends PackListViewModel {
   public final Flow<PackAndSticker> pack;
   public final String packId;
   public final DataRepository dataRepository;
   public final Flow<Boolean> settings;
   public final AtomicBoolean loadingFlag;
   public final AtomicBoolean readyFlag;

   public PackPreviewViewModel(Application application, DataRepository dataRepository, SavedStateHandleMaps savedStateHandle) {
      super(application, dataRepository);
      this.dataRepository = dataRepository;
      LinkedHashMap regular = savedStateHandle.regular;
      Object value;
      try {
         // If the lookup throws ClassCastException, the id is treated as missing. The key is
         // removed from the regular map, any live data for it is detached and removed, and its
         // flow is dropped.
         value = regular.get("key_pack_id");
      } catch (ClassCastException e) {
         regular.remove("key_pack_id");
         if (savedStateHandle.liveDatas.remove("key_pack_id") instanceof SavedStateHandle.SavingStateLiveData<?> liveData) {
            liveData.detach();
         }
         savedStateHandle.flows.remove("key_pack_id");
         value = null;
      }

      String id = (String)value;
      // A missing id becomes "", so the query looks for a pack whose id is empty instead of
      // failing.
      this.packId = id == null ? "" : id;
      PackDao packDao = ((PreferencesHolder)this.dataRepository).getPackDao();
      packDao.getClass();
      // One placeholder, filled at position 1 because SQLite bind positions start at 1.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pack WHERE id = ? ORDER BY datetime DESC", 1);
      query.bindString(1, this.packId);
      RoomDatabase db = packDao.db;
      String[] tables = {"sticker", "pack"};
      PackListCallable callable = new PackListCallable(packDao, query, 2);
      Flow flowSource = CoroutinesRoom.createFlow(db, true, tables, callable);
      // The flow is only conflated and not mapped, so collectors receive PackAndSticker values
      // directly.
      this.pack = FlowKt.conflate(flowSource);
      this.settings = FlowKt.conflate(((SettingsSource)this.dataRepository).getSettings());
      // Both flags start true, and nothing in this class changes them.
      this.loadingFlag = new AtomicBoolean(true);
      this.readyFlag = new AtomicBoolean(true);
      Logger logger = LoggerHolder.logger;
      Object[] args = new Object[0];
      logger.getClass();
      // Debug is called statically with an empty argument array. The getClass call before it only
      // null-checks the holder's logger.
      Logger.debug(args);
      // The application is read before launch, so the coroutine uses this captured value.
      Application app = this.requireApplication();
      // The lambda ignores scope and passes its continuation straight to loadUncachedStickers.
      CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), 0, (scope, continuation) -> LoadUncachedStickersKt.loadUncachedStickers(this, app, (Continuation) continuation), 2);
   }
}
