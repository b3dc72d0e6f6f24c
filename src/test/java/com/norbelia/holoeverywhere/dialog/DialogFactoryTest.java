/*
 * Shows each DialogFactory dialog in a bare host activity and reads its views by the
 * holoeverywhere alert layout ids. Showing only commits a fragment transaction, so the main looper
 * is drained before the dialog is looked up. The assertions fix what each factory method puts in
 * its dialog and how clicks reach listeners or preferences.
 */
package com.norbelia.holoeverywhere.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norbelia.holoeverywhere.PrefStore;
import com.norbelia.holoeverywhere.ui.ActivityBase;

import org.holoeverywhere.R;
import org.holoeverywhere.app.Dialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogFactoryTest
{
	/**
	 * An activity with nothing of its own, there only to host the dialog fragments.
	 */
	public static class Host extends ActivityBase
	{
	}

	/**
	 * JUnit makes a new test object for each test method, so each test gets its own activity.
	 */
	private final Host activity = Robolectric.setupActivity(Host.class);
	/**
	 * Starts at -1, so a click on row 0 can be told apart from no click at all.
	 */
	private int clicked = -1;
	private String edited;

	private Dialog show(BaseDialogFragment fragment)
	{
		fragment.show(activity.getSupportFragmentManager(), "dialog");
		// Running the pending transaction calls onCreateDialog, so getDialog returns a built
		// dialog rather than null.
		shadowOf(Looper.getMainLooper()).idle();
		return fragment.getDialog();
	}

	private static String text(Dialog dialog, int id)
	{
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** The view that a dialog shows in its custom panel. */
	private static View custom(Dialog dialog)
	{
		// R.id.custom is the frame that holds the builder's setView content; its first child is
		// the view the fragment passed.
		return ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
	}

	@Test
	public void messageDialogShowsIconTitleAndMessage()
	{
		Dialog dialog = show(DialogFactory.newAlertDialog(android.R.drawable.ic_dialog_alert,
				android.R.string.dialog_alert_title, android.R.string.copy));
		assertEquals(activity.getString(android.R.string.dialog_alert_title), text(dialog, R.id.alertTitle));
		assertEquals(activity.getString(android.R.string.copy), text(dialog, R.id.message));
		assertNotNull(((ImageView) dialog.findViewById(R.id.icon)).getDrawable());
		// button1 is the positive button, and its text shows the dialog carries an OK button.
		assertEquals(activity.getString(android.R.string.ok), text(dialog, R.id.button1));

		// With a String message, the text is shown as given.
		assertEquals("Hello", text(show(DialogFactory.newAlertDialog(android.R.string.copy, "Hello")), R.id.message));
		// without a message the dialog drops its message view
		assertNull(show(DialogFactory.newAlertDialog(android.R.string.copy, "")).findViewById(R.id.message));
		assertNull(show(DialogFactory.newAlertDialog(android.R.string.copy, 0)).findViewById(R.id.message));
	}

	@Test
	public void checkBoxDialogBindsEachKeyedEntryToItsPreference()
	{
		// Uses the same default preferences the dialog reads. Storing true under b beforehand
		// should make b's box start checked even though its default is false.
		PrefStore store = new PrefStore(activity);
		store.setBoolean("b", true);
		// The middle entry has an empty key. Only two boxes appear, so an entry with an empty key
		// gets no checkbox.
		Dialog dialog = show(DialogFactory.newCheckBoxDialog(android.R.string.dialog_alert_title, "Pick",
				new CheckBoxData("a", android.R.string.copy, false), new CheckBoxData("", android.R.string.cut, true),
				new CheckBoxData("b", android.R.string.paste, false)));
		assertEquals("Pick", text(dialog, R.id.message));
		ViewGroup boxes = (ViewGroup) custom(dialog);
		assertEquals(2, boxes.getChildCount());
		CheckBox a = (CheckBox) boxes.getChildAt(0);
		CheckBox b = (CheckBox) boxes.getChildAt(1);
		assertEquals(activity.getString(android.R.string.copy), a.getText().toString());
		assertFalse(a.isChecked());
		assertTrue(b.isChecked());

		// Each click flips a box and stores its new state under its key: a goes from false to
		// true, and b from true to false.
		a.performClick();
		b.performClick();
		assertTrue(store.getBoolean("a", false));
		assertFalse(store.getBoolean("b", true));
	}

	@Test
	public void editDialogHandsBackTheTypedText()
	{
		// The icon of 0 is left unset, as BaseDialogFragment skips ids of 0 or less; "hello"
		// prefills the field.
		EditDialogFragment fragment = DialogFactory.newEditDialog(0, android.R.string.copy, "hello");
		fragment.setEditListener(text -> edited = text);
		Dialog dialog = show(fragment);
		EditText field = (EditText) custom(dialog);
		assertEquals("hello", field.getText().toString());
		field.setText("world");
		// OK reads the field's current text, so the listener gets the changed "world" and not the
		// prefill.
		dialog.findViewById(R.id.button1).performClick();
		// Draining the main looper lets any click handling posted by the dialog run before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("world", edited);

		// With a String title, the header shows the text as given.
		assertEquals("Rename", text(show(DialogFactory.newEditDialog(0, "Rename")), R.id.alertTitle));
	}

	@Test
	public void progressDialogShowsAnIndeterminateIndicatorWithItsMessage()
	{
		// Child 0 is the indicator and child 1 the message, the order prepareBuilder adds them in.
		ViewGroup content = (ViewGroup) custom(show(DialogFactory.newIndeterminateProgressDialog("Loading")));
		assertTrue(((ProgressBar) content.getChildAt(0)).isIndeterminate());
		assertEquals("Loading", ((TextView) content.getChildAt(1)).getText().toString());

		// The int overload stores a string id, which is resolved to the resource's text.
		content = (ViewGroup) custom(show(DialogFactory.newIndeterminateProgressDialog(android.R.string.copy)));
		assertEquals(activity.getString(android.R.string.copy), ((TextView) content.getChildAt(1)).getText().toString());
	}

	@Test
	public void linkTextDialogMakesWebLinksClickable()
	{
		TextView view = (TextView) custom(show(DialogFactory.newLinkTextDialog(0, android.R.string.copy,
				"Visit http://example.com today")));
		assertEquals("Visit http://example.com today", view.getText().toString());
		// The text keeps its words, but the address inside gains a URLSpan that covers only the
		// URL.
		URLSpan[] links = ((Spanned) view.getText()).getSpans(0, view.length(), URLSpan.class);
		assertEquals("http://example.com", links[0].getURL());
		assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
	}

	@Test
	public void listDialogRowClicksReachTheListener()
	{
		ListDialogFragment fragment = DialogFactory.newListDialog(0, android.R.string.copy,
				android.R.layout.simple_list_item_1, "first", "second");
		// ItemClickListener hands each row click to this listener with the row's position as
		// which.
		fragment.setListClickListener((dialog, which) -> clicked = which);
		ListView list = ((org.holoeverywhere.app.AlertDialog) show(fragment)).getListView();
		assertEquals("second", list.getAdapter().getItem(1).toString());
		list.performItemClick(null, 1, 1);
		assertEquals(1, clicked);

		// The array overload fills the list from the resource array, so the row count equals the
		// array's length.
		list = ((org.holoeverywhere.app.AlertDialog) show(DialogFactory.newListDialog(0, android.R.string.copy,
				android.R.layout.simple_list_item_1, android.R.array.phoneTypes))).getListView();
		assertEquals(activity.getResources().getStringArray(android.R.array.phoneTypes).length,
				list.getAdapter().getCount());
		// No listener is set here; ItemClickListener checks for null, so the click passes without
		// effect.
		list.performItemClick(null, 0, 0);
	}
}
