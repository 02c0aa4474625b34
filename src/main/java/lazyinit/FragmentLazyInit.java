package lazyinit;

import app.adapter.StickerListAdapter;
import app.home.BaseListFragment;
import kotlin.jvm.functions.Function0;

/**
 * Builds a list page's adapter the first time it is asked for.
 */
public final class FragmentLazyInit implements Function0<StickerListAdapter> {
    public final BaseListFragment fragment;
    public final int kind;

    public FragmentLazyInit(BaseListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public StickerListAdapter invoke() {
        return new StickerListAdapter(fragment);
    }
}
