package com.cybero.games.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybero.content.ContentType;
import com.cybero.content.IContent;

import java.util.ArrayList;

/**
 * A value object representing the data of a game
 */

public class Game implements IContent, Parcelable
{

   /**************************************************************
    * 
    * PUBLIC PROPERTIES
    * 
    *************************************************************/
	
	/**
	 * The description of the game
	 */
	
	public String description;
	
	/**
	 * A URL to the games icon
	 */
	
	public String iconURL;
	
	/**
	 * The ID of the game
	 */
	
	public String ID;
	
	/**
	 * A URL to the games image
	 */
	
	public String imageURL;
	
	/**
	 * A link to the game
	 */
	
	public String linkURL;
	
	/**
	 * The price of the game
	 */
	
	public String price;
	
	/**
	 * The games slideshow
	 */
	
	public ArrayList< String > slideshow;
	
	/**
	 * The title of the game
	 */
	
	public String title;

   /**************************************************************
    * 
    * CONSTRUCTOR
    * 
    *************************************************************/
	
   /**
    * Constructs a new Game instance
    */
   
   public Game()
   {
   }

   /**************************************************************
    * 
    * IContent IMPLEMENTATION
    * 
    *************************************************************/
   
   /* (non-Javadoc)
    * @see com.cybero.content.IContent#getContentType()
    */
   
   @Override
   public ContentType getContentType()
   {
	   // Always GAME. The enum constant is fixed for this class.
	   return ContentType.GAME;
   }
   
   /**************************************************************
    * 
    * PUBLIC INTERFACE
    * 
    *************************************************************/
   
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	
	public Object clone()
	{
	    //create a new data instance

		Game data = new Game();
    	
    	//set properties

		data.description = description;
    	// This is a shallow copy. The strings are immutable, so sharing them is harmless.
    	data.iconURL = iconURL;
    	data.ID = ID;
    	data.imageURL = imageURL;
    	data.linkURL = linkURL;
    	data.price = price;
    	// The clone shares this same list, so adding to or removing from it affects both games.
    	data.slideshow = slideshow;
    	data.title = title;

	    return data;
	}

   /**************************************************************
    * 
    * PARCELABLE IMPLEMENTATION
    * 
    *************************************************************/

	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	
	public int describeContents() 
	{
	    // 0 means this parcel contains no file descriptors.
	    return 0;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */

	public void writeToParcel( Parcel p_out, int p_flags ) 
	{
		// The write order here must match the read order in Game(Parcel) exactly. Adding a field
		// means adding it at the same position in both places.
		p_out.writeString( description );
		p_out.writeString( iconURL );
		p_out.writeString( ID );
		p_out.writeString( imageURL );
		p_out.writeString( linkURL );
		p_out.writeString( price );
		// A null slideshow is written as a null list and reads back as null.
		p_out.writeList( slideshow );
		p_out.writeString( title );
	}

	/**
	 * Initializes the instance based on the values contained within the parcel
	 * @param p_in the parcel containing the data used to initialize the instance
	 */
	
	private Game( Parcel p_in )
	{
		description = p_in.readString();
		iconURL = p_in.readString();
		ID = p_in.readString();
		imageURL = p_in.readString();
		linkURL = p_in.readString();
		price = p_in.readString();
		// String's class loader is enough because the list holds only strings.
		slideshow = p_in.readArrayList( String.class.getClassLoader() );
		title = p_in.readString();
	}

	/**
	 * An instance of Parcelable.Creator for creating Game content from a Parcel.
	 */
	
	public static final Parcelable.Creator< Game > CREATOR = new Parcelable.Creator< Game >()
	{
		// Required by Parcelable so that Android can rebuild a Game from a Parcel.
		public Game createFromParcel( Parcel in )
		{
		    return new Game( in );
		}

		public Game[] newArray( int size )
		{
		    return new Game[ size ];
		}
	};
}
