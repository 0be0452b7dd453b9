package com.fennovo.gx.shenbg.activity;

import android.content.DialogInterface;

class CancelDeleteListener2 implements DialogInterface.OnClickListener {

    final DeleteAddrDialogListener parent;

    CancelDeleteListener2(DeleteAddrDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
