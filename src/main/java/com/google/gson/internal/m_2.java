package com.google.gson.internal;

/** Gson's ObjectConstructor under its R8 name. */
public interface m_2<T> extends ObjectConstructor<T> {
    T v();

    @Override
    default T construct() {
        return v();
    }
}
