/*
 * Builds a two-entry drawer right after the base setup. Each entry's fragment takes its line of
 * text from its arguments and shows it in a single TextView.
 */
package com.norbelia.example;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.norbelia.holoeverywhere.ui.DrawerMainActivity;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Fragment;
import org.holoeverywhere.widget.TextView;

/** The example app: a drawer with two items, each showing a fragment with a line of text. */
public class ExampleActivity extends DrawerMainActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setDefaultTitle("Example");
		getDrawerBuilder().add("Inbox", TextFragment.of("No new messages."));
		getDrawerBuilder().add("Settings", TextFragment.of("Everything is set up."));
	}

	/**
	 * Public and static, so the framework can create it through its no-argument constructor when
	 * it restores fragments.
	 */
	public static class TextFragment extends Fragment
	{
		static TextFragment of(String text)
		{
			TextFragment fragment = new TextFragment();
			Bundle arguments = new Bundle();
			// Arguments are kept with the fragment's saved state, so the text survives the
			// fragment being recreated, which a plain field would not.
			arguments.putString("text", text);
			fragment.setArguments(arguments);
			return fragment;
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			TextView view = new TextView(getSupportActivity());
			// ExampleMain looks up text1 inside the content frame to read what is on screen.
			view.setId(android.R.id.text1);
			view.setText(getArguments().getString("text"));
			return view;
		}
	}
}
