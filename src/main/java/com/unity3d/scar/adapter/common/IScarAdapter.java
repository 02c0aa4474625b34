package com.unity3d.scar.adapter.common;

/** Unity's IScarAdapter. */
public interface IScarAdapter {
}
