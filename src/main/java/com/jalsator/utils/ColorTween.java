/*
 * Blends two colors linearly, caching the result in m_color: the start and end red, green and blue
 * parts are stored, and a fraction picks a point between them.
 */
package com.jalsator.utils;

import android.graphics.Color;

public class ColorTween
{
	
	protected float m_value;
	protected int m_color;
	protected int m_redA, m_redB;
	protected int m_greenA, m_greenB;
	protected int m_blueA, m_blueB;
	
	public ColorTween(int p_colorA, int p_colorB)
	{
		
		this.setStartColor(p_colorA);
		this.setEndColor(p_colorB);
		m_value = 0;
		this.defineColor();
		
	}

	public int getColor() { return m_color; }
	
	public void setEndColor(int p_value)
	{
		
		m_redB = Color.red(p_value);
		m_greenB = Color.green(p_value);
		m_blueB = Color.blue(p_value);
		
	}
	
	public void setStartColor(int p_value)
	{
		
		m_redA = Color.red(p_value);
		m_greenA = Color.green(p_value);
		m_blueA = Color.blue(p_value);
		
	}
	
	public float getValue() { return m_value; }
	public void setValue(float p_value) /* ranging from 0.0 to 1.0 */
	{
		
		// Changing the start or end color does not recompute m_color; the color updates only when
		// setValue gets a different fraction, so passing the same value keeps the old color.
		if(p_value == m_value) return;
		
		m_value = p_value;
		this.defineColor();
		
	}
	
	public void registerListener(Object p_object)
	{
		
		
	}
	
	protected void defineColor()
	{
		
		// Each channel truncates toward zero, and alpha is dropped. For red going from 0 to 255 at
		// 0.5, the result is 0 + (int)127.5 = 127.
		int red = m_redA + (int)((m_redB - m_redA) * m_value);
		int green = m_greenA + (int)((m_greenB - m_greenA) * m_value);
		int blue = m_blueA + (int)((m_blueB - m_blueA) * m_value);
		
		m_color = Color.rgb(red, green, blue);
		
	}

}
