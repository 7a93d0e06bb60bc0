/*
 * Settings KruxTracker reads: aggregator ID, debug flag and a tracking switch that defaults to on.
 */
package com.jalsator.dependencies.krux;

public class KruxConfig
{
	public String ID;

	public boolean debug;
	public boolean enabled = true;
}
