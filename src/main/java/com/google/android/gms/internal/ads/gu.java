package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import dialog.AppAlertDialog;

/**
 * AlertDialog.Builder as the compiled code reaches it: q holds the parameters (title, buttons, content view,
 * cancelable flag), l() builds the dialog and shows it.
 */
public class gu extends MaterialAlertDialogBuilder {
    public final f.e_2 q = new f.e_2();

    public gu(Context context) {
        super(context);
        q.a = getContext();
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
