package M3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's FragmentEntryPoint, on the fragment component. */
public interface b_2 extends DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent {
}
