package s1;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

/** Glide's UriLoader.LocalUriFetcherFactory under its R8 name: i builds the fetcher. */
public interface H_2 {
    e_2 i(Uri uri);
}
