/*
 * Holds the pack preview screen's views as final references, set once by the constructor. The
 * binding keeps no state of its own beyond them; whatever binds data to the screen reads these
 * fields.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** The views of layout activity_pack_preview; preview.PackPreviewAction inflates and binds it. */
public final class ActivityPackPreviewBinding {
    public final ConstraintLayout root;
    public final MaterialButton addButton;
    /**
     * This badge is a MaterialButton, unlike the pack row's animated badge, which is an image
     * view.
     */
    public final MaterialButton animatedBadge;
    public final AppCompatImageView back;
    public final MaterialTextView packInfo;
    public final AppCompatImageView favoriteButton;
    public final MaterialTextView packName;
    public final RecyclerView recyclerView;

    /**
     * The arguments must follow the field order. The two buttons share a type, as do the two image
     * views and the two text views, so swapping a pair still compiles but binds the wrong view.
     */
    public ActivityPackPreviewBinding(ConstraintLayout root, MaterialButton addButton, MaterialButton animatedBadge,
            AppCompatImageView back, MaterialTextView packInfo, AppCompatImageView favoriteButton,
            MaterialTextView packName, RecyclerView recyclerView) {
        this.root = root;
        this.addButton = addButton;
        this.animatedBadge = animatedBadge;
        this.back = back;
        this.packInfo = packInfo;
        this.favoriteButton = favoriteButton;
        this.packName = packName;
        this.recyclerView = recyclerView;
    }
}
