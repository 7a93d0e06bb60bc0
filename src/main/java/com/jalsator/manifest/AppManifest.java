/*
 * Holds the app's remote configuration: a config URL plus a nested VersionConfig.
 * AppManifestJSONDecoder fills it, it moves between components as a Parcelable, and clone copies
 * it.
 */
package com.jalsator.manifest;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsator.manifest.version.VersionConfig;
import com.jalsator.utils.ICloneable;

public class AppManifest implements Parcelable, ICloneable 
{
    public String configURL;
    public VersionConfig version;

    @Override
    public int describeContents() 
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p_out, int p_flags)
    {
        // The write order must match the read order in the Parcel constructor: the string first,
        // then the nested parcelable.
        p_out.writeString(configURL);
        p_out.writeParcelable(version, p_flags);
    }
    
    private AppManifest(Parcel p_in)
    {
        configURL = p_in.readString();
        // The VersionConfig class loader is passed so the nested parcelable's class can be found
        // while unparcelling.
        version = (VersionConfig)p_in.readParcelable(VersionConfig.class.getClassLoader());
    }
    
    public AppManifest()
    {
        
    }

    @Override
    public Object clone() 
    {
        AppManifest data = new AppManifest();
        
        data.configURL = configURL;
        // Shallow copy: the clone shares the same VersionConfig instance.
        data.version = version;
        
        return data;
    }
    
    public static final Parcelable.Creator<AppManifest> CREATOR = new Parcelable.Creator<AppManifest>() 
    {
        public AppManifest createFromParcel(Parcel p_in) 
        {
            return new AppManifest(p_in);
        }

        public AppManifest[] newArray(int size) 
        {
            return new AppManifest[size];
        }
    };

}
