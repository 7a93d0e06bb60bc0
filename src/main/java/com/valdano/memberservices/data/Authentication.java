/*
 * Holds an authentication record (ID, pass, token) and its expiration, and flattens it into an
 * Android Parcel in a fixed field order that the private Parcel constructor reads back.
 */
package com.valdano.memberservices.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Authentication implements Parcelable
{
    public String ID;
    public Date expiration;
    public String pass;
    public String token;
    
    public Authentication()
    {
        super();
    }
    
    public Authentication(String p_ID, Date p_expiration, String p_pass, String p_token)
    {
        ID         = p_ID;
        expiration = p_expiration;
        pass       = p_pass;
        token      = p_token;
    }
    
    /**
     * True only when expiration is strictly later than now. It throws NullPointerException if
     * expiration is null, which the no-argument constructor leaves it.
     */
    public boolean isValid()
    {
        return this.expiration.compareTo(new Date()) > 0;
    }
    
    /**
     * Shallow copy: the clone shares the same Date instance, so mutating that Date affects both
     * objects.
     */
    public Object clone()
    {
        Authentication data = new Authentication();
        
        data.ID         = this.ID;
        data.expiration = this.expiration;
        data.pass       = this.pass;
        data.token      = this.token;
                
        return data;
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    public void writeToParcel(Parcel p_out, int p_flags)
    {
        p_out.writeString(this.ID);
        // Stored as epoch milliseconds, so a null expiration fails here. The order ID, expiration,
        // pass, token must match the Parcel constructor.
        p_out.writeLong(this.expiration.getTime());
        p_out.writeString(this.pass);
        p_out.writeString(this.token);
    }
    
    public static final Parcelable.Creator<Authentication> CREATOR
                         = new Parcelable.Creator<Authentication>() 
    {
        public Authentication createFromParcel(Parcel in) 
        {
            return new Authentication(in);
        }
        
        public Authentication[] newArray(int size) 
        {
            return new Authentication[size];
        }
    };
    
    private Authentication(Parcel p_in) 
    {
        this.ID         = p_in.readString();
        this.expiration = new Date(p_in.readLong());
        this.pass       = p_in.readString();
        this.token      = p_in.readString();
    }
}
