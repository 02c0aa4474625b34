package com.unity3d.scar.adapter.common;

/** Unity's IAdsErrorHandler under its R8 name. */
public interface c_2 {
}
