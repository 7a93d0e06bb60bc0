package com.jalsator.widget;

public class FragmentStackDefaults {
	
	/**
	 * Switches without animation. Not final: reassigning it changes the value for every later
	 * reader.
	 */
	public static Transition noTransition = new Transition();
}
