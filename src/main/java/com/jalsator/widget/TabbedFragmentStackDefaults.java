/*
 * Holds one public, mutable static Transition used as a default.
 */
package com.jalsator.widget;

public class TabbedFragmentStackDefaults {
	
	public static Transition defaultTransition = new Transition();
}
