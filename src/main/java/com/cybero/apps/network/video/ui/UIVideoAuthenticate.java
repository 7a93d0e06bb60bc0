/*
 * A view component that inflates the player's sign-in panel in init, then shows a video's title in
 * upper case and passes clicks on its login button to the supplied listener.
 */
package com.cybero.apps.network.video.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.videos.data.Video;
import com.jalsator.widget.UIComponent;

public class UIVideoAuthenticate extends UIComponent
{
	protected View m_uiLoginBtn;
	protected TextView m_uiTitleTxt;

	public UIVideoAuthenticate(Context p_context)
	{
		super(p_context);
	}

	public void setData(Video p_value)
	{
		m_uiTitleTxt.setText(p_value.title.toUpperCase());
	}

	public void setLoginOnClickListener(View.OnClickListener p_value)
	{
		m_uiLoginBtn.setOnClickListener(p_value);
	}

	@Override
	protected void init()
	{
		super.init();
		setContentView(R.layout.video_player_authenticate);

		m_uiLoginBtn = findViewById(R.id.loginBtn);
		m_uiTitleTxt = (TextView)findViewById(R.id.titleTxt);
	}
}
