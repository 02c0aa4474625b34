/*
 * Holder that gives an IndexedBase subtype one fixed int index.
 */
package sticker.pack;

import base.IndexedBase;

public final class IndexHolder extends IndexedBase {

    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
