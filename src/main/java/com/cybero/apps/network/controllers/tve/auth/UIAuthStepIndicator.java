/*
 * Highlights one of three step labels, with a yellow background and black text for the current
 * step, and restores the previous step to a transparent background and white text. m_index is -1
 * while no label is highlighted.
 */
package com.cybero.apps.network.controllers.tve.auth;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIText;

import java.util.ArrayList;

public class UIAuthStepIndicator extends UIComponent
{
  protected int m_index;
  protected ArrayList<UIText> m_steps;

  public UIAuthStepIndicator(Context context)
  {
    super(context);
  }

  public UIAuthStepIndicator(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public UIAuthStepIndicator(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public void setIndex(int index)
  {
    // Example: from -1, setIndex(0) colors only the first label; then setIndex(1) restores the
    // first label and colors the second.
    if(index == m_index) return;
    int prevIndex = m_index;

    // reset previous step
    if(prevIndex != -1)
    {
      this.setStepColors(prevIndex, Color.TRANSPARENT, Color.WHITE);
    }

    // update index
    m_index = index;

    // update current step
    this.setStepColors(m_index, Color.YELLOW, Color.BLACK);
  }

  @Override
  protected void init()
  {
    super.init();

    // setup ui
    this.setContentView(R.layout.tve_auth_step_indicator);

    // default
    m_index = -1;

    // bind step texts
    m_steps = new ArrayList<UIText>();
    // List order matches the layout's three step labels, so index 0 is step 1.
    m_steps.add((UIText) this.findViewById(R.id.auth_step_1));
    m_steps.add((UIText) this.findViewById(R.id.auth_step_2));
    m_steps.add((UIText) this.findViewById(R.id.auth_step_3));
  }

  protected void setStepColors(int index, int bgColor, int textColor)
  {
    // ArrayList.get throws IndexOutOfBoundsException for any index outside 0 to 2.
    UIText uiStep = m_steps.get(index);
    uiStep.setBackgroundColor(bgColor);
    uiStep.setTextColor(textColor);
  }
}
