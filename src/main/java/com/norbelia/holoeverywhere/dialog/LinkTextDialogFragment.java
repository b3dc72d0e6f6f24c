/*
 * Shows the content in a TextView inflated from the link_textview layout and set as the dialog's
 * custom view, with an OK button that only closes the dialog. An int content greater than 0 is
 * resolved with getText, and a non-empty String is used as is. Any other content leaves the
 * layout's own text.
 */
package com.norbelia.holoeverywhere.dialog;

import android.text.TextUtils;

import com.norbelia.holoeverywhere.R;

import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.widget.TextView;

public final class LinkTextDialogFragment extends BaseDialogFragment
{
  protected final void prepareBuilder(AlertDialog.Builder paramBuilder)
  {
    // Inflated with no parent because the dialog builder becomes its host through setView.
    TextView localTextView = (TextView)getLayoutInflater().inflate(R.layout.link_textview, null);
    if ((getArguments().get("content") instanceof Integer) && (getArguments().getInt("content") > 0))
      localTextView.setText(getText(getArguments().getInt("content")));
    if ((getArguments().get("content") instanceof String) && (!TextUtils.isEmpty(getArguments().getString("content")))) {
      localTextView.setText(getArguments().getString("content"));
    }
    paramBuilder.setView(localTextView);
    paramBuilder.setPositiveButton(android.R.string.ok, null);
    super.prepareBuilder(paramBuilder);
  }
}
