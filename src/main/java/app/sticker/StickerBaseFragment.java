/*
 * Abstract Fragment subclass that adds no members of its own.
 */
package app.sticker;

import androidx.fragment.app.Fragment;

abstract public class StickerBaseFragment extends Fragment {

}
