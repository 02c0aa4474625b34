package com.unity3d.scar.adapter.common;

/** Unity's IAdsErrorHandler. */
public interface IAdsErrorHandler {
}
