package supplier;

import com.bumptech.glide.util.GlideSuppliers;

/** Glide's GlideSupplier of any value. */
public interface ValueSupplier extends GlideSuppliers.GlideSupplier<Object> {
}
