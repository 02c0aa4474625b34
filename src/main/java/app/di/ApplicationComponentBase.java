package app.di;

import com.lanberia.app.wasticker.provider.StickerContentProvider;

/**
 * Abstract with no members. It only gathers the interfaces SingletonComponent implements.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector, StickerContentProvider.StickerEntryPoint, K3.a_2,
      dagger.hilt.android.internal.managers.c_2, O3.a_2 {
}
