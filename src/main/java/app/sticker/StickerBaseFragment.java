package app.sticker;

import androidx.fragment.app.C_2;

/**
 * Shared base type for sticker fragments; it adds no members.
 */
abstract public class StickerBaseFragment extends C_2 {

}
