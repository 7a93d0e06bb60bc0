package com.jalsator.layout;

/**
 * Where an item is placed across the height of its area.
 */
public enum VerticalAlign
{
	MIDDLE;
	
	/**
	 * The top position of an item p_size high in an area p_areaSize high. An item taller than
	 * the area gets a negative position.
	 */
	public float getValue(float p_areaSize, int p_size)
	{
		return (p_areaSize - p_size) / 2f;
	}
}
