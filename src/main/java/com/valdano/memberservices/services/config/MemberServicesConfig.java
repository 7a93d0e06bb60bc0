/*
 * Holds the three member-service endpoint strings and moves them between Android components as a
 * Parcelable. The Parcel constructor must read the fields in the same order writeToParcel writes
 * them: login, register, then sendPassword.
 */
package com.valdano.memberservices.services.config;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberServicesConfig implements Parcelable
{
	/** Public Properties */

	public String register;
	public String sendPassword;
	public String login;

	/** Constructor */

	public MemberServicesConfig() { }

	public MemberServicesConfig (String p_register, String p_sendPassword, String p_login)
	{
		register = p_register;
		sendPassword = p_sendPassword;
		login = p_login;
	}

	/** Public Methods */

	@Override
	public Object clone()
	{
		// Builds a new instance that shares the same three String references. Strings are
		// immutable, so neither copy can change the other's values.
		MemberServicesConfig data = new MemberServicesConfig();
		data.login = this.login;
		data.register = this.register;
		data.sendPassword = this.sendPassword;
		return data;
	}

	/** Parcelable Methods */

	public int describeContents() { return 0; }

	public void writeToParcel(Parcel p_out, int p_flags)
	{
		p_out.writeString(this.login);
		p_out.writeString(this.register);
		p_out.writeString(this.sendPassword);
	}

	/**
	 * Reads the fields in the order writeToParcel wrote them, which is not their declaration
	 * order. Reordering either method alone would swap the values.
	 */
	private MemberServicesConfig(Parcel p_in)
	{
		this.login = p_in.readString();
		this.register = p_in.readString();
		this.sendPassword = p_in.readString();
	}

	public static final Parcelable.Creator<MemberServicesConfig> CREATOR = new Parcelable.Creator<MemberServicesConfig>() {
        public MemberServicesConfig createFromParcel(Parcel in) { return new MemberServicesConfig(in); }
        public MemberServicesConfig[] newArray(int size) { return new MemberServicesConfig[size]; }
    };
}
