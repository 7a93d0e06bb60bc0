/*
 * Extends ExoPlayer's DefaultTrackSelector with two behaviours. When the parent picks no text
 * track, text selection falls back to the first track that isSupported accepts without exceeded
 * capabilities, and it records whether any text track ended up selected. Adaptive video selection
 * is narrowed to tracks inside a configurable bitrate range, falling back to the highest bitrate
 * below the minimum. To re-enable or disable the video renderer, the selector rewrites its own
 * parameters during selection. reset restores the flag and the full range without invalidating.
 */
package com.jalsator.dependencies.google.exoplayer.trackselection;

import android.util.Pair;

import com.jalsator.data.Range;
import com.jalsator.utils.ArrayUtil;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;

public class DefaultTrackSelector extends com.google.android.exoplayer2.trackselection.DefaultTrackSelector {

    // //////////////////////
    // INITIALIZATION
    // //////////////////////
    public DefaultTrackSelector(ExoTrackSelection.Factory trackSelectionFactory) {
        super(Parameters.DEFAULT_WITHOUT_CONTEXT, trackSelectionFactory);
        m_trackSelectionFactory = trackSelectionFactory;
        // The range starts at 0 to Integer.MAX_VALUE, so every track with a known bitrate passes
        // until setBitrateRange narrows it.
        m_bitrateRange = new Range<>(0, Integer.MAX_VALUE);
    }

    private Range<Integer> m_bitrateRange;
    private final ExoTrackSelection.Factory m_trackSelectionFactory;
    private boolean m_hasSupportedTextTrack;

    /**
     * Sets a hard bitrate range for the current media source
     * @param min The minimum bitrate, this is used as a fallback as well
     * @param max The maximum bitrate allowed
     */
    public void setBitrateRange(int min, int max){

        // Only an actual change calls invalidate, which makes the player run track selection again
        // under the new bounds. Repeating the same bounds does nothing.
        if(min != m_bitrateRange.getLower() || max != m_bitrateRange.getUpper()){

            m_bitrateRange.setLower(min);
            m_bitrateRange.setUpper(max);

            invalidate();

        }

    }

    /**
     * Determines if the current content has support text/CC tracks
     * @return <code>true</code> if it supports text tracks, <code>false</code> otherwise
     */
    public boolean hasSupportedTextTrack(){
        return m_hasSupportedTextTrack;
    }

    /**
     * Resets all parameters back to defaults
     */
    public void reset(){
        // Unlike setBitrateRange, this does not call invalidate, so the restored range applies
        // only at the next selection pass.
        m_hasSupportedTextTrack = false;
        m_bitrateRange.setLower(0);
        m_bitrateRange.setUpper(Integer.MAX_VALUE);
    }

    @Override
    protected Pair<ExoTrackSelection.Definition, TextTrackScore> selectTextTrack(TrackGroupArray trackGroups, int[][] formatSupport, Parameters params, String selectedAudioLanguage) throws ExoPlaybackException {
        Pair<ExoTrackSelection.Definition, TextTrackScore> result = super.selectTextTrack(trackGroups, formatSupport, params, selectedAudioLanguage);

        // The flag is cleared on every pass, so it describes only the current track groups.
        m_hasSupportedTextTrack = false;

        if(result == null){
            for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {

                TrackGroup trackGroup = trackGroups.get(groupIndex);
                int[] trackFormatSupport = formatSupport[groupIndex];

                for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {

                    // The first supported track in group order wins, with no language or role
                    // preference applied.
                    if (isSupported(trackFormatSupport[trackIndex], false)) {

                        m_hasSupportedTextTrack = true;
                        return Pair.create(new ExoTrackSelection.Definition(trackGroups.get(groupIndex), trackIndex),
                                Assertions.checkNotNull(new TextTrackScore(trackGroup.getFormat(trackIndex), params, trackFormatSupport[trackIndex], selectedAudioLanguage)));
                    }
                }

            }
        }
        else{
            m_hasSupportedTextTrack = true;
        }

        return result;
    }

    @Override
    protected ExoTrackSelection.Definition selectVideoTrack(TrackGroupArray groups, int[][] formatSupport, int mixedMimeTypeAdaptationSupport, Parameters params, boolean enableAdaptiveTrackSelection) throws ExoPlaybackException {
        ExoTrackSelection.Definition trackSelection = super.selectVideoTrack(groups, formatSupport, mixedMimeTypeAdaptationSupport, params, enableAdaptiveTrackSelection);

        // constrain by bitrate range
        if (!params.forceLowestBitrate && enableAdaptiveTrackSelection && trackSelection != null) {
            // The block above runs only when the parent returned a selection, adaptive selection
            // is enabled and forceLowestBitrate is off. filteredTracks collects in-range indices,
            // and fallbackIndex tracks the highest bitrate seen below the minimum.
            ArrayList<Integer> filteredTracks = new ArrayList<>();

            boolean filterAvailable = false;
            Integer fallbackIndex = null;

            TrackGroup trackGroup = trackSelection.group;
            int trackCount = trackGroup.length;

            for (int trackIndex = 0; trackIndex < trackCount; ++trackIndex) {

                Format format = trackGroup.getFormat(trackIndex);

                // A track with an unknown bitrate (Format.NO_VALUE, -1) counts as below any
                // minimum of 0 or more, so it becomes a fallback candidate and is never kept. For
                // example, with range 500000..2000000 and tracks at 300000, 800000 and 2500000,
                // index 0 becomes the fallback and only 800000 is kept.
                if (format.bitrate < m_bitrateRange.getLower()) {

                    if(fallbackIndex == null)
                        fallbackIndex = trackIndex;
                    else if(trackGroup.getFormat(fallbackIndex).bitrate < format.bitrate)
                        fallbackIndex = trackIndex;

                    filterAvailable = true;

                }

                // keep formats within the range
                if(format.bitrate >= m_bitrateRange.getLower() && format.bitrate <= m_bitrateRange.getUpper()) {
                    filteredTracks.add(trackIndex);
                }
            }

            // just in case no tracks actually matched, and fallback exists, we'll use that
            if(filteredTracks.isEmpty() && filterAvailable){
                // For example, with tracks at 200000 and 400000 and a minimum of 500000, nothing
                // is in range, so only the 400000 fallback is selected.
                filteredTracks.add(fallbackIndex);
            }

            // if tracks exist
            if(filteredTracks.size() > 0) {
                // The definition is rebuilt from the whole group, so in-range tracks that the
                // parent left out are included again. Any video override is cleared and the video
                // renderer is enabled for later selections.
                trackSelection = new ExoTrackSelection.Definition(trackGroup, ArrayUtil.toPrimitive(filteredTracks));
                // Overrides on the video renderer are cleared and video is re-enabled.
                setParameters(buildUponParameters().clearSelectionOverrides(RendererIndex.VIDEO).setRendererDisabled(RendererIndex.VIDEO, false));
            }
            // disable video renderer
            else if(filterAvailable == false){
                // This is reached only when no track is in range or below the minimum, that is,
                // every track exceeds the maximum or the group is empty. The video renderer is
                // then disabled through the parameters, while the unfiltered selection is still
                // returned.
                setParameters(buildUponParameters().clearSelectionOverrides(RendererIndex.VIDEO).setRendererDisabled(RendererIndex.VIDEO, true));
            }
        }

        return trackSelection;
    }
}
