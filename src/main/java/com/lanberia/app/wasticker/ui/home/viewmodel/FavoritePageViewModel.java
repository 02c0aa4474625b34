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

import s0.A_2;
import s0.E_2;

/**
 * Exposes the user's favourite packs, newest first, as a state held by this view model.
 */
public final class FavoritePageViewModel extends PackListViewModel {
   public final Flow<List<PackItem>> favoritePacks;

   public FavoritePageViewModel(Application application, DataRepository dataRepository) {
      super(application, dataRepository);
      PackDao packDao = ((PreferencesHolder)dataRepository).getPackDao();
      packDao.getClass();
      // The 0 matches the query having no ? placeholders; the preview query passes 1 for its
      // single bound id.
      E_2 query = E_2.b(0, "SELECT * FROM pack WHERE is_favorite = 1 ORDER BY datetime DESC");
      A_2 db = (A_2)packDao.db;
      // Listing both tables means changes to either stickers or packs can re-run the query.
      String[] tables = {"sticker", "pack"};
      PackListCallable callable = new PackListCallable(packDao, query, 0);
      s0.e_2 flowSource = new s0.e_2(true, db, tables, callable, null);
      this.favoritePacks = FlowKt.conflate(FlowKt.mapLatest(new X.A_2(flowSource), new FlowTransform(3, null)));
   }
}
