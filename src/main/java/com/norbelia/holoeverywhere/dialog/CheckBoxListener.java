/*
 * Copies each checkbox change into the boolean preference named by the entry's key. The stored
 * value follows the box as soon as it is toggled, with no confirm step.
 */
package com.norbelia.holoeverywhere.dialog;

import android.widget.CompoundButton;

import com.norbelia.holoeverywhere.PrefStore;

final class CheckBoxListener
  implements CompoundButton.OnCheckedChangeListener
{
  final CheckBoxDialogFragment dialog;
  private final PrefStore prefStore;
  private final CheckBoxData data;

  CheckBoxListener(CheckBoxDialogFragment paramCheckBoxDialogFragment, PrefStore paramPrefStore, CheckBoxData paramData)
  {
    this.dialog = paramCheckBoxDialogFragment;
    this.prefStore = paramPrefStore;
    this.data = paramData;
  }

  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    this.prefStore.setBoolean(this.data.key, isChecked);
  }
}
