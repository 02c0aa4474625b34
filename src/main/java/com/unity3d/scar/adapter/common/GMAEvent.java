package com.unity3d.scar.adapter.common;

/** Unity's GMAEvent: the GMA error kinds. */
public enum GMAEvent {
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR
}
