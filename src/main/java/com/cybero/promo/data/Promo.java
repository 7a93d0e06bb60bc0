/*
 * Holds one promo: its ID, image URL, link URL and internal or external kind. It can be cloned and
 * sent between Android components as a Parcelable, which writes and reads its four fields in one
 * fixed order.
 */
package com.cybero.promo.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybero.content.ContentType;
import com.cybero.content.IContent;
import com.cybero.promo.constants.PromoType;

public class Promo implements IContent, Parcelable {

	public String ID;
	public String imageURL;
	public String linkURL;
	public PromoType type;
	
	public Promo() {
		// Defaults to EXTERNAL, the same result PromoType.create gives for any value other than
		// "internal".
		type = PromoType.EXTERNAL;
	}
	
	/* ************************ *
	 * IContent Implementation  *
	 * ************************ */
	
	public ContentType getContentType() {
		return ContentType.PROMO;
	}
	
	/**
	 * Shallow copy. Strings and enums are immutable, so sharing the references is sufficient.
	 */
	public Object clone() {
		Promo data = new Promo();
		
		data.ID = ID;
		data.imageURL = imageURL;
		data.linkURL = linkURL;
		data.type = type;
		
		return data;
	}
	
	/* **********************************
	 * Parcelable Implementation        *
	 * ********************************** */
	
	public int describeContents() {
		return 0;
	}
	
	public void writeToParcel(Parcel p_out, int p_flags) {
		p_out.writeString(ID);
		p_out.writeString(imageURL);
		p_out.writeString(linkURL);
		// Stored by enum name so the parcel constructor can restore it with valueOf. A null type
		// throws here.
		p_out.writeString(type.name());
	}

	public static final Parcelable.Creator<Promo> CREATOR = new Parcelable.Creator<Promo>() {
		
		public Promo createFromParcel(Parcel p_in) {
			return new Promo(p_in);
		}

		public Promo[] newArray(int size) {
			return new Promo[size];
		}
		
	};

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Changing only one side
	 * misaligns every field.
	 */
	private Promo(Parcel p_in) {
		ID = p_in.readString();
		imageURL = p_in.readString();
		linkURL = p_in.readString();
		type = PromoType.valueOf(p_in.readString());
	}
}
