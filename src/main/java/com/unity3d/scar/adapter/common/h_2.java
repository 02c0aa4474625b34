package com.unity3d.scar.adapter.common;

import java.util.concurrent.ConcurrentHashMap;

public abstract class h_2 implements e_2 {
   public final ConcurrentHashMap b;
   public final c_2 d;
   public y3.a_2 c;
   public J2.a_2 a;

   public h_2(c_2 d) {
      // ConcurrentHashMap allows use from several threads without outside locking, but rejects
      // null keys and values.
      this.b = new ConcurrentHashMap();
      this.d = d;
   }
}
