/*
 * Parcelable state holder that pairs a default Transition with a map of string IDs to
 * FragmentStackState entries and a selected ID, so the state can be saved to and rebuilt from a
 * Parcel.
 */
package com.jalsator.widget;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class TabbedFragmentStackState implements Parcelable{
	
	Transition defaultTransition;
	HashMap<String,FragmentStackState> stackStates;
	String selectedID;
	
	/**
	 * selectedID stays null here, and Parcel.writeString accepts null.
	 */
	public TabbedFragmentStackState(){
		defaultTransition = new Transition();
		stackStates = new HashMap<String, FragmentStackState>();
	}
	
	public int describeContents() {
		return 0;
	}
	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(defaultTransition, flags);
		out.writeString(selectedID);
		out.writeMap(stackStates);
	}
	
	/**
	 * Fields are read in the same order writeToParcel writes them; changing either order misaligns
	 * the parcel data.
	 */
	private TabbedFragmentStackState(Parcel in){
		defaultTransition = in.readParcelable(Transition.class.getClassLoader()); 
		selectedID = in.readString();
		stackStates = in.readHashMap(FragmentStackState.class.getClassLoader());
	}
	
	/**
	 * Android calls CREATOR to rebuild instances and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<TabbedFragmentStackState> CREATOR = new Parcelable.Creator<TabbedFragmentStackState>() {
        public TabbedFragmentStackState createFromParcel(Parcel in) {
            return new TabbedFragmentStackState(in); 
        }

        public TabbedFragmentStackState[] newArray(int size) {
            return new TabbedFragmentStackState[size];
        }
    };
}
