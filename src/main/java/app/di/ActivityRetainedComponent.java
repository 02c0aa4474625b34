package app.di;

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
}
