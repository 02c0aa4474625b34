package com.google.android.gms.internal.ads;

/**
 * View binding of a pack row: a root, b add button, c animated badge, d count, e name, f new badge,
 * g locked badge, h..l the five sticker slots.
 */
public final class Oi {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;

    /** tag is the layout the merged binding class stands for; it is only kept. */
    public Oi(int tag) {
    }
}
