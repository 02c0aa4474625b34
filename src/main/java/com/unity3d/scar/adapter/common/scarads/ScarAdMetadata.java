package com.unity3d.scar.adapter.common.scarads;

/** Unity's ScarAdMetadata: the placement id and the query id of an ad. */
public final class ScarAdMetadata {
    public final String placementId;
    public final String queryId;

    public ScarAdMetadata(String placementId, String queryId) {
        this.placementId = placementId;
        this.queryId = queryId;
    }
}
