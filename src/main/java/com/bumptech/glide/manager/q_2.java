package com.bumptech.glide.manager;

/** Glide's framework connectivity monitor under its R8 name: b registers, a unregisters. */
public interface q_2 {
    boolean b();

    void a();
}
