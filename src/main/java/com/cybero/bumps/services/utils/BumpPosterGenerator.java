package com.cybero.bumps.services.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.bumps.data.Bump;
import com.jalsator.widget.UIComponent;

import java.io.ByteArrayOutputStream;

/**
 * Creates a poster image from a Bump
 */

public class BumpPosterGenerator
{

	/**
	 * Creates a byte array representation of the Bump
	 * @param p_context a context to use when drawing the Bump frame
	 * @param p_bump the Bump to convert to an image
	 * @return the byte array representation of the Bump
	 */

	static public byte[] createByteArray( Context p_context, Bump p_bump )
	{
		// The JPEG is written at quality 85. The returned bytes are what SaveBumpService sends as
		// the thumbnail part.
		ByteArrayOutputStream ostream = new ByteArrayOutputStream();
		Bitmap bmp = BumpPosterGenerator.createBitmap( p_context, p_bump );
		bmp.compress( Bitmap.CompressFormat.JPEG, 85, ostream );
		return ostream.toByteArray();
	}

	/**
	 * Creates a bitmap representing the passed Bump
	 * @param p_context a context to use when drawing the Bump frame
	 * @param p_bump the Bump to convert to an image
	 * @return the bitmap representing the Bump
	 */

	static public Bitmap createBitmap( Context p_context, Bump p_bump )
	{

		// The bitmap is always 201x132, whatever the measured size of the frame.
		return UIBumpFrame.createBitmap( p_context, p_bump );
	}

	/***************************************************************
	 * 
	 * CLASSES 
	 * 
	 ***************************************************************/

	/**
	 * UI component rendered to a bitmap
	 */

	static protected class UIBumpFrame extends UIComponent
	{

		/**
		 * The message label
		 */

		protected TextView m_uiMessageTxt;
		
		/**
		 * Constructs a new UIBumpFrame
		 * @param p_context the context to use
		 */
		
		public UIBumpFrame( Context p_context )
		{
			// UIComponent drives init(), which loads the layout and sets m_uiMessageTxt used by
			// createBitmap.
			super( p_context, null, 0 );
		}

		/**
		 * Creates a bitmap representing the passed Bump
		 * @param p_context the context to use
		 * @param p_data the Bump to convert to a bitmap
		 * @return the bitmap representing the passed Bump
		 */

		static public Bitmap createBitmap( Context p_context, Bump p_data )
		{
			
			//create the frame
			
			UIBumpFrame frame = new UIBumpFrame( p_context );
			
			//populate the frame
			
			frame.m_uiMessageTxt.setText( p_data.messages.get( 0 ).data );
			
			//layout the frame

			frame.measure( 
				View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED ), 
				View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED )
			);

			// The frame must be measured and laid out before buildDrawingCache. At zero size there
			// is no cache to scale. UNSPECIFIED lets the content choose its natural size.
			frame.layout( 0, 0, frame.getMeasuredWidth(), frame.getMeasuredHeight() );
			
			//get the bitmap data
			
			frame.buildDrawingCache( true );
			
			//return the bitmap
			
			return Bitmap.createScaledBitmap( frame.getDrawingCache( true ), 201, 132, false );
		}

		/***********************************************************
		 *
		 * INIT 
		 *
		 **********************************************************/

		/* (non-Javadoc)
		 * @see com.jalsator.widget.UIComponent#init()
		 */

		@Override
		protected void init()
		{
			//notify of callback
			
			super.init();

			//set values

			setDrawingCacheEnabled( true );
			
			//set up the content view
			
			setContentView( R.layout.bumps_builder_screenshot );
			
			//set references to children
			
			m_uiMessageTxt = ( TextView ) findViewById( R.id.messageTxt );

		}
	}
}
