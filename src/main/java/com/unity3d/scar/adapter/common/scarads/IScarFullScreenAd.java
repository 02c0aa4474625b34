package com.unity3d.scar.adapter.common.scarads;

/** Unity's IScarFullScreenAd. */
public interface IScarFullScreenAd {
}
