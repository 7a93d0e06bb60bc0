/*
 * Holds one service error (an error code, the field it concerns and a message) and makes it
 * Parcelable so it can pass between Android components. ServiceErrorJSONDecoder fills it from
 * JSON.
 */
package com.valdano.memberservices.services.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceError implements Parcelable
{
	/** Public Properties */

	public String error;
	public String field;
	public String message;

	/** Constructor */

	public ServiceError() { }

	/** Parcelable Methods */

	public int describeContents() { return 0; }

	public void writeToParcel(Parcel p_out, int p_flags)
	{
		p_out.writeString(this.error);
		p_out.writeString(this.field);
		p_out.writeString(this.message);
	}

	/**
	 * Reads the fields in the same order writeToParcel wrote them (error, field, message).
	 * Changing the order in one method without the other would mix the values up.
	 */
	private ServiceError(Parcel p_in)
	{
		this.error = p_in.readString();
		this.field = p_in.readString();
		this.message = p_in.readString();
	}

	public static final Parcelable.Creator<ServiceError> CREATOR = new Parcelable.Creator<ServiceError>() {
        public ServiceError createFromParcel(Parcel in) { return new ServiceError(in); }
        public ServiceError[] newArray(int size) { return new ServiceError[size]; }
    };
}
