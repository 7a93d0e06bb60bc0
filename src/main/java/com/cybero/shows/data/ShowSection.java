/*
 * Gathers everything shown on one show's page: the show itself, related links, a news link, the
 * next airing, online-original videos and related playlists. It writes these to a Parcel in a
 * fixed order and rebuilds them through a private constructor that reads in that same order, using
 * each element type's class loader.
 */
package com.cybero.shows.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybero.playlists.data.Playlist;
import com.cybero.schedule.data.Airing;
import com.cybero.videos.data.Video;

import java.util.ArrayList;

public class ShowSection
{
	public Show info;
	public ArrayList<Link> links;
	public Link news;
	public Airing nextAiring;
	public ArrayList<Video> onlineOriginals;
	public ArrayList<Playlist> playlists;
	
	/**
	 * The three lists start empty rather than null, so a decoder that skips a missing section
	 * still leaves an iterable list.
	 */
	public ShowSection()
	{
		this.links = new ArrayList<Link>();
		this.onlineOriginals = new ArrayList<Video>();
		this.playlists = new ArrayList<Playlist>();
	}
	
	@Override
	public Object clone()
	{
		// Shallow copy: info, news, nextAiring and all three lists are the same objects as in the
		// original.
		final ShowSection data = new ShowSection();
		data.info = this.info;
		data.links = this.links;
		data.news = this.news;
		data.nextAiring = this.nextAiring;
		data.onlineOriginals = this.onlineOriginals;
		data.playlists = this.playlists;
		return data;
	}
	
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Single objects go through writeParcelable and collections through writeList; the sequence
	 * info, links, news, nextAiring, onlineOriginals, playlists is what the Parcel constructor
	 * expects.
	 */
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeParcelable(this.info, flags);
		out.writeList(this.links);
		out.writeParcelable(this.news, flags);
		out.writeParcelable(this.nextAiring, flags);
		out.writeList(this.onlineOriginals);
		out.writeList(this.playlists);
	}
	
	public static final Parcelable.Creator<ShowSection> CREATOR = new Parcelable.Creator<ShowSection>()
	{
        @Override
        public ShowSection createFromParcel(Parcel in)
        {
            return new ShowSection(in);
        }

        @Override
        public ShowSection[] newArray(int size)
        {
            return new ShowSection[size];
        }
    };
	
	private ShowSection(Parcel in)
	{
		// Each read passes the class loader of the type it restores, so the objects and list
		// elements come back as their own classes.
		this.info = (Show)in.readParcelable(Show.class.getClassLoader());
		this.links = in.readArrayList(Link.class.getClassLoader());
		this.news = (Link)in.readParcelable(Link.class.getClassLoader());
		this.nextAiring = (Airing)in.readParcelable(Airing.class.getClassLoader());
		this.onlineOriginals = in.readArrayList(Video.class.getClassLoader());
		this.playlists = in.readArrayList(Playlist.class.getClassLoader());
	}	
}
