/*
 * Carries one snapshot of a schedule block's state: the current airing and the block, each with a
 * flag saying whether it changed. It is Parcelable so it can be passed through an Android Parcel.
 * writeToParcel and the private Parcel constructor must handle the fields in the same order, and
 * CREATOR relies on that order to rebuild instances.
 */
package com.cybero.schedule.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybero.schedule.data.Airing;
import com.jalsator.time.TimeBlock;

public class BlockStateEvent implements Parcelable
{
	public Airing airing;
	public boolean airingChanged;
	public TimeBlock block;
	public boolean blockActive;
	public boolean blockActiveChanged;

	public BlockStateEvent() {}

	public BlockStateEvent(Airing p_airing, boolean p_airingChanged, TimeBlock p_block, boolean p_blockActive, boolean p_blockActiveChanged)
	{
		this.airing = p_airing;
		this.airingChanged = p_airingChanged;
		this.block = p_block;
		this.blockActive = p_blockActive;
		this.blockActiveChanged = p_blockActiveChanged;
	}

	/**
	 * Shallow copy: the new event shares the same Airing and TimeBlock references as this one.
	 */
	public Object clone()
	{
		return new BlockStateEvent(airing, airingChanged, block, blockActive, blockActiveChanged);
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(android.os.Parcel p_out, int p_flags)
	{
		p_out.writeParcelable(this.airing, p_flags);
		// Booleans are written as ints, 1 for true and 0 for false, and the reader treats only 1
		// as true.
		p_out.writeInt((this.airingChanged == true) ? 1 : 0);
		p_out.writeParcelable(this.block, p_flags);
		p_out.writeInt((this.blockActive == true) ? 1 : 0);
		p_out.writeInt((this.blockActiveChanged == true) ? 1 : 0);
	}

	private BlockStateEvent(Parcel p_in)
	{
		this.airing = p_in.readParcelable(Airing.class.getClassLoader());
		this.airingChanged = (p_in.readInt() == 1);
		this.block = p_in.readParcelable(TimeBlock.class.getClassLoader());
		this.blockActive = (p_in.readInt() == 1);
		this.blockActiveChanged = (p_in.readInt() == 1);
	}

	public static final Parcelable.Creator<BlockStateEvent> CREATOR = new Parcelable.Creator<BlockStateEvent>() {
		@Override
		public BlockStateEvent createFromParcel(Parcel p_in)
		{
			return new BlockStateEvent(p_in);
		}

		@Override
		public BlockStateEvent[] newArray(int p_size)
		{
			return new BlockStateEvent[p_size];
		}
	};
}
