package com.valdano.android.utils;

/**
 * SCTE-35 cue data of a stream, as the regional blackout check reads it.
 */
public class SCTE35Parser
{
	/**
	 * The fields of one SCTE-35 segmentation descriptor.
	 */
	public static class scte35Data
	{
		/** The segmentation UPID type (the kind of ID that airingId holds). */
		public int segmentationUPIDtype;
		/** 1 when the segment is blacked out regionally. */
		public int regionalBlackoutFlag;
		/** 1 when web delivery of the segment is allowed. */
		public int webDeliveryAllowedFlag;
		/** The airing's ID (the segmentation UPID). */
		public String airingId;
	}
}
