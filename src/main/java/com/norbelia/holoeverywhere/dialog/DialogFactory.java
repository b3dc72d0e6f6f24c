/*
 * Builds each dialog fragment by packing its inputs into an argument Bundle under fixed keys:
 * "icon", "title" and "content", plus "array" and "viewResId" for lists and "checkbox_data" for
 * checkbox dialogs. MessageDialogFragment, LinkTextDialogFragment, ListDialogFragment and
 * CheckBoxDialogFragment read these keys back in prepareBuilder. The one "content" key holds
 * either an int string resource id or a String, and those fragments choose between the two by the
 * stored type. Overloads that take no icon or title pass 0 in its place.
 */
package com.norbelia.holoeverywhere.dialog;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DialogFactory
{
  /**
   * Passes icon 0; content is a string resource id.
   */
  public static MessageDialogFragment newAlertDialog(int title, int content)
  {
    return newAlertDialog(0, title, content);
  }

  /**
   * MessageDialogFragment resolves the content id with getText only when it is greater than 0, so
   * passing 0 gives a dialog with no message.
   */
  public static MessageDialogFragment newAlertDialog(int icon, int title, int content)
  {
    MessageDialogFragment localMessageDialogFragment = new MessageDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", icon);
    localBundle.putInt("title", title);
    localBundle.putInt("content", content);
    localMessageDialogFragment.setArguments(localBundle);
    return localMessageDialogFragment;
  }

  /**
   * Stored as a String, so the fragment shows the text as is; null or "" leaves the dialog without
   * a message.
   */
  public static MessageDialogFragment newAlertDialog(int icon, int title, String content)
  {
    MessageDialogFragment localMessageDialogFragment = new MessageDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", icon);
    localBundle.putInt("title", title);
    localBundle.putString("content", content);
    localMessageDialogFragment.setArguments(localBundle);
    return localMessageDialogFragment;
  }

  public static MessageDialogFragment newAlertDialog(int title, String content)
  {
    return newAlertDialog(0, title, content);
  }

  /**
   * content must not be null; an Integer of 0 or less is stored as its text, so 0 becomes the
   * message "0".
   */
  public static CheckBoxDialogFragment newCheckBoxDialog(int title, Object content, List<CheckBoxData> checkBoxData)
  {
    CheckBoxDialogFragment localCheckBoxDialogFragment = new CheckBoxDialogFragment();
    Bundle localBundle = new Bundle();
    // Checkbox dialogs always carry icon 0.
    localBundle.putInt("icon", 0);
    localBundle.putInt("title", title);
    // a string resource id is resolved when the dialog is shown, since the fragment is not attached yet
    if ((content instanceof Integer) && (Integer.parseInt(content.toString()) > 0))
      localBundle.putInt("content", Integer.parseInt(content.toString()));
    else
      localBundle.putString("content", content.toString());
    // putParcelableArrayList needs an ArrayList, so the list is copied; the varargs overload
    // passes an Arrays.asList view, which is not one.
    localBundle.putParcelableArrayList("checkbox_data", new ArrayList(checkBoxData));
    localCheckBoxDialogFragment.setArguments(localBundle);
    return localCheckBoxDialogFragment;
  }

  /**
   * Wraps the varargs in a list and defers to the List overload.
   */
  public static CheckBoxDialogFragment newCheckBoxDialog(int title, Object content, CheckBoxData... checkBoxData)
  {
    return newCheckBoxDialog(title, content, Arrays.asList(checkBoxData));
  }

  public static EditDialogFragment newEditDialog(int icon, int title, String content)
  {
    EditDialogFragment localEditDialogFragment = new EditDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", icon);
    localBundle.putInt("title", title);
    localBundle.putString("content", content);
    localEditDialogFragment.setArguments(localBundle);
    return localEditDialogFragment;
  }

  /**
   * Here the title is stored as a String rather than a resource id, and no "content" key is set.
   */
  public static EditDialogFragment newEditDialog(int icon, String title)
  {
    EditDialogFragment localEditDialogFragment = new EditDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", icon);
    localBundle.putString("title", title);
    localEditDialogFragment.setArguments(localBundle);
    return localEditDialogFragment;
  }

  /**
   * Icon and title are both 0, leaving only the content string resource id.
   */
  public static IndeterminateProgressDialogFragment newIndeterminateProgressDialog(int content)
  {
    return newIndeterminateProgressDialog(0, 0, content);
  }

  public static IndeterminateProgressDialogFragment newIndeterminateProgressDialog(int icon, int title, int content)
  {
    IndeterminateProgressDialogFragment localIndeterminateProgressDialogFragment = new IndeterminateProgressDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", icon);
    localBundle.putInt("title", title);
    localBundle.putInt("content", content);
    localIndeterminateProgressDialogFragment.setArguments(localBundle);
    return localIndeterminateProgressDialogFragment;
  }

  public static IndeterminateProgressDialogFragment newIndeterminateProgressDialog(int icon, int title, String content)
  {
    IndeterminateProgressDialogFragment localIndeterminateProgressDialogFragment = new IndeterminateProgressDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", icon);
    localBundle.putInt("title", title);
    localBundle.putString("content", content);
    localIndeterminateProgressDialogFragment.setArguments(localBundle);
    return localIndeterminateProgressDialogFragment;
  }

  /**
   * Icon and title are both 0, leaving only the literal content text.
   */
  public static IndeterminateProgressDialogFragment newIndeterminateProgressDialog(String content)
  {
    return newIndeterminateProgressDialog(0, 0, content);
  }

  /**
   * LinkTextDialogFragment resolves this id with getText, so styling in the string resource is
   * kept.
   */
  public static LinkTextDialogFragment newLinkTextDialog(int icon, int title, int content)
  {
    LinkTextDialogFragment localLinkTextDialogFragment = new LinkTextDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", icon);
    localBundle.putInt("title", title);
    localBundle.putInt("content", content);
    localLinkTextDialogFragment.setArguments(localBundle);
    return localLinkTextDialogFragment;
  }

  public static LinkTextDialogFragment newLinkTextDialog(int icon, int title, String content)
  {
    LinkTextDialogFragment localLinkTextDialogFragment = new LinkTextDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", icon);
    localBundle.putInt("title", title);
    localBundle.putString("content", content);
    localLinkTextDialogFragment.setArguments(localBundle);
    return localLinkTextDialogFragment;
  }

  /**
   * "array" holds an array resource id here; ListDialogFragment treats an Integer under that key
   * as a resource and anything else as the items themselves.
   */
  public static ListDialogFragment newListDialog(int icon, int title, int viewResId, int arrayResId)
  {
    ListDialogFragment localListDialogFragment = new ListDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", icon);
    localBundle.putInt("title", title);
    localBundle.putInt("array", arrayResId);
    localBundle.putInt("viewResId", viewResId);
    localListDialogFragment.setArguments(localBundle);
    return localListDialogFragment;
  }

  /**
   * The items are read back with getCharSequenceArray, which a String[] satisfies because Java
   * arrays are covariant.
   */
  public static ListDialogFragment newListDialog(int icon, int title, int viewResId, String... items)
  {
    ListDialogFragment localListDialogFragment = new ListDialogFragment();
    Bundle localBundle = new Bundle();
    localBundle.putInt("icon", icon);
    localBundle.putInt("title", title);
    localBundle.putStringArray("array", items);
    localBundle.putInt("viewResId", viewResId);
    localListDialogFragment.setArguments(localBundle);
    return localListDialogFragment;
  }
}
