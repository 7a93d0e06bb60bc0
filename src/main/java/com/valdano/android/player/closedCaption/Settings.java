/*
 * Holds the viewer's closed-caption choices (on/off, track and text style) and persists them as a
 * Base64-encoded, Java-serialized object written to external storage, which deserialze restores.
 * Style setters only mark the object dirty. persist() then posts a settings-update event through
 * PlayerUtils and saves, while setCcEnabled and setCcTrack post their own start or stop events and
 * save at once. The nested enums supply the selectable values with labels and indexes for menus.
 * setBlockWidthAndHeight writes computed pixel sizes into the shared CaptionFontSize constants, so
 * those sizes are global rather than per instance.
 */
package com.valdano.android.player.closedCaption;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.valdano.android.commons.PlayerUtils;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.player.CvpPlayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Settings implements Serializable {

	private static final String TAG = "CVP_CvpCaptionSetting";

	/**
	 * Scale factors for CaptionFontSize.LARGER and SMALLER. CaptionFontSize reads them once, when
	 * its constants are created, and that read forces this class's static block to run first, so
	 * the per-model adjustment below is already applied.
	 */
	private static double largerSizeFactor = 1.2;
	private static double smallerSizeFactor = 0.9;
	static {
		// Build.MODEL is compared ignoring case. On a match only the larger factor changes; the
		// smaller one stays 0.9.
		String model = Build.MODEL;
		if (model.equalsIgnoreCase("Kindle Fire")) {
			largerSizeFactor = 1.09;
		}
	}

	/**
	 * Starts false because the constructor leaves it at the Java default, so captions are off
	 * until setCcEnabled(true) is called.
	 */
	private boolean ccEnabled;
	private ClosedCaptionTrack ccTrack;
	private CaptionFont typeface;
	private CaptionFontSize fontSize;
	private CaptionColor fgColor;
	private CaptionColor bgColor;
	private CaptionFgOpacity fgOpacity;
	private CaptionBgOpacity bgOpacity;
	private CaptionEdge edge;
	private CaptionColor edgeColor;

	/**
	 * Last block size passed to setBlockWidthAndHeight, kept so a repeated size skips the
	 * recomputation. It is transient, so it is not saved.
	 */
	private transient int blockWidth;

	private transient int blockHeight;

	/**
	 * Set by any setter that changes a value, by setCcEnabled, setCcTrack and toDefault. It is
	 * cleared only in saveToStorage, which does nothing while it is false.
	 */
	private transient boolean dirty = false;

	/**
	 * Reverses saveToStorage's encoding, turning Base64 text into bytes and then into a Settings
	 * object. Decode and class errors propagate to the caller, and a stream holding another type
	 * fails the cast. The transient fields are reset so the restored object starts clean and the
	 * first setBlockWidthAndHeight with a nonzero size recomputes the text sizes.
	 */
	public static Settings deserialze(String src) throws IOException, ClassNotFoundException {
		byte[] objectArray = Base64.decode(src, Base64.DEFAULT);
		ByteArrayInputStream bais = new ByteArrayInputStream(objectArray);
		ObjectInputStream ois = new ObjectInputStream(bais);
		Settings cvpCaptionSetting = (Settings) ois.readObject();
		ois.close();
		cvpCaptionSetting.blockHeight = 0;
		cvpCaptionSetting.blockWidth = 0;
		cvpCaptionSetting.dirty = false;
		return cvpCaptionSetting;
	}

	/**
	 * Uses the default track and the default style. ccEnabled and dirty both stay false, so
	 * nothing is saved until something changes.
	 */
	public Settings() {
		ccTrack = ClosedCaptionTrack.DEFAULT_TRACK;
		applyDefaults();
	}

	/**
	 * Serializes on the calling thread, so the snapshot reflects this moment, then hands only the
	 * encoded string to a new thread for the file write. Transient fields are left out of the
	 * snapshot.
	 */
	private void saveToStorage() {
		if (dirty) {
			try {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(this);
				oos.close();
				// Base64.DEFAULT matches the flag that deserialze decodes with, so the stored text
				// round-trips.
				final String encoded = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
				Thread saveThread = new Thread() {
					@Override
					public void run() {
						try {
							String state = Environment.getExternalStorageState();
							// When external storage is not mounted, nothing is written and only a
							// log line records it. The save is not retried later.
							if (Environment.MEDIA_MOUNTED.equals(state)) {
								File file = new File(Environment.getExternalStorageDirectory(), "");
								FileOutputStream fos = new FileOutputStream(file);
								fos.write(encoded.getBytes());
								fos.close();
							} else {
								Log.v(TAG, "SaveCaptionSetting failed - not Environment.MEDIA_MOUNTED");
							}
						} catch (Exception e) {
							Log.v(TAG, "Save captionSetting failed", e);
						}
					}
				};
				saveThread.start();

			} catch (IOException e) {
				Log.v(TAG, "captionSetting serialization failed ", e);
			}
			// Cleared whether serialization succeeded or not, and whether or not the background
			// write later fails. A failed save is therefore not attempted again until another
			// change sets dirty.
			dirty = false;
		}
	}
	
	/**
	 * Called after a batch of style setters. If anything changed, it reports every current style
	 * label with the video id in one closedCaptionSettingsUpdate event, then saves. With dirty
	 * false it does neither.
	 */
	public void persist() {
		if(dirty) {
			Map<String, String> beaconData = new HashMap<String, String>();
			beaconData.put("contentId", CvpPlayer.getCurrentVideoId());
			beaconData.put("fontFamily", typeface.getLabel());
			beaconData.put("fontSize", fontSize.getLabel());
			beaconData.put("fontColor", fgColor.getLabel());
			beaconData.put("fontOpacity", fgOpacity.getLabel());
			beaconData.put("fontEdge", edge.getLabel());
			beaconData.put("fontEdgeColor", edgeColor.getLabel());
			beaconData.put("bgColor", bgColor.getLabel());
			beaconData.put("bgOpacity", bgOpacity.getLabel());
			// The video's data map is attached only when its soft reference exists and has not
			// been cleared; otherwise null is passed.
			final SoftReference<VideoXmlBean> videoXmlBeanRef = CvpPlayer.getVideoXmlBean(CvpPlayer.getCurrentVideoId());
			PlayerUtils.postAspenEventItem("closedCaptionSettingsUpdate", beaconData, 
					((videoXmlBeanRef!=null&&videoXmlBeanRef.get()!=null)?videoXmlBeanRef.get().getDataMap():null));
		}
		saveToStorage();
	}

	/**
	 * Recomputes the three CaptionFontSize text sizes only when either dimension changed.
	 * Measurement always uses the SANS typeface in normal style, whatever typeface is selected.
	 * Because the sizes are stored in enum constants, every Settings instance sees the sizes for
	 * the latest block.
	 */
	public void setBlockWidthAndHeight(int blockWidth, int blockHeight) {
		if (this.blockWidth != blockWidth || this.blockHeight != blockHeight) {
			this.blockWidth = blockWidth;
			this.blockHeight = blockHeight;

			Paint painter = new Paint(Paint.ANTI_ALIAS_FLAG);
			Typeface typeface = CaptionFont.SANS.getCaptionTypeface(Typeface.NORMAL);
			painter.setTypeface(typeface);
			Log.v(TAG, "width=" + this.blockWidth + "|height=" + this.blockHeight);

			CaptionFontSize.DEFAULT.textSize = computeTextSize(painter, blockWidth, blockHeight);
			// Each scaled size is computed from the block scaled by the size factor and truncated
			// to int. For example, 680x320 with factor 1.2 gives 816x384, and with factor 0.9 it
			// gives 612x288.
			CaptionFontSize.LARGER.textSize = computeTextSize(painter, (int) (blockWidth * CaptionFontSize.LARGER.getSizeFactor()),
					(int) (blockHeight * CaptionFontSize.LARGER.getSizeFactor()));
			CaptionFontSize.SMALLER.textSize = computeTextSize(painter, (int) (blockWidth * CaptionFontSize.SMALLER.getSizeFactor()),
					(int) (blockHeight * CaptionFontSize.SMALLER.getSizeFactor()));

		}
	}

	// Grows the text size until a character no longer fits a 1/34 x 1/16 cell of the block.
	private static int computeTextSize(Paint painter, int blockWidth, int blockHeight) {
		final int minimumSize = 2;
		int textSize = minimumSize;

		// The block is treated as a grid of 34 columns by 16 rows, so 680x320 gives cells of 20x20
		// px. A block narrower than 34 or shorter than 16 gives a zero cell, the loop never runs,
		// and the result is 1.
		int charWidth = blockWidth / 34;
		int charHeight = blockHeight / 16;

		Rect bounds = new Rect();
		painter.setTextSize(textSize);
		Integer spacingHeight = (int) painter.getFontSpacing();

		Double spacingX = CaptionFont.SANS.getSpacingX();
		char[] aChar = new char[] {};
		painter.getTextBounds(aChar, 0, 1, bounds);

		// Each pass measures at the current size and then increments, so the test always checks
		// the size measured in the previous pass. The width must leave room for the font's
		// spacingX. With SANS at 0.9, the bounds width times 1.9 must stay below the cell width,
		// so a 20 px cell allows a width of at most 10.
		while (spacingHeight < charHeight && bounds.width() * (1 + spacingX) < charWidth) {
			painter.setTextSize(textSize);
			spacingHeight = (int) painter.getFontSpacing();
			painter.getTextBounds(aChar, 0, 1, bounds);
			textSize++;
		}
		// After the loop, textSize is one past the size whose measurement ended it, so the
		// decrement returns that measured size. If the starting size 2 already fails, the result
		// is 1.
		textSize--;
		Log.v("CaptionPreview", "CaptionPreview|width=" + charWidth + "|height=" + charHeight + "|textSize=" + textSize);
		return textSize;
	}

	public boolean isCcEnabled() {
		return ccEnabled;
	}

	/**
	 * Acts only on a real change. Enabling posts closedCaptionStart for the current track,
	 * disabling posts closedCaptionStop, and either way the state is saved at once. Because the
	 * save clears dirty, any style changes still pending are written here too, and a later
	 * persist() then sends no settings-update event for them.
	 */
	public void setCcEnabled(boolean ccEnabled) {
		if (this.ccEnabled != ccEnabled) {
			this.ccEnabled = ccEnabled;
			if (ccEnabled) {
				postTrackStartEvent();

			}else {
				Map<String,String> beaconData = new HashMap<String, String>();
				beaconData.put("contentId", CvpPlayer.getCurrentVideoId());
				final SoftReference<VideoXmlBean> videoXmlBeanRef = CvpPlayer.getVideoXmlBean(CvpPlayer.getCurrentVideoId());
				PlayerUtils.postAspenEventItem("closedCaptionStop", beaconData, 
						((videoXmlBeanRef!=null&&videoXmlBeanRef.get()!=null)?videoXmlBeanRef.get().getDataMap():null));
			}
			
			dirty = true;
			saveToStorage();
		}
	}

	public CaptionFont getTypeface() {
		return typeface;
	}

	public ClosedCaptionTrack getCcTrack() {
		return ccTrack;
	}

	public void setCcTrack(ClosedCaptionTrack ccTrack) {
		// A new track is accepted when none is set yet, or when a non-null track has a different
		// language, ignoring case. A null argument on an existing track, or a track in the same
		// language, is ignored. When the current track is null, a null argument is also stored,
		// and the start event falls back to the default track.
		if (this.ccTrack == null || (ccTrack != null && ! this.ccTrack.getLang().equalsIgnoreCase(ccTrack.getLang()))) {
			this.ccTrack = ccTrack;
			
			postTrackStartEvent();
			
			dirty = true;
			saveToStorage();
		}
	}

	/**
	 * The style setters compare by identity, which is enough for enum constants, and only mark
	 * dirty. Nothing is reported or saved until persist().
	 */
	public void setTypeface(CaptionFont typeface) {
		if (this.typeface != typeface) {
			this.typeface = typeface;
			dirty = true;
		}

	}

	public CaptionColor getFgColor() {
		return fgColor;
	}

	public void setFgColor(CaptionColor fgColor) {
		if (this.fgColor != fgColor) {
			this.fgColor = fgColor;
			dirty = true;
		}
	}

	public CaptionColor getBgColor() {
		return bgColor;
	}

	public void setBgColor(CaptionColor bgColor) {
		if (this.bgColor != bgColor) {
			this.bgColor = bgColor;
			dirty = true;
		}
	}

	public CaptionFontSize getFontSize() {
		return fontSize;
	}
	

	public void setFontSize(CaptionFontSize fontSize) {
		if (this.fontSize != fontSize) {
			this.fontSize = fontSize;
			dirty = true;
		}
	}

	public CaptionFgOpacity getFgOpacity() {
		return fgOpacity;
	}

	public void setFgOpacity(CaptionFgOpacity fgOpacity) {
		if (this.fgOpacity != fgOpacity) {
			this.fgOpacity = fgOpacity;
			dirty = true;
		}
	}

	public CaptionBgOpacity getBgOpacity() {
		return bgOpacity;
	}

	public void setBgOpacity(CaptionBgOpacity bgOpacity) {
		if (this.bgOpacity != bgOpacity) {
			this.bgOpacity = bgOpacity;
			dirty = true;
		}
	}

	public CaptionEdge getEdge() {
		return edge;
	}

	public void setEdge(CaptionEdge edge) {
		if (this.edge != edge) {
			this.edge = edge;
			dirty = true;
		}
	}

	public CaptionColor getEdgeColor() {
		return edgeColor;
	}

	public void setEdgeColor(CaptionColor edgeColor) {
		if (this.edgeColor != edgeColor) {
			this.edgeColor = edgeColor;
			dirty = true;
		}
	}

	/**
	 * Resets only the style fields, not ccEnabled or ccTrack. It marks dirty even when nothing
	 * differed, so the next persist() always reports and saves.
	 */
	public void toDefault() {
		applyDefaults();

		dirty = true;
	}

	/**
	 * Shared by the constructor and toDefault. Opacities default to PERCENT_100 and size to
	 * DEFAULT.
	 */
	private void applyDefaults() {
		bgColor = CaptionColor.DEFAULT;
		fgColor = CaptionColor.DEFAULT;
		edgeColor = CaptionColor.DEFAULT;
		edge = CaptionEdge.DEFAULT;
		fgOpacity = CaptionFgOpacity.PERCENT_100;
		bgOpacity = CaptionBgOpacity.PERCENT_100;
		typeface = CaptionFont.SANS;
		fontSize = CaptionFontSize.DEFAULT;
	}

	@Override
	public String toString() {
		// ccTrack is not included in the output.
		StringBuffer sb = new StringBuffer();
		sb.append("enabled=" + ccEnabled);
		sb.append("|typeface=" + typeface);
		sb.append("|fontSize=" + fontSize);
		sb.append("|fgColor=" + fgColor);
		sb.append("|bgColor=" + bgColor);
		sb.append("|fgOpacity=" + fgOpacity);
		sb.append("|bgOpacity=" + bgOpacity);
		sb.append("|edge=" + edge);
		sb.append("|edgeColor=" + edgeColor);
		return sb.toString();
	}
	
	/**
	 * Sends closedCaptionStart with fixed method, type and format values, plus the track's
	 * language, channel id, channel and label. ClosedCaptionTrack.DEFAULT_TRACK is used when no
	 * track is set.
	 */
	private void postTrackStartEvent() {
		Map<String, String> beaconData = new HashMap<String, String>();
		beaconData.put("contentId", CvpPlayer.getCurrentVideoId());
		beaconData.put("method", "click");
		beaconData.put("trackType", "embedded");
		beaconData.put("trackFormat", "608");
		ClosedCaptionTrack track = ccTrack;
		if (ccTrack == null) {
			track = ClosedCaptionTrack.DEFAULT_TRACK;
		}
		beaconData.put("trackLang", track.getLang());
		beaconData.put("trackId", Integer.toString(track.getChannelId()));
		beaconData.put("trackChannel", track.getChannel());
		beaconData.put("trackLabel", track.getLabel());
		final SoftReference<VideoXmlBean> videoXmlBeanRef = CvpPlayer.getVideoXmlBean(CvpPlayer.getCurrentVideoId());
		PlayerUtils.postAspenEventItem("closedCaptionStart", beaconData, 
				((videoXmlBeanRef!=null&&videoXmlBeanRef.get()!=null)?videoXmlBeanRef.get().getDataMap():null));
	}
	

	/**
	 * Edge styles, each with three float parameters: radius, dx and dy. DEFAULT and NONE carry
	 * zeros for all three. The constructor never sets the icon resource id, so it stays 0 until
	 * setImageIconResourceId is called. As enum state it is shared by every user, and
	 * serialization does not keep it because enum constants are stored by name.
	 */
	public enum CaptionEdge {
		DEFAULT(0, "Default", 0.0f, 0.0f, 0.0f), 
		NONE(1, "None", 0.0f, 0.0f, 0.0f), 
		DROP_SHADOW(2, "Drop Shadow", 1.5f, 3.0f, 3.0f), 
		RAISED(3, "Raised", 0.1f, -2.0f, -2.0f), 
		DEPRESSED(4, "Depressed", 0.1f, 2.0f, 1.0f), 
		UNIFORM(5, "Uniform", 0.1f, 1.0f, 1.0f);
		private int index;
		private String label;
		private int iconResId;
		private float radius;
		private float dx;
		private float dy;

		public final float getRadius() {
			return radius;
		}

		public final float getDx() {
			return dx;
		}

		public final float getDy() {
			return dy;
		}

		public final int getIndex() {
			return index;
		}

		public final int getIconImageResourceId() {
			return iconResId;
		}

		public final void setImageIconResourceId(int imageResourceId) {
			this.iconResId = imageResourceId;
		}

		public final String getLabel() {
			return label;
		}

		CaptionEdge(int index, String label, float radius, float dx, float dy) {
			this.index = index;
			this.radius = radius;
			this.dx = dx;
			this.dy = dy;
			this.label = label;
		}

		/**
		 * Lists only DEFAULT, NONE and DROP_SHADOW, in declaration order. A menu built from it
		 * offers three of the six edges, while fromIndex and fromLabel still resolve all six.
		 */
		public static String[] getLabels() {
			List<String> labels = new ArrayList<String>();
			for (CaptionEdge val : CaptionEdge.values()) {
				if (val == DEFAULT || val == NONE || val == DROP_SHADOW) {
					labels.add(val.label);
				}
			}
			return labels.toArray(new String[labels.size()]);
		}

		/**
		 * Linear search that returns null when no constant has the index.
		 */
		public static CaptionEdge fromIndex(int index) {
			CaptionEdge result = null;
			for (CaptionEdge val : CaptionEdge.values()) {
				if (val.index == index) {
					result = val;
					break;
				}
			}
			return result;
		}

		/**
		 * The label match ignores case. An unknown or null label yields null, since
		 * equalsIgnoreCase(null) is false. The other enums' lookups behave the same way.
		 */
		public static CaptionEdge fromLabel(String label) {
			CaptionEdge result = null;
			for (CaptionEdge val : CaptionEdge.values()) {
				if (val.label.equalsIgnoreCase(label)) {
					result = val;
					break;
				}
			}
			return result;
		}
	}

	/**
	 * Each font's label doubles as the family name passed to Typeface.create. spacingX is the
	 * fraction of glyph width that computeTextSize adds as horizontal room, and only SANS's value
	 * is read there. setSpacingX changes it for every user of the constant.
	 */
	public enum CaptionFont {
		SERIF(0, "Droid Serif", 0.4), SANS(1, "Default", 0.9), MONOSPACE(2, "Droid Sans Mono", 0.8);

		private int index;
		private String label;
		private double spacingX;

		public final int getIndex() {
			return index;
		}

		public final String getLabel() {
			return label;
		}

		public final double getSpacingX() {
			return spacingX;
		}

		public final void setSpacingX(double spacingX) {
			this.spacingX = spacingX;
		}

		CaptionFont(int index, String label, double spacingX) {
			this.index = index;
			this.label = label;
			this.spacingX = spacingX;
		}

		public final Typeface getCaptionTypeface(int style) {
			return Typeface.create(label, style);
		}

		public static String[] getLabels() {
			List<String> labels = new ArrayList<String>();
			for (CaptionFont val : CaptionFont.values()) {
				labels.add(val.label);
			}
			return labels.toArray(new String[labels.size()]);
		}

		public static CaptionFont fromIndex(int index) {
			CaptionFont result = null;
			for (CaptionFont val : CaptionFont.values()) {
				if (val.index == index) {
					result = val;
					break;
				}
			}
			return result;
		}

		public static CaptionFont fromLabel(String label) {
			CaptionFont result = null;
			for (CaptionFont val : CaptionFont.values()) {
				if (val.label.equalsIgnoreCase(label)) {
					result = val;
					break;
				}
			}
			return result;
		}
	}

	/**
	 * Background opacity as an alpha value on the 0 to 255 scale, with percentages rounded. 75% of
	 * 255 is 191.25, stored as 191, and 25% is 63.75, stored as 64. PERCENT_0 gives alpha 0.
	 */
	public enum CaptionBgOpacity {
		PERCENT_100(0, "100%", 255), PERCENT_75(1, "75%", 191), PERCENT_25(2, "25%", 64), PERCENT_0(3, "0%", 0);

		private int index;
		private String label;
		private int iconResId;

		public final int getIconImageResourceId() {
			return iconResId;
		}

		public final void setIconImageResourceId(int imageResourceId) {
			this.iconResId = imageResourceId;
		}

		public final int getIndex() {
			return index;
		}

		public final String getLabel() {
			return label;
		}

		public final int getValue() {
			return value;
		}

		private int value;

		CaptionBgOpacity(int index, String label, int value) {
			this.index = index;
			this.label = label;
			this.value = value;
		}

		public static String[] getLabels() {
			List<String> labels = new ArrayList<String>();
			for (CaptionBgOpacity val : CaptionBgOpacity.values()) {
				labels.add(val.label);
			}
			return labels.toArray(new String[labels.size()]);
		}

		public static CaptionBgOpacity fromIndex(int index) {
			CaptionBgOpacity result = null;
			for (CaptionBgOpacity val : CaptionBgOpacity.values()) {
				if (val.index == index) {
					result = val;
					break;
				}
			}
			return result;
		}

		public static CaptionBgOpacity fromLabel(String label) {
			CaptionBgOpacity result = null;
			for (CaptionBgOpacity val : CaptionBgOpacity.values()) {
				if (val.label.equalsIgnoreCase(label)) {
					result = val;
					break;
				}
			}
			return result;
		}
	}

	/**
	 * Uses the same alpha scale as CaptionBgOpacity but has no 0% constant, so its lowest alpha is
	 * 64.
	 */
	public enum CaptionFgOpacity {
		PERCENT_100(0, "100%", 255), PERCENT_75(1, "75%", 191), PERCENT_25(2, "25%", 64);

		private int index;
		private String label;
		private int iconResId;

		public final int getIconImageResourceId() {
			return iconResId;
		}

		public final void setIconImageResourceId(int imageResourceId) {
			this.iconResId = imageResourceId;
		}

		public final int getIndex() {
			return index;
		}

		public final String getLabel() {
			return label;
		}

		public final int getValue() {
			return value;
		}

		private int value;

		CaptionFgOpacity(int index, String label, int value) {
			this.index = index;
			this.label = label;
			this.value = value;
		}

		public static String[] getLabels() {
			List<String> labels = new ArrayList<String>();
			for (CaptionFgOpacity val : CaptionFgOpacity.values()) {
				labels.add(val.label);
			}
			return labels.toArray(new String[labels.size()]);
		}

		public static CaptionFgOpacity fromIndex(int index) {
			CaptionFgOpacity result = null;
			for (CaptionFgOpacity val : CaptionFgOpacity.values()) {
				if (val.index == index) {
					result = val;
					break;
				}
			}
			return result;
		}

		public static CaptionFgOpacity fromLabel(String label) {
			CaptionFgOpacity result = null;
			for (CaptionFgOpacity val : CaptionFgOpacity.values()) {
				if (val.label.equalsIgnoreCase(label)) {
					result = val;
					break;
				}
			}
			return result;
		}
	}

	/**
	 * Each color has a main ARGB value plus darker and lighter variants. The constructor takes the
	 * darker value before the lighter one, so BLUE's 0xFF0000E6 is its darker value and 0xFF7F7FFF
	 * its lighter one.
	 */
	public enum CaptionColor {
		DEFAULT(0, "Default", 0, 0, 0), BLACK(1, "Black", 0xFF000000, 0xFF000000, 0xFF7F7F7F), BLUE(2, "Blue", 0xFF0000FF, 0xFF0000E6, 0xFF7F7FFF), CYAN(3, "Cyan", 0xFF00FFFF, 0xFF00E6E6,
				0xFF7FFFFF), GREEN(4, "Green", 0xFF00FF00, 0xFF00E600, 0xFF7FFF7F), MAGENTA(5, "Magenta", 0xFFFF00FF, 0xFFE600E6, 0xFFFF7FFF), RED(6, "Red", 0xFFFF0000, 0xFFE60000, 0xFFFF7F7F), WHITE(7, "White",
				0xFFFFFFFF, 0xFFE6E6E6, 0xFFFFFFFF), YELLOW(8, "Yellow", 0xFFFFFF00, 0xFFE6E600, 0xFFFFFF7F);

		private int index;
		private String label;
		private int iconResId;
		private int value;
		private int lighterValue;
		private int darkerValue;

		public final String getLabel() {
			return label;
		}

		public final int getIconImageResourceId() {
			return iconResId;
		}

		public final void setIconImageResourceId(int imageResourceId) {
			this.iconResId = imageResourceId;
		}

		public final int getIndex() {
			return index;
		}

		public final int getValue() {
			return value;
		}

		public final int getLighterValue() {
			return lighterValue;
		}

		public final int getDarkerValue() {
			return darkerValue;
		}

		CaptionColor(int index, String label, int value, int darkerValue, int lighterValue) {
			this.index = index;
			this.label = label;
			this.value = value;
			this.lighterValue = lighterValue;
			this.darkerValue = darkerValue;
		}

		public static String[] getLabels() {
			List<String> labels = new ArrayList<String>();
			for (CaptionColor val : CaptionColor.values()) {
				labels.add(val.label);
			}
			return labels.toArray(new String[labels.size()]);
		}

		public static CaptionColor fromIndex(int index) {
			CaptionColor result = null;
			for (CaptionColor val : CaptionColor.values()) {
				if (val.index == index) {
					result = val;
					break;
				}
			}
			return result;
		}

		public static CaptionColor fromLabel(String label) {
			CaptionColor result = null;
			for (CaptionColor val : CaptionColor.values()) {
				if (val.label.equalsIgnoreCase(label)) {
					result = val;
					break;
				}
			}
			return result;
		}
	}

	/**
	 * textSize starts at 0 and is filled in by setBlockWidthAndHeight. The enum constants are its
	 * only store, so every caller reads the size computed for the most recent block. sizeFactor is
	 * fixed when the constants are created, from the outer class's static factors.
	 */
	public enum CaptionFontSize {
		LARGER(0,"Larger",largerSizeFactor), DEFAULT(1,"Default",1.0), SMALLER(2,"Smaller",smallerSizeFactor);
		private String label;
		private double sizeFactor;
		private int textSize;
		private int iconResId;
		private int index;

		public final int getIconImageResourceId() {
			return iconResId;
		}

		public final void setIconImageResourceId(int imageResourceId) {
			this.iconResId = imageResourceId;
		}

		public final int getTextSize() {
			return textSize;
		}

		public final int getIndex() {
			return index;
		}

		public final double getSizeFactor() {
			return sizeFactor;
		}

		public final String getLabel() {
			return label;
		}

		CaptionFontSize(final int index, final String label, final double sizeFactor) {
			this.label = label;
			this.sizeFactor = sizeFactor;
			this.index = index;
		}

		public static String[] getLabels() {
			List<String> labels = new ArrayList<String>();
			for (CaptionFontSize val : CaptionFontSize.values()) {
				labels.add(val.label);
			}
			return labels.toArray(new String[labels.size()]);
		}

		public static CaptionFontSize fromIndex(int index) {
			CaptionFontSize result = null;
			for (CaptionFontSize val : CaptionFontSize.values()) {
				if (val.index == index) {
					result = val;
					break;
				}
			}
			return result;
		}

		public static CaptionFontSize fromLabel(String label) {
			CaptionFontSize result = null;
			for (CaptionFontSize val : CaptionFontSize.values()) {
				if (val.label.equalsIgnoreCase(label)) {
					result = val;
					break;
				}
			}
			return result;
		}
	}

	/**
	 * Fixed caption channel choices with labels and indexes. The lookups return null when nothing
	 * matches.
	 */
	public enum CaptionChannel {
		ENGLISH(0, "English"), FRENCH(1, "French"), SPANISH(2, "Spanish");

		private int index;
		private String label;

		public final int getIndex() {
			return index;
		}

		public final String getLabel() {
			return label;
		}

		CaptionChannel(int index, String label) {
			this.index = index;
			this.label = label;
		}

		public static String[] getLabels() {
			List<String> labels = new ArrayList<String>();
			for (CaptionChannel val : CaptionChannel.values()) {
				labels.add(val.label);
			}
			return labels.toArray(new String[labels.size()]);
		}

		public static CaptionChannel fromIndex(int index) {
			CaptionChannel result = null;
			for (CaptionChannel val : CaptionChannel.values()) {
				if (val.index == index) {
					result = val;
					break;
				}
			}
			return result;
		}

		public static CaptionChannel fromLabel(String label) {
			CaptionChannel result = null;
			for (CaptionChannel val : CaptionChannel.values()) {
				if (val.label.equalsIgnoreCase(label)) {
					result = val;
					break;
				}
			}
			return result;
		}
	}
}
