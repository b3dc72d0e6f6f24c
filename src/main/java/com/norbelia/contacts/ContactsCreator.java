/*
 * Parcelable creator that rebuilds Contacts objects from a Parcel through a Contacts constructor
 * taking the parcel and a byte, and makes arrays of them.
 */
package com.norbelia.contacts;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactsCreator
	implements Parcelable.Creator
{
  public final Contacts createFromParcel(Parcel parcel)
  {
    return new Contacts(parcel, (byte) 0);
  }

  public final Contacts[] newArray(int size)
  {
    return new Contacts[size];
  }
}
