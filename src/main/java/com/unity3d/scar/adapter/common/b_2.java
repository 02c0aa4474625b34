package com.unity3d.scar.adapter.common;

/** Unity's GMAEvent under its R8 name: the GMA error kinds. */
public enum b_2 {
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR
}
