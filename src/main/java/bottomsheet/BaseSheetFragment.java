package bottomsheet;

import androidx.fragment.app.C_2;

/** The same fragment base as StickerBaseFragment, under the name the Home tab's Hilt base uses. */
public abstract class BaseSheetFragment extends C_2 {
}
