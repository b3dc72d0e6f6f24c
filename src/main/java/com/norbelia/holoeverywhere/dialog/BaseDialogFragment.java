package com.norbelia.holoeverywhere.dialog;

import android.os.Bundle;

import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.app.Dialog;
import org.holoeverywhere.app.DialogFragment;

/**
 * Builds each dialog from its arguments: subclasses add to the builder in prepareBuilder and chain
 * with super, which sets the icon and the title.
 */
public class BaseDialogFragment extends DialogFragment
{
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getSupportActivity(), getTheme());
		prepareBuilder(builder);
		return builder.create();
	}

	/**
	 * "icon" is a drawable id; "title" is a string id, or the text that newEditDialog(int, String)
	 * stores. Ids of 0 or less are left unset.
	 */
	protected void prepareBuilder(AlertDialog.Builder builder)
	{
		if (getArguments().getInt("icon") > 0)
			builder.setIcon(getArguments().getInt("icon"));
		if (getArguments().get("title") instanceof Integer && getArguments().getInt("title") > 0)
			builder.setTitle(getArguments().getInt("title"));
		if (getArguments().get("title") instanceof String)
			builder.setTitle(getArguments().getString("title"));
	}
}
