package com.unity3d.scar.adapter.common.signals;

/** Unity's ISignalsCollector. */
public interface ISignalsCollector {
}
