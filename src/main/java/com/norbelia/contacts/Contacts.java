package com.norbelia.contacts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A contact's name and phone number, carried through a Parcel.
 */
public final class Contacts implements Parcelable
{
	public static final Parcelable.Creator CREATOR = new ContactsCreator();

	public String name;
	public String number;

	public Contacts(String name, String number)
	{
		this.name = name;
		this.number = number;
	}

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	Contacts(Parcel parcel, byte unused)
	{
		this.name = parcel.readString();
		this.number = parcel.readString();
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		parcel.writeString(name);
		parcel.writeString(number);
	}
}
