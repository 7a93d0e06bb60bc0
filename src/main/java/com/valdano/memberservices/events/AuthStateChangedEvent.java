/*
 * Immutable event carrying whether the user is authenticated and the related User, which may be
 * null, made Parcelable so it can travel between Android components.
 */
package com.valdano.memberservices.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.valdano.memberservices.data.User;

public class AuthStateChangedEvent implements Parcelable
{
    public final boolean authenticated;
    public final User    user;
    
    public AuthStateChangedEvent(boolean p_authenticated)
    {
        this(p_authenticated, null);
    }
    
    public AuthStateChangedEvent(boolean p_authenticated, User p_user)
    {
        super();
        
        authenticated = p_authenticated;
        user = p_user;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    public void writeToParcel(Parcel p_out, int p_flags) 
    {
        // The flag is stored as 1 or 0 and read back as true only for 1. The order flag, then
        // user, must match the Parcel constructor.
        p_out.writeInt(authenticated ? 1 : 0);
        
        // A null user is written as a null marker and read back as null.
        p_out.writeParcelable(user, p_flags);
    }
    
    public static final Parcelable.Creator<AuthStateChangedEvent> CREATOR
                         = new Parcelable.Creator<AuthStateChangedEvent>() 
    {
        public AuthStateChangedEvent createFromParcel(Parcel in) 
        {
            return new AuthStateChangedEvent(in);
        }
        
        public AuthStateChangedEvent[] newArray(int size) 
        {
            return new AuthStateChangedEvent[size];
        }
    };
    
    protected AuthStateChangedEvent(Parcel p_in) 
    {
        authenticated = p_in.readInt() == 1;
        
        user = p_in.readParcelable(User.class.getClassLoader());
    }
}
