package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the list page: the status text, the empty view and the list.
 */
public final class ListBinding {
    public final ConstraintLayout root;
    public final MaterialTextView statusText;
    public final LinearLayoutCompat emptyView;
    public final RecyclerView recyclerView;

    public ListBinding(ConstraintLayout root, MaterialTextView statusText, LinearLayoutCompat emptyView, RecyclerView recyclerView) {
        this.root = root;
        this.statusText = statusText;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
