package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dialog.AppAlertDialog;

/**
 * AlertDialog.Builder as the compiled code reaches it: q holds the title, buttons, content view
 * and cancelable flag, l() builds the dialog from them and shows it.
 */
public class gu extends MaterialAlertDialogBuilder {
    public final f.e_2 q;

    public gu(Context context) {
        super(context);
        q = new f.e_2(getContext());
    }

    public final AppAlertDialog l() {
        if (q.f != null) {
            setTitle(q.f);
        }
        if (q.g != null) {
            setPositiveButton(q.g, q.h);
        }
        if (q.i != null) {
            setNegativeButton(q.i, q.j);
        }
        setView(q.r);
        setCancelable(q.m);
        return new AppAlertDialog(show());
    }
}
