/*
 * Gathers the application-level entry point interfaces into one abstract base with no members of
 * its own; SingletonComponent extends it and supplies what they declare.
 */
package app.di;

import com.lanberia.app.wasticker.provider.StickerContentProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponentBase implements ApplicationInjector, StickerContentProvider.StickerEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
