/*
 * A concrete DiskCacheFactory that adds no behaviour; building is done entirely by the base class.
 */
package app.cache;

import app.widget.CacheConfig;

public final class InternalDiskCacheFactory extends DiskCacheFactory {
    public InternalDiskCacheFactory(CacheConfig config) {
        super(config);
    }
}
