package com.jalsator.widget;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The pair of animation resources played when a stack changes its shown item: the enter
 * animation on the item coming in, the exit animation on the item going out. 0 means no
 * animation, so new Transition() switches at once.
 */
public class Transition implements Parcelable {
	
	int enterAnimation;
	int exitAnimation;
	
	public Transition(){
		this(0, 0);
	}
	
	public Transition(int enterAnimation, int exitAnimation){
		this.enterAnimation = enterAnimation;
		this.exitAnimation = exitAnimation;
	}
	
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Written in the order the Parcel constructor reads them.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(enterAnimation);
		out.writeInt(exitAnimation);
	}
	
	private Transition(Parcel in){
		enterAnimation = in.readInt();
		exitAnimation = in.readInt();
	}
	
	public static final Parcelable.Creator<Transition> CREATOR = new Parcelable.Creator<Transition>() {
        public Transition createFromParcel(Parcel in) {
            return new Transition(in); 
        }

        public Transition[] newArray(int size) {
            return new Transition[size];
        }
    };
}
