/*
 * Event carrying a list of bumps and the index of the chosen one, Parcelable so it can be put in a
 * Bundle or Intent and rebuilt with the same list and index.
 */
package com.cybero.apps.network.sections.bumps.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybero.bumps.data.Bump;

import java.util.ArrayList;

public class ViewBumpEvent implements Parcelable
{

	public ArrayList<Bump> bumps;
	public int selectedIndex;
	
    public static final Parcelable.Creator<ViewBumpEvent> CREATOR = new Parcelable.Creator<ViewBumpEvent>() {
        public ViewBumpEvent createFromParcel(Parcel in) {
            return new ViewBumpEvent(in);
        }

        public ViewBumpEvent[] newArray(int size) {
            return new ViewBumpEvent[size];
        }
    };
    
    public ViewBumpEvent(ArrayList<Bump> p_bumps, int p_selectedIndex)
    {
    	this.bumps = p_bumps;
    	this.selectedIndex = p_selectedIndex;
    }
    
    /* parcel */

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p_out, int p_flags) {
        p_out.writeList(bumps);
        p_out.writeInt(selectedIndex);
    }

    protected ViewBumpEvent(Parcel p_in) {
    	// The read order must match writeToParcel, list first and then index. Bump's class loader
    	// is needed to rebuild the list elements.
    	this.bumps = p_in.readArrayList(Bump.class.getClassLoader());
    	this.selectedIndex = p_in.readInt();
    }

}
