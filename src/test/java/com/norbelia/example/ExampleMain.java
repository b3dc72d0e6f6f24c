package com.norbelia.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.norbelia.holoeverywhere.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the example app in Robolectric (the README's start command): starts it, selects the
 * second drawer item and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleMain
{
	@Test
	public void run()
	{
		ExampleActivity activity = Robolectric.setupActivity(ExampleActivity.class);
		shadowOf(activity.getExpandableListView()).performItemClick(1);
		shadowOf(Looper.getMainLooper()).idle();
		TextView text = (TextView) activity.findViewById(R.id.content_frame).findViewById(android.R.id.text1);
		System.out.println("Action bar title: " + activity.getSupportActionBar().getTitle());
		System.out.println("On screen: " + text.getText());
		System.out.println("Licence check: " + ShadowToast.getTextOfLatestToast());
	}
}
