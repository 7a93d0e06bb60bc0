/*
 * Header of the sign-in dialog that shows the current step through a step indicator. setStep(n)
 * moves the indicator to index n - 1 and ignores a repeated step; init starts at step 1, which is
 * index 0.
 */
package com.cybero.apps.network.controllers.tve.auth;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UIAuthNavbar extends UIComponent
{
  protected UIAuthStepIndicator m_uiStepIndicator;
  protected int m_step;

  public UIAuthNavbar(Context context)
  {
    super(context);
  }

  public UIAuthNavbar(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public UIAuthNavbar(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public void setStep(int step)
  {
    if(step == m_step) return;
    m_step = step;

    // Steps start at 1 and indicator indexes at 0, so step 3 highlights the third label.
    m_uiStepIndicator.setIndex(m_step - 1);
  }

  @Override
  protected void init()
  {
    super.init();

    // setup ui
    this.setContentView(R.layout.tve_auth_dialog_navbar);

    // bind step indicator
    m_uiStepIndicator = this.findViewById(R.id.step_indicator);

    // update step
    this.setStep(1);
  }
}
