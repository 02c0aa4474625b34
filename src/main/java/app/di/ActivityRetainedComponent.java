package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedComponent implements J3.a_2, dagger.hilt.android.internal.managers.a_2,
      dagger.hilt.android.internal.managers.e_2, O3.a_2 {
   public final ActivityRetainedComponent self = this;
   public final R3.a_2 activityRetainedBuilderProvider;
   public final SingletonComponent singletonComponent;

   /**
    * Holds only the singleton component. The builder factory runs only when its provider is asked.
    */
   public ActivityRetainedComponent(SingletonComponent singletonComponent) {
      super();
      this.singletonComponent = singletonComponent;
      this.activityRetainedBuilderProvider = P3.a_2.a(new ActivityRetainedBuilderFactory());
   }

   @Override
   public final ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder() {
         Activity activity;

         @Override
         public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
         }

         @Override
         public dagger.hilt.android.components.ActivityComponent build() {
            return new ActivityComponent(singletonComponent, self, activity);
         }
      };
   }

   @Override
   public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) activityRetainedBuilderProvider.get();
   }
}
