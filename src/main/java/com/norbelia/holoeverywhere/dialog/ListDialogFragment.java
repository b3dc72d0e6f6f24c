/*
 * Fills the dialog with a tappable list whose rows use the layout given under "viewResId". The
 * items come either from an array resource id or from a string array stored under "array". Taps go
 * to an ItemClickListener built with this fragment. A separate listener can be stored through
 * setListClickListener.
 */
package com.norbelia.holoeverywhere.dialog;

import android.content.DialogInterface;

import org.holoeverywhere.app.AlertDialog.Builder;
import org.holoeverywhere.widget.ArrayAdapter;

public final class ListDialogFragment extends BaseDialogFragment {
    public static final String ARRAY = "array";

    public static final String VIEW_RESID = "viewResId";
    /**
     * Package-visible and set only through setListClickListener; nothing in this class reads it.
     */
    DialogInterface.OnClickListener listClickListener;
    private final DialogInterface.OnClickListener itemClickListener = new ItemClickListener(
            this);

    public final void prepareBuilder(Builder paramBuilder) {
        // "array" holds either an array resource id or the items themselves
        if ((getArguments().get("array") instanceof Integer))
            paramBuilder.setAdapter(
                    ArrayAdapter.createFromResource(getSupportActivity(), getArguments().getInt("array"), getArguments()
                            .getInt("viewResId")), this.itemClickListener);
        else
            paramBuilder.setAdapter(new ArrayAdapter(getSupportActivity(), getArguments().getInt("viewResId"),
                    android.R.id.text1, getArguments().getCharSequenceArray("array")), this.itemClickListener);
        super.prepareBuilder(paramBuilder);
    }

    public final void setListClickListener(DialogInterface.OnClickListener listener) {
        this.listClickListener = listener;
    }
}
