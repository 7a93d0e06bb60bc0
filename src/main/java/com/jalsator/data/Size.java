package com.jalsator.data;

/**
 * A mutable width and height.
 */
public class Size
{
    public int width;
    public int height;

    public void set(int width, int height)
    {
        this.width = width;
        this.height = height;
    }
}
