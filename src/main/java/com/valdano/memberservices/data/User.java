/*
 * User account data (name, email, password and its Authentication) that can pass between Android
 * components as a Parcelable, with the Authentication nested through its own CREATOR.
 */
package com.valdano.memberservices.data;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable
{
    public Authentication auth;
    public String email;
    public String name;
    public String password;
    
    public User()
    {
        super();
        
        // Keeps auth non-null by default, though its fields, including expiration, start null.
        this.auth = new Authentication();
    }
    
    public User(String p_email, String p_name, String p_password, Authentication p_auth)
    {
        super();
        
        email = p_email;
        name  = p_name;
        
        password = p_password;
        
        auth = p_auth;
    }
    
    /**
     * Shallow copy: the clone shares the same Authentication object.
     */
    public Object clone()
    {
        User data = new User();
        data.auth = this.auth;
        data.email = this.email;
        data.name = this.name;
        data.password = this.password;
        
        return data;
    }
    
    public int describeContents()
    {
        return 0;
    }
    
    public void writeToParcel(Parcel p_out, int p_flags)
    {
        // writeParcelable records the class name before the data, so the Parcel constructor can
        // rebuild an Authentication. It must be written first to match the read order.
        p_out.writeParcelable(this.auth, p_flags);
        
        p_out.writeString(this.email);
        p_out.writeString(this.name);
        p_out.writeString(this.password);
    }
    
    public static final Parcelable.Creator<User> CREATOR
                         = new Parcelable.Creator<User>() 
    {
        public User createFromParcel(Parcel in) 
        {
            return new User(in);
        }
        
        public User[] newArray(int size) 
        {
            return new User[size];
        }
    };
    
    private User(Parcel p_in) 
    {
        this.auth = p_in.readParcelable(Authentication.class.getClassLoader());
        
        this.email    = p_in.readString();
        this.name     = p_in.readString();
        this.password = p_in.readString();
    }
}
