/*
 * Holds state that outlives a single activity instance and builds each ActivityComponent from it.
 * The builder hands this component and the singleton component to every activity component it
 * makes, and the retained lifecycle sits in a DoubleCheck, so every getActivityRetainedLifecycle
 * call on one instance returns the same object.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
   public final ActivityRetainedComponent self = this;
   public final Provider activityRetainedLifecycleProvider;
   public final SingletonComponent singletonComponent;

   /**
    * Holds only the singleton component. The lifecycle is made only when its provider is asked.
    */
   public ActivityRetainedComponent(SingletonComponent singletonComponent) {
      super();
      this.singletonComponent = singletonComponent;
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedBuilderFactory());
   }

   @Override
   public final ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder() {
         Activity activity;

         @Override
         public ActivityComponentBuilder activity(Activity activity) {
            // If activity() is never called before build(), the ActivityComponent receives a null
            // activity and passes it on to the controller it later builds.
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
      // The first call creates the RetainedLifecycleImpl; later calls return that same object.
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
   }
}
