/*
 * Exposes the favourite packs as a flow that Room re-runs whenever the sticker or pack table
 * changes, newest first by datetime. Each list is transformed, and the result is conflated for
 * collectors.
 */
package com.lanberia.app.wasticker.ui.home.viewmodel;

import repository.DataRepository;
import repository.PreferencesHolder;

import app.database.PackDao;
import app.database.PackListCallable;

import android.app.Application;

import app.sticker.PackListViewModel;
import app.sticker.cache.FlowTransform;

import kotlinx.coroutines.flow.FlowKt;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import sticker.pack.PackItem;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class FavoritePageViewModel extends PackListViewModel {
   public final Flow<List<PackItem>> favoritePacks;

   public FavoritePageViewModel(Application application, DataRepository dataRepository) {
      super(application, dataRepository);
      PackDao packDao = ((PreferencesHolder)dataRepository).getPackDao();
      packDao.getClass();
      // The query has no placeholders, so it takes 0 bind arguments.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM pack WHERE is_favorite = 1 ORDER BY datetime DESC", 0);
      RoomDatabase db = packDao.db;
      String[] tables = {"sticker", "pack"};
      PackListCallable callable = new PackListCallable(packDao, query, 0);
      // true runs each query in a transaction. Both tables are observed, so a change to either
      // re-emits the list.
      Flow flowSource = CoroutinesRoom.createFlow(db, true, tables, callable);
      // mapLatest cancels an unfinished transform when new rows arrive, and conflate lets a slow
      // collector skip to the latest list.
      this.favoritePacks = FlowKt.conflate(FlowKt.mapLatest(flowSource, new FlowTransform(3, null)));
   }
}
