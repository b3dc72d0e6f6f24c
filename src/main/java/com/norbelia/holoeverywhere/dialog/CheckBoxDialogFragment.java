/*
 * Builds a message dialog with a vertical column of checkboxes added below the message. There is
 * one checkbox for each CheckBoxData in the arguments, and each box is tied to a boolean
 * preference. Each box starts from the stored preference value, and CheckBoxListener writes every
 * toggle straight back to it. MessageDialogFragment then adds the message and the OK button.
 */
package com.norbelia.holoeverywhere.dialog;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.norbelia.holoeverywhere.PrefStore;

import java.util.ArrayList;

import org.holoeverywhere.app.AlertDialog.Builder;
import org.holoeverywhere.widget.CheckBox;

public final class CheckBoxDialogFragment extends MessageDialogFragment
{
	/**
	 * Bundle key for the CheckBoxData list; DialogFactory.newCheckBoxDialog writes the same
	 * literal "checkbox_data".
	 */
	public static final String CHECKBOX_DATA = "checkbox_data";

	public final void prepareBuilder(Builder paramBuilder) {
		ArrayList<CheckBoxData> checkBoxData = getArguments().getParcelableArrayList(CHECKBOX_DATA);
		// If no entry has a non-empty key, setView is never called and the dialog shows only the
		// message.
		LinearLayout localLinearLayout = new LinearLayout(getActivity());
		localLinearLayout.setOrientation(LinearLayout.VERTICAL);
		PrefStore localPrefStore = new PrefStore(getActivity());

		// one checkbox per entry that has a preference key, bound to that preference
		for (CheckBoxData localCheckBoxData : checkBoxData)
			if (!TextUtils.isEmpty(localCheckBoxData.key)) {
				CheckBox localCheckBox = new CheckBox(getActivity());
				localCheckBox.setText(getString(localCheckBoxData.textResId));
				// The listener is attached before setChecked, so restoring a checked state fires
				// it and writes the same value back to the preference.
				localCheckBox.setOnCheckedChangeListener(new CheckBoxListener(this, localPrefStore, localCheckBoxData));
				localCheckBox.setChecked(localPrefStore.getBoolean(localCheckBoxData.key, localCheckBoxData.defaultValue));
				localLinearLayout.addView(localCheckBox);
				paramBuilder.setView(localLinearLayout);
			}
		super.prepareBuilder(paramBuilder);
	}
}
