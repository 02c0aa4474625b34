/*
 * Cache-keyed transformation that maps a decoded resource to a new one at a target size.
 */
package app.decode;

import resource.DecodedResource;

public interface ResourceTransformer extends CacheKey {
    DecodedResource transform(com.bumptech.glide.GlideContext context, DecodedResource resource, int width, int height);
}
