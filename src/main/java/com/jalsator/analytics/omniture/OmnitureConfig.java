/*
 * Carries the Omniture measurement settings between Android components as a Parcelable.
 * writeToParcel flattens the fields into a parcel, and the protected constructor, reached through
 * CREATOR, rebuilds them in the same sequence. Booleans travel as ints (1 for true, 0 for false).
 * OmnitureConfigJSONDecoder fills fresh instances from JSON.
 */
package com.jalsator.analytics.omniture;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * Settings of the Omniture (ADMS) measurement: report suite, tracking server, session timeout,
 * offline tracking, and the context data sent with every call.
 */
public class OmnitureConfig implements Parcelable
{
    public boolean enabled;
    public int lifecycleSessionTimeout;
    public boolean offlineTrackingEnabled;
    public HashMap<String, Object> persistentContext = new HashMap<>();
    public String reportSuiteID;
    public String trackingServer;

    public OmnitureConfig()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The parcel constructor reads the fields back in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(lifecycleSessionTimeout);
        dest.writeInt(offlineTrackingEnabled ? 1 : 0);
        // The map's values must be types Parcel can write; the JSON decoder puts only strings
        // here.
        dest.writeMap(persistentContext);
        dest.writeString(reportSuiteID);
        dest.writeString(trackingServer);
    }

    @SuppressWarnings("unchecked")
    protected OmnitureConfig(Parcel in)
    {
        // Any int other than 1 reads back as false.
        enabled = in.readInt() == 1;
        lifecycleSessionTimeout = in.readInt();
        offlineTrackingEnabled = in.readInt() == 1;
        // readMap adds the entries into the map the field initializer already created, so
        // persistentContext is filled rather than replaced.
        in.readMap(persistentContext, OmnitureConfig.class.getClassLoader());
        reportSuiteID = in.readString();
        trackingServer = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this static field to rebuild instances from a parcel.
     */
    public static final Creator<OmnitureConfig> CREATOR = new Creator<OmnitureConfig>()
    {
        @Override
        public OmnitureConfig createFromParcel(Parcel source)
        {
            return new OmnitureConfig(source);
        }

        @Override
        public OmnitureConfig[] newArray(int size)
        {
            return new OmnitureConfig[size];
        }
    };
}
