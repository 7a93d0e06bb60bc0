/*
 * Per-bump record, keyed by ID, of whether the user has flagged or rated it, Parcelable so it can
 * travel in a Bundle.
 */
package com.cybero.apps.network.sections.bumps.io;

import android.os.Parcel;
import android.os.Parcelable;

public class BumpState implements Parcelable
{
	
	public boolean flagged;
	public boolean rated;
	public String ID;
	
	public BumpState(String p_ID, boolean p_flagged, boolean p_rated)
	{
		ID = p_ID;
		flagged = p_flagged;
		rated = p_rated;
	}
	
    public static final Parcelable.Creator<BumpState> CREATOR = new Parcelable.Creator<BumpState>()
    {
        public BumpState createFromParcel(Parcel in) {
            return new BumpState(in);
        }

        public BumpState[] newArray(int size) {
            return new BumpState[size];
        }
    };

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p_out, int p_flags)
	{
		// Booleans are written as the ints 1 or 0. The parcel constructor must read the fields in
		// this same order (flagged, ID, rated), or the values shift.
		p_out.writeInt(flagged ? 1 : 0);
		p_out.writeString(ID);
		p_out.writeInt(rated ? 1 : 0);
	}
	
    private BumpState(Parcel p_in)
    {
    	this.flagged = p_in.readInt() == 1;
    	this.ID = p_in.readString();
    	this.rated = p_in.readInt() == 1;
    }

}
