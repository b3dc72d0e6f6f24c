package com.norbelia.holoeverywhere.dialog;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Static constructors that pack dialog arguments into a Bundle under "icon", "title", "content",
 * "array" and "viewResId", the keys the dialog fragments read back when building.
 */
public final class DialogFactory
{
  /**
   * Same as the three-int form with icon 0.
   */
  public static MessageDialogFragment newAlertDialog(int paramInt1, int paramInt2)
  {
    return newAlertDialog(0, paramInt1, paramInt2);
  }

  /**
   * An int "content" is read as a string resource id; the dialogs ignore it when it is 0 or less.
   */
  public static MessageDialogFragment newAlertDialog(int paramInt1, int paramInt2, int paramInt3)
  {
    MessageDialogFragment localMessageDialogFragment = new MessageDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", paramInt1);
    localBundle.putInt("title", paramInt2);
    localBundle.putInt("content", paramInt3);
    localMessageDialogFragment.setArguments(localBundle);
    return localMessageDialogFragment;
  }

  /**
   * A null or empty string here leaves the message dialog without a message.
   */
  public static MessageDialogFragment newAlertDialog(int paramInt1, int paramInt2, String paramString)
  {
    MessageDialogFragment localMessageDialogFragment = new MessageDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", paramInt1);
    localBundle.putInt("title", paramInt2);
    localBundle.putString("content", paramString);
    localMessageDialogFragment.setArguments(localBundle);
    return localMessageDialogFragment;
  }

  /**
   * Same as the string form with icon 0.
   */
  public static MessageDialogFragment newAlertDialog(int paramInt, String paramString)
  {
    return newAlertDialog(0, paramInt, paramString);
  }

  /**
   * paramObject must not be null; an Integer of 0 or less is stored as its text, so 0 becomes the
   * message "0".
   */
  public static CheckBoxDialogFragment newCheckBoxDialog(int paramInt, Object paramObject, List<CheckBoxData> paramList)
  {
    CheckBoxDialogFragment localCheckBoxDialogFragment = new CheckBoxDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", 0);
    localBundle.putInt("title", paramInt);
    // a string resource id is resolved when the dialog is shown, since the fragment is not attached yet
    if ((paramObject instanceof Integer) && (Integer.parseInt(paramObject.toString()) > 0))
      localBundle.putInt("content", Integer.parseInt(paramObject.toString()));
    else
      localBundle.putString("content", paramObject.toString());
    // Bundle takes only an ArrayList here, so the list is copied; every CheckBoxData must be
    // Parcelable.
    localBundle.putParcelableArrayList("checkbox_data", new ArrayList(paramList));
    localCheckBoxDialogFragment.setArguments(localBundle);
    return localCheckBoxDialogFragment;
  }

  public static CheckBoxDialogFragment newCheckBoxDialog(int paramInt, Object paramObject, CheckBoxData... paramArrayOfCheckBoxData)
  {
    return newCheckBoxDialog(paramInt, paramObject, Arrays.asList(paramArrayOfCheckBoxData));
  }

  public static EditDialogFragment newEditDialog(int paramInt1, int paramInt2, String paramString)
  {
    EditDialogFragment localEditDialogFragment = new EditDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", paramInt1);
    localBundle.putInt("title", paramInt2);
    localBundle.putString("content", paramString);
    localEditDialogFragment.setArguments(localBundle);
    return localEditDialogFragment;
  }

  /**
   * Unlike the other forms, this stores the title as a string and sets no "content" key.
   */
  public static EditDialogFragment newEditDialog(int paramInt, String paramString)
  {
    EditDialogFragment localEditDialogFragment = new EditDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", paramInt);
    localBundle.putString("title", paramString);
    localEditDialogFragment.setArguments(localBundle);
    return localEditDialogFragment;
  }

  /**
   * Only content is given; icon and title are both 0.
   */
  public static IndeterminateProgressDialogFragment newIndeterminateProgressDialog(int paramInt)
  {
    return newIndeterminateProgressDialog(0, 0, paramInt);
  }

  public static IndeterminateProgressDialogFragment newIndeterminateProgressDialog(int paramInt1, int paramInt2, int paramInt3)
  {
    IndeterminateProgressDialogFragment localIndeterminateProgressDialogFragment = new IndeterminateProgressDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", paramInt1);
    localBundle.putInt("title", paramInt2);
    localBundle.putInt("content", paramInt3);
    localIndeterminateProgressDialogFragment.setArguments(localBundle);
    return localIndeterminateProgressDialogFragment;
  }

  public static IndeterminateProgressDialogFragment newIndeterminateProgressDialog(int paramInt1, int paramInt2, String paramString)
  {
    IndeterminateProgressDialogFragment localIndeterminateProgressDialogFragment = new IndeterminateProgressDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", paramInt1);
    localBundle.putInt("title", paramInt2);
    localBundle.putString("content", paramString);
    localIndeterminateProgressDialogFragment.setArguments(localBundle);
    return localIndeterminateProgressDialogFragment;
  }

  /**
   * Only content is given; icon and title are both 0.
   */
  public static IndeterminateProgressDialogFragment newIndeterminateProgressDialog(String paramString)
  {
    return newIndeterminateProgressDialog(0, 0, paramString);
  }

  public static LinkTextDialogFragment newLinkTextDialog(int paramInt1, int paramInt2, int paramInt3)
  {
    LinkTextDialogFragment localLinkTextDialogFragment = new LinkTextDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", paramInt1);
    localBundle.putInt("title", paramInt2);
    localBundle.putInt("content", paramInt3);
    localLinkTextDialogFragment.setArguments(localBundle);
    return localLinkTextDialogFragment;
  }

  public static LinkTextDialogFragment newLinkTextDialog(int paramInt1, int paramInt2, String paramString)
  {
    LinkTextDialogFragment localLinkTextDialogFragment = new LinkTextDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", paramInt1);
    localBundle.putInt("title", paramInt2);
    localBundle.putString("content", paramString);
    localLinkTextDialogFragment.setArguments(localBundle);
    return localLinkTextDialogFragment;
  }

  public static ListDialogFragment newListDialog(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    ListDialogFragment localListDialogFragment = new ListDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", paramInt1);
    localBundle.putInt("title", paramInt2);
    // Here "array" is an array resource id; "viewResId" is the layout for each row.
    localBundle.putInt("array", paramInt4);
    localBundle.putInt("viewResId", paramInt3);
    localListDialogFragment.setArguments(localBundle);
    return localListDialogFragment;
  }

  public static ListDialogFragment newListDialog(int paramInt1, int paramInt2, int paramInt3, String... paramArrayOfString)
  {
    ListDialogFragment localListDialogFragment = new ListDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", paramInt1);
    localBundle.putInt("title", paramInt2);
    // The String[] is read back as CharSequence[], which it satisfies because Java arrays are
    // covariant.
    localBundle.putStringArray("array", paramArrayOfString);
    localBundle.putInt("viewResId", paramInt3);
    localListDialogFragment.setArguments(localBundle);
    return localListDialogFragment;
  }
}
