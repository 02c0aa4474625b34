package androidx.viewpager2.adapter;

import androidx.fragment.app.FragmentActivity;

/**
 * FragmentStateAdapter as the compiled code reaches it: a() is the item count.
 */
public abstract class f_2 extends FragmentStateAdapter {
    public f_2(FragmentActivity activity) {
        super(activity);
    }

    public abstract int a();

    @Override
    public final int getItemCount() {
        return a();
    }
}
