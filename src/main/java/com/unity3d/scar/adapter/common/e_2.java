package com.unity3d.scar.adapter.common;

/** Unity's IScarAdapter under its R8 name. */
public interface e_2 {
}
