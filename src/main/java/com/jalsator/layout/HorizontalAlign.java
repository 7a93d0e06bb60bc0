package com.jalsator.layout;

/**
 * Where an item is placed across the width of its area.
 */
public enum HorizontalAlign
{
	CENTER;
	
	/**
	 * The left position of an item p_size wide in an area p_areaSize wide. Centering 563 in 1000
	 * gives 218.5; an item wider than the area gets a negative position.
	 */
	public float getValue(float p_areaSize, int p_size)
	{
		return (p_areaSize - p_size) / 2f;
	}
}
