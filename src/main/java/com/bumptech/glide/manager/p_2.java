package com.bumptech.glide.manager;

/** Glide's ConnectivityMonitor.ConnectivityListener under its R8 name. */
public interface p_2 extends ConnectivityMonitor.ConnectivityListener {
}
