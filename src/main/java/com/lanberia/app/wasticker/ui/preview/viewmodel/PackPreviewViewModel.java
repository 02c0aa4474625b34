package com.lanberia.app.wasticker.ui.preview.viewmodel;

import R2.s0_2;

import androidx.lifecycle.ViewModelKt;
import async.CoroutineBuilders;
import repository.DataRepository;
import repository.PreferencesHolder;
import repository.SettingsSource;

import app.database.PackDao;
import app.database.PackListCallable;

import android.app.Application;

import app.di.SavedStateHandleMaps;

import com.google.android.gms.internal.ads.jg;

import app.sticker.PackListViewModel;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import m4.C_2;
import m4.L_2;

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
   public final DataRepository repository2;
   public final Flow<Boolean> settings;
   public final AtomicBoolean loadingFlag;
   public final AtomicBoolean readyFlag;

   public PackPreviewViewModel(Application application, DataRepository dataRepository, SavedStateHandleMaps savedStateHandle) {
      super(application, dataRepository);
      this.repository2 = dataRepository;
      LinkedHashMap regular = savedStateHandle.regular;
      Object value;
      // If reading the key throws ClassCastException, the key is removed from all three
      // saved-state stores and the id is treated as absent.
      try {
         value = regular.get("key_pack_id");
      } catch (ClassCastException e) {
         regular.remove("key_pack_id");
         jg.s(savedStateHandle.liveDatas.remove("key_pack_id"));
         savedStateHandle.flows.remove("key_pack_id");
         value = null;
      }

      String id = (String)value;
      // A missing id falls back to an empty string, so packId is never null and the bind below
      // always gets a String.
      this.packId = id == null ? "" : id;
      PackDao packDao = ((PreferencesHolder)this.repository2).getPackDao();
      packDao.getClass();
      // One placeholder, bound at 1-based index 1 to packId on the next line.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pack WHERE id = ? ORDER BY datetime DESC", 1);
      query.bindString(1, this.packId);
      RoomDatabase db = packDao.db;
      String[] tables = {"sticker", "pack"};
      PackListCallable callable = new PackListCallable(packDao, query, 2);
      Flow flowSource = CoroutinesRoom.createFlow(db, true, tables, callable);
      this.pack = C_2.i(flowSource);
      this.settings = C_2.i(((SettingsSource)this.repository2).getSettings());
      this.loadingFlag = new AtomicBoolean(true);
      this.readyFlag = new AtomicBoolean(true);
      s0_2 logger = O4.a_2.a;
      Object[] args = new Object[0];
      logger.getClass();
      s0_2.b(args);
      // Loading of uncached stickers starts only after every field above is set, because the task
      // receives this view model.
      Application app = this.requireApplication();
      CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), L_2.b, 0, (scope, continuation) -> LoadUncachedStickersKt.loadUncachedStickers(this, app, (Continuation) continuation), 2);
   }
}
