package b0;

import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/** emoji2's EmojiTextViewHelper under its R8 name. */
public final class i_2 {
    public final EmojiTextViewHelper helper;

    public i_2(TextView textView) {
        this.helper = new EmojiTextViewHelper(textView);
    }
}
