/*
 * Sends a Contacts object inside an Intent through a Parcel and back, and checks the name and
 * number arrive unchanged.
 */
package com.norbelia.contacts;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest
{
	@Test
	public void travelsThroughIntentExtras()
	{
		Intent intent = new Intent().putExtra("contact", new Contacts("Ada", "555-0100"));
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		// Writing leaves the position at the end, so it must be rewound before reading.
		parcel.setDataPosition(0);
		Intent copy = Intent.CREATOR.createFromParcel(parcel);
		// Extras are read back with this loader, which must be able to find the Contacts class.
		copy.setExtrasClassLoader(Contacts.class.getClassLoader());
		Contacts contact = copy.getParcelableExtra("contact");
		assertEquals("Ada", contact.name);
		assertEquals("555-0100", contact.number);
		assertEquals(3, Contacts.CREATOR.newArray(3).length);
	}
}
