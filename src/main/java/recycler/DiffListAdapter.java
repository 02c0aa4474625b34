package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter that diffs each submitted list against the shown one off the main thread (as
 * androidx's ListAdapter). Subclasses create their holders for the RecyclerView.
 */
public abstract class DiffListAdapter extends r0.W_2<ItemHolder> {
    public final Differ differ;

    public DiffListAdapter(DiffUtil.ItemCallback callback) {
        differ = new Differ(this, callback);
    }

    public void submitList(List list) {
        differ.submitList(list);
    }

    @Override
    public int getItemCount() {
        return differ.currentList.size();
    }

    public abstract ItemHolder onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    /** Keeps the list being shown in currentList. */
    public static final class Differ extends AsyncListDiffer {
        public List currentList;

        public Differ(RecyclerView.Adapter adapter, DiffUtil.ItemCallback callback) {
            super(adapter, callback);
            currentList = getCurrentList();
            addListListener((previous, current) -> currentList = current);
        }
    }
}
