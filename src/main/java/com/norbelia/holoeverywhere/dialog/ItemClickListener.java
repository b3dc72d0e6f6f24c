package com.norbelia.holoeverywhere.dialog;

import android.content.DialogInterface;

/**
 * Hands a row click of a list dialog on to the listener set with setListClickListener, if any.
 */
final class ItemClickListener implements DialogInterface.OnClickListener
{
	private final ListDialogFragment dialog;

	ItemClickListener(ListDialogFragment dialog)
	{
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialogInterface, int which)
	{
		if (dialog.listClickListener != null)
			dialog.listClickListener.onClick(dialogInterface, which);
	}
}
