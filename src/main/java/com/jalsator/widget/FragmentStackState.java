package com.jalsator.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable snapshot of one FragmentStack: its default transition and the index of the shown
 * fragment (-1 when none is shown).
 */
public class FragmentStackState implements Parcelable{
	
	Transition defaultTransition;
	int index;
	
	public FragmentStackState(){
		defaultTransition = new Transition();
		index = -1;
	}
	
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Fields are written in the order the Parcel constructor reads them.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(defaultTransition, flags);
		out.writeInt(index);
	}
	
	private FragmentStackState(Parcel in){
		defaultTransition = in.readParcelable(Transition.class.getClassLoader());
		index = in.readInt();
	}
	
	public static final Parcelable.Creator<FragmentStackState> CREATOR = new Parcelable.Creator<FragmentStackState>() {
        public FragmentStackState createFromParcel(Parcel in) {
            return new FragmentStackState(in); 
        }

        public FragmentStackState[] newArray(int size) {
            return new FragmentStackState[size];
        }
    };
}
