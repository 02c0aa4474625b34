package com.unity3d.scar.adapter.common;

public final class a_2 extends i_2 {
   /**
    * Both factories put placement.a and placement.b first in params, followed by the formatted
    * message.
    */
   public static a_2 a(y3.c_2 placement) {
      String message = String.format("Cannot show ad that is not loaded for placement %s", placement.a);
      b_2 errorType = b_2.AD_NOT_LOADED_ERROR;
      return new a_2(errorType, message, new Object[]{placement.a, placement.b, message});
   }

   public static a_2 b(y3.c_2 placement) {
      String message = String.format("Missing queryInfoMetadata for ad %s", placement.a);
      b_2 errorType = b_2.QUERY_NOT_FOUND_ERROR;
      return new a_2(errorType, message, new Object[]{placement.a, placement.b, message});
   }

   /**
    * Errors of this type always report the GMA domain.
    */
   @Override
   public final String getDomain() {
      return "GMA";
   }

   public a_2(Enum errorType, String message, Object[] params) {
      super(errorType, message, params);
   }
}
