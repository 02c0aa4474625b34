package r0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter as the compiled code reaches it: a() is the item count, a.c() notifies a
 * range of changed items.
 */
public abstract class W_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Observable a = new Observable();

    public final int a() {
        return getItemCount();
    }

    public final class Observable {
        /** notifyItemRangeChanged(start, count, payload). */
        public void c(int start, Object payload, int count) {
            notifyItemRangeChanged(start, count, payload);
        }
    }
}
