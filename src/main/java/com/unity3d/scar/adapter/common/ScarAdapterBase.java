/*
 * Unity's adapter base: keeps a concurrent map of loaded ads, the error handler given at
 * construction, and slots for the current full-screen ad and a signals collector.
 */
package com.unity3d.scar.adapter.common;

import com.unity3d.scar.adapter.common.scarads.IScarFullScreenAd;
import com.unity3d.scar.adapter.common.signals.ISignalsCollector;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ScarAdapterBase implements IScarAdapter {
   /**
    * Raw-typed; as a ConcurrentHashMap it rejects null keys and values.
    */
   public final ConcurrentHashMap loadedAds;
   public final IAdsErrorHandler adsErrorHandler;
   /**
    * The constructor leaves this and signalCollector null.
    */
   public IScarFullScreenAd currentAdReference;
   public ISignalsCollector signalCollector;

   public ScarAdapterBase(IAdsErrorHandler adsErrorHandler) {
      this.loadedAds = new ConcurrentHashMap();
      this.adsErrorHandler = adsErrorHandler;
   }
}
