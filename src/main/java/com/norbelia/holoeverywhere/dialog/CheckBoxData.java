package com.norbelia.holoeverywhere.dialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One checkbox of a checkbox dialog: the boolean preference key, the label's string id and the
 * value used while the preference is unset.
 */
public final class CheckBoxData implements Parcelable
{
	public static final Parcelable.Creator<CheckBoxData> CREATOR = new Parcelable.Creator<CheckBoxData>()
	{
		public CheckBoxData createFromParcel(Parcel parcel)
		{
			return new CheckBoxData(parcel.readString(), parcel.readInt(), parcel.readInt() != 0);
		}

		public CheckBoxData[] newArray(int size)
		{
			return new CheckBoxData[size];
		}
	};

	public final String key;
	public final int textResId;
	public final boolean defaultValue;

	public CheckBoxData(String key, int textResId, boolean defaultValue)
	{
		this.key = key;
		this.textResId = textResId;
		this.defaultValue = defaultValue;
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags)
	{
		parcel.writeString(key);
		parcel.writeInt(textResId);
		parcel.writeInt(defaultValue ? 1 : 0);
	}
}
