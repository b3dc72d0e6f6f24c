/*
 * Base for simple message dialogs. The constructor fixes the dialog type to AlertDialog.
 * prepareBuilder sets the message from "content": an int greater than 0 as a string resource, or a
 * non-empty String as is. It then adds an OK button with no listener and hands the builder to
 * BaseDialogFragment.
 */
package com.norbelia.holoeverywhere.dialog;

import android.text.TextUtils;

import org.holoeverywhere.app.AlertDialog.Builder;
import org.holoeverywhere.app.DialogFragment.DialogType;

public class MessageDialogFragment extends BaseDialogFragment {
    public MessageDialogFragment() {
        setDialogType(DialogType.AlertDialog);
    }

    @Override
    protected void prepareBuilder(Builder builder) {
        // With content 0 or a missing key neither branch runs, and the dialog has no message.
        if (getArguments().get("content") instanceof Integer && getArguments().getInt("content") > 0)
            builder.setMessage(getText(getArguments().getInt("content")));
        if (getArguments().get("content") instanceof String && !TextUtils.isEmpty(getArguments().getString("content")))
            builder.setMessage(getArguments().getString("content"));
        builder.setPositiveButton(android.R.string.ok, null);
        super.prepareBuilder(builder);
    }
}
