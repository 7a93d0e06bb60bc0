package com.jalsator.data;

/**
 * A mutable width and height pair.
 */
public class Size
{
	public int width;
	public int height;

	public Size()
	{
	}

	public void set(int p_width, int p_height)
	{
		width = p_width;
		height = p_height;
	}
}
