/*
 * Prefills a text field from the "content" argument and sets it as the dialog view; pressing OK
 * reads the field and passes its text to the listener set by setEditListener.
 */
package com.norbelia.holoeverywhere.dialog;

import android.content.DialogInterface;

import org.holoeverywhere.app.AlertDialog.Builder;
import org.holoeverywhere.widget.EditText;

/**
 * A text field prefilled with "content"; OK hands the typed text to the edit listener.
 */
public final class EditDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener
{
	public interface EditListener
	{
		void onEdit(String text);
	}

	private EditText editText;
	private EditListener editListener;

	protected void prepareBuilder(Builder builder)
	{
		// A new field is made each time the dialog is built, so onClick reads the current one.
		editText = new EditText(getSupportActivity());
		editText.setText(getArguments().getString("content"));
		builder.setView(editText);
		builder.setPositiveButton(android.R.string.ok, this);
		super.prepareBuilder(builder);
	}

	public void onClick(DialogInterface dialog, int which)
	{
		// With no listener set, the typed text is dropped.
		if (editListener != null)
			editListener.onEdit(editText.getText().toString());
	}

	public void setEditListener(EditListener listener)
	{
		this.editListener = listener;
	}
}
