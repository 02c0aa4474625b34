/*
 * Builds ad errors in the GMA domain. The two factories turn a placement's metadata into an event
 * type, a message and a parameter array, and the base class stores all three.
 */
package com.unity3d.scar.adapter.common;

import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;

public final class GMAAdsError extends WebViewAdsError {
   /**
    * Both factories put placement.placementId and placement.queryId first in params, followed by
    * the formatted message.
    */
   public static GMAAdsError AdNotLoadedError(ScarAdMetadata placement) {
      // For placement id p1 this gives "Cannot show ad that is not loaded for placement p1"; a
      // null id is printed as null.
      String message = String.format("Cannot show ad that is not loaded for placement %s", placement.placementId);
      GMAEvent errorType = GMAEvent.AD_NOT_LOADED_ERROR;
      return new GMAAdsError(errorType, message, new Object[]{placement.placementId, placement.queryId, message});
   }

   public static GMAAdsError QueryNotFoundError(ScarAdMetadata placement) {
      String message = String.format("Missing queryInfoMetadata for ad %s", placement.placementId);
      GMAEvent errorType = GMAEvent.QUERY_NOT_FOUND_ERROR;
      return new GMAAdsError(errorType, message, new Object[]{placement.placementId, placement.queryId, message});
   }

   /**
    * Errors of this type always report the GMA domain.
    */
   @Override
   public final String getDomain() {
      return "GMA";
   }

   /**
    * Accepts any enum as the error type, not only GMAEvent, and passes the params array on as it
    * is.
    */
   public GMAAdsError(Enum errorType, String message, Object[] params) {
      super(errorType, message, params);
   }
}
