package bottomsheet;

import androidx.fragment.app.Fragment;

/** An empty fragment base, as StickerBaseFragment is; the Home tab's Hilt base extends it. */
public abstract class BaseSheetFragment extends Fragment {
}
