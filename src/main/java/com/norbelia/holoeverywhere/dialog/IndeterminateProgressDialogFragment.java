/*
 * Builds a row with a spinning indicator and a message line, sets it as the builder's custom view,
 * and then lets the base class add the icon and title.
 */
package com.norbelia.holoeverywhere.dialog;

import android.text.TextUtils;
import android.widget.LinearLayout;

import org.holoeverywhere.app.AlertDialog.Builder;
import org.holoeverywhere.widget.ProgressBar;
import org.holoeverywhere.widget.TextView;

/**
 * An indeterminate progress indicator beside the message from "content", a string id or text.
 */
public final class IndeterminateProgressDialogFragment extends BaseDialogFragment
{
	protected void prepareBuilder(Builder builder)
	{
		// A LinearLayout defaults to horizontal, so the indicator sits left of the message.
		LinearLayout layout = new LinearLayout(getSupportActivity());
		ProgressBar progressBar = new ProgressBar(getSupportActivity());
		progressBar.setIndeterminate(true);
		layout.addView(progressBar);
		TextView message = new TextView(getSupportActivity());
		// An Integer id above 0 is resolved as text; a String is used as given unless it is empty.
		// An id of 0 or less, an empty string or a missing key leaves the message blank.
		if (getArguments().get("content") instanceof Integer && getArguments().getInt("content") > 0)
			message.setText(getText(getArguments().getInt("content")));
		if (getArguments().get("content") instanceof String && !TextUtils.isEmpty(getArguments().getString("content")))
			message.setText(getArguments().getString("content"));
		layout.addView(message);
		builder.setView(layout);
		super.prepareBuilder(builder);
	}
}
