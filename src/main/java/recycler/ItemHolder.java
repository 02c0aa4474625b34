package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder of the app's lists.
 */
public abstract class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
