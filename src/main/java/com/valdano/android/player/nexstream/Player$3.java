/*
 * Receives NexPlayer engine callbacks for the enclosing Player and turns them into changes to that
 * player's fields, runnables posted to its mHandler, and events sent through its analytics and
 * aspen posters. Completion of the open command fixes the duration, end position and
 * seekable-range mode that later onTime ticks read. Completion of the start command picks the
 * caption channel. Buffering begin and end bracket a timed window whose length is added to
 * retryCount, which is later reported as joinTime and in playhead messages. onTime drives each
 * tick: it pauses on a hidden surface, tracks whether video has dimensions, reports the playhead,
 * and counts toward a missing-caption warning.
 */
package com.valdano.android.player.nexstream;

import android.os.Build;
import android.util.Log;

import com.nexstreaming.nexplayerengine.GLRenderer;
import com.nexstreaming.nexplayerengine.NexClosedCaption;
import com.nexstreaming.nexplayerengine.NexContentInformation;
import com.nexstreaming.nexplayerengine.NexID3TagInformation;
import com.nexstreaming.nexplayerengine.NexID3TagPicture;
import com.nexstreaming.nexplayerengine.NexID3TagText;
import com.nexstreaming.nexplayerengine.NexPictureTimingInfo;
import com.nexstreaming.nexplayerengine.NexPlayer;
import com.valdano.android.PlayerError;
import com.valdano.android.commons.beans.Action;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.player.AspenEventPoster;
import com.valdano.android.player.CvpPlayer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Player$3 implements NexPlayer.IListener {
	/**
	 * Enclosing player that the callbacks read and write; it is set once by the constructor.
	 */
	final Player outerPlayer;

	Player$3(Player player) {
		this.outerPlayer = player;
	}

	/**
	 * Every completion is first passed to Player.access$7700 with its command and result. Commands
	 * 1 and 2 are the open case and 5 and 6 the start case; 8 and 19 get small follow-ups, and
	 * other codes do nothing more.
	 */
	@Override
	public final void onAsyncCmdComplete(NexPlayer player,
			int command, int result, int param1, int param2) {
		Player.access$7700(this.outerPlayer, command, result);
		switch (command) {
		case 1:
		case 2:
			Log.v("CVP_CvpPlayer", "---------------------NEXPLAYER_ASYNC_CMD_OPEN_STREAMING---------------");
			// Content info is read only when the result is zero and a videoDataBean is loaded; any
			// other combination reaches the error log and onError below.
			if (result == 0 && this.outerPlayer.videoDataBean != null) {
				// Content info key 1 becomes contentDuration. The later divisions by 1000 convert
				// it to the seconds the bean uses.
				this.outerPlayer.contentDuration = this.outerPlayer.nexPlayer.getContentInfoInt(1);
				if (this.outerPlayer.nexPlayer.getContentInfoInt(12) == 1) {
					Player.access$28000(this.outerPlayer, true);
				}
				if (this.outerPlayer.nexPlayer.getContentInfoInt(11) == 1) {
					Player.access$28400(this.outerPlayer, true);
				}
				// Without a known duration the stream is treated as live and uses the seekable range
				if (this.outerPlayer.contentDuration > 0) {
					this.outerPlayer.useSeekableRange = false;
				} else {
					this.outerPlayer.useSeekableRange = true;
				}
				// The end position starts at the full duration and is shortened only for C4
				// content whose last action ends earlier. For example, a duration of 600000 with a
				// last action ending at 540 gives contentEndPosition 540000 and
				// contentDurationActual 540.
				this.outerPlayer.contentEndPosition = this.outerPlayer.contentDuration;
				if (this.outerPlayer.videoDataBean.isC4()) {
					List<Action> actions = this.outerPlayer.videoDataBean.getActions();
					// An empty action list keeps the full duration, and only the last action in
					// the list is compared.
					if (actions.size() > 0) {
						Action action = actions.get(actions.size() - 1);
						if (action.getEndTime() * 1000 < this.outerPlayer.contentDuration) {
							this.outerPlayer.contentEndPosition = action.getEndTime() * 1000;
						}
					}
				}
				this.outerPlayer.videoDataBean.setContentDurationActual(this.outerPlayer.contentEndPosition / 1000);
				Log.d("CVP_CvpPlayer", "contentDuration====" + this.outerPlayer.contentDuration
						+ "|contentEndPosition=" + this.outerPlayer.contentEndPosition
						+ "|ontentDurationActual="
						+ this.outerPlayer.videoDataBean.getContentDurationActual());
				// The seekToPlayerPos(0) result is multiplied by 1000 before it is handed to the
				// Player$3$1 runnable posted next.
				int startOffset = this.outerPlayer.videoDataBean.seekToPlayerPos(0) * 1000;
				Log.d("CVP_CvpPlayer", new StringBuilder(
						"--------------startOffset------------").append(startOffset).toString());
				this.outerPlayer.mHandler.post(new Player$3$1(this, startOffset));
				// The break sits inside the success branch, so a successful open skips the error
				// handling that follows.
				Player.access$11500(this.outerPlayer);
				break;
			}
			Log.e("CVP_CvpPlayer", "[Error] Can't Open Content. code="
					+ NexPlayer.NexErrorCode.fromIntegerValue(result));
			onError(player, NexPlayer.NexErrorCode.fromIntegerValue(result));
			break;
		case 5:
		case 6:
			Log.v("CVP_CvpPlayer", "---------------------NEXPLAYER_ASYNC_CMD_START_STREAMING---------------");
			// A nonzero start result goes to onError and skips caption selection and the analytics
			// posts.
			if (result != 0) {
				Log.e("CVP_CvpPlayer", "onAsyncCmdComplete Start Fail : " + result);
				onError(player, NexPlayer.NexErrorCode.fromIntegerValue(result));
				break;
			}
			Log.v("CVP_CvpPlayer",
					"NEXPLAYER_ASYNC_CMD_START_STREAMING|CvpPlayer.isCaptionsEnabled()|closedCaptionTrack="
							+ String.valueOf(this.outerPlayer.closedCaptionTrack));
			// The earlier choice of caption track is matched by language against the bean's
			// tracks. The matching bean track replaces it, so that track's channel id is the one
			// given to the engine.
			boolean trackFound = false;
			if (this.outerPlayer.closedCaptionTrack != null) {
				Log.v("CVP_CvpPlayer",
						new StringBuilder(
								"NEXPLAYER_ASYNC_CMD_START_STREAMING|CvpPlayer.isCaptionsEnabled()|closedCaptionTrack=")
								.append(this.outerPlayer.closedCaptionTrack.getLang())
								.toString());
				List<ClosedCaptionTrack> closedCaptionTracks = this.outerPlayer.videoDataBean
						.getClosedCaptionTracks();
				// The first language match wins, and later tracks with the same language are
				// ignored.
				for (int trackIndex = 0; trackIndex < closedCaptionTracks.size(); trackIndex++) {
					if (closedCaptionTracks.get(trackIndex).getLang().equals(
							this.outerPlayer.closedCaptionTrack.getLang())) {
						this.outerPlayer.closedCaptionTrack = closedCaptionTracks.get(trackIndex);
						this.outerPlayer.nexPlayer
								.setCEA608CaptionChannel(this.outerPlayer.closedCaptionTrack
										.getChannelId());
						Log.v("CVP_CvpPlayer",
								new StringBuilder(
										"setting track to the player=")
										.append(this.outerPlayer.closedCaptionTrack
												.getChannelId()).toString());
						trackFound = true;
						break;
					}
				}
			}
			// When no track was chosen before, or no language matched, the default track and
			// CEA-608 channel 1 are used instead.
			if (!trackFound) {
				this.outerPlayer.closedCaptionTrack = ClosedCaptionTrack.DEFAULT_TRACK;
				this.outerPlayer.nexPlayer.setCEA608CaptionChannel(1);
			}
			if (this.outerPlayer.analyticEventPoster != null) {
				this.outerPlayer.analyticEventPoster.putEvent(4, null);
			}
			// retryCount, which onBufferingEnd grows by each measured buffering interval, is sent
			// under the joinTime key.
			Map joinTimeMap = new HashMap();
			joinTimeMap.put("joinTime", this.outerPlayer.retryCount);
			Player.access$7900(this.outerPlayer, 4, joinTimeMap);
			Player.access$14100(this.outerPlayer, 6, null);
			Player.access$27800(this.outerPlayer, 0);
			break;
		case 8:
			// Clearing isPrepared lets the next onVideoRenderCreate post its Player$3$9 runnable
			// again.
			Player.access$26600(this.outerPlayer);
			this.outerPlayer.isPrepared = false;
			break;
		case 19:
			// Command 19 resumes playback only when the render mode is 64; other modes are left as
			// they are.
			if (this.outerPlayer.nexPlayer.GetRenderMode() == 64) {
				this.outerPlayer.nexPlayer.resume();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public final void onAudioRenderCreate(NexPlayer player, int samplingRate,
			int channelNum) {
		Log.d("CVP_CvpPlayer", new StringBuilder(
				"onAudioRenderCreate called (SamplingRate:").append(samplingRate)
				.append(" ChannelNum : ").append(channelNum).toString());
	}

	@Override
	public final void onAudioRenderDelete(NexPlayer player) {
		Log.d("CVP_CvpPlayer", "mAudioTrack.release() Done");
	}

	@Override
	public final void onAudioRenderPrepared(NexPlayer player) {
	}

	@Override
	public final void onBuffering(NexPlayer player, int progress) {
		Log.d("CVP_CvpPlayer", new StringBuilder("Buffering ")
				.append(progress).append(" %").toString());
	}

	/**
	 * Opens a buffering window. onBufferingEnd needs both mediaReady and the timestamp set here to
	 * measure its length.
	 */
	@Override
	public final void onBufferingBegin(NexPlayer player) {
		Log.d("CVP_CvpPlayer", "Buffering 0 %");
		this.outerPlayer.mediaReady = true;
		this.outerPlayer.playbackTimestamp = System.currentTimeMillis();
		Player.access$20200(this.outerPlayer, 13, null);
	}

	@Override
	public final void onBufferingEnd(NexPlayer player) {
		Log.d("CVP_CvpPlayer", "Buffering 100 %");
		// Both checks skip an end that has no matching begin, and clearing the fields afterwards
		// makes each begin count once. For example, a begin at 10000 ms and an end at 12500 ms add
		// 2500 to retryCount.
		if ((this.outerPlayer.mediaReady)
				&& (this.outerPlayer.playbackTimestamp > 0L)) {
			long bufferingTime = System.currentTimeMillis()
					- this.outerPlayer.playbackTimestamp;
			this.outerPlayer.retryCount += bufferingTime;
			this.outerPlayer.mediaReady = false;
			this.outerPlayer.playbackTimestamp = 0L;
			Player.access$25800(this.outerPlayer, 14, null);
		}
		// Each buffering end reapplies sizing from displayMode: 0 keeps the original size, 1 fits
		// the aspect, and any other value fills.
		if (this.outerPlayer.displayMode == 0) {
			this.outerPlayer.resizeToOriginal();
		} else if (this.outerPlayer.displayMode == 1) {
			this.outerPlayer.resizeToAspectFit();
		} else {
			this.outerPlayer.resizeToAspectFill();
		}
	}

	/**
	 * The player is stopped only when the engine reports state 3; in other states this timeout
	 * only logs.
	 */
	@Override
	public final void onDataInactivityTimeOut(NexPlayer player) {
		Log.d("CVP_CvpPlayer", "onDataInactivityTimeOut");
		if (player.getState() == 3)
			player.stop();
	}

	/**
	 * The downloader callbacks below only write to the log and change no player state.
	 */
	@Override
	public final void onDownloaderAsyncCmdComplete(NexPlayer player,
			int command, int result, int param) {
		Log.d("CVP_CvpPlayer",
				"onDownloaderAsyncCmdComplete");
	}

	@Override
	public final void onDownloaderError(NexPlayer player, int message,
			int param1) {
		Log.d("CVP_CvpPlayer",
				"onDownloaderError MSG : " + message + " param1 : "
						+ param1);
	}

	@Override
	public final void onDownloaderEventBegin(NexPlayer player,
			int param1, int param2) {
		Log.d("CVP_CvpPlayer",
				"onDownloaderEventComplete ");
	}

	@Override
	public final void onDownloaderEventComplete(NexPlayer player,
			int param1) {
		Log.d("CVP_CvpPlayer",
				"onDownloaderEventComplete ");
	}

	@Override
	public final void onDownloaderEventProgress(NexPlayer player,
			int now, int elapsedTime, long receivedSize, long totalSize) {
		Log.d("CVP_CvpPlayer",
				"onDownloaderEventProgress  now : " + now
						+ " Elapsed Time : " + elapsedTime + " ReceivedSize : "
						+ receivedSize + " TotalSize : " + totalSize);
	}

	@Override
	public final void onDownloaderEventState(NexPlayer player,
			int param1, int state) {
		Log.d("CVP_CvpPlayer",
				"onDownloaderEventState  [p1 : " + param1 + "]  [State : "
						+ state + "]");
	}

	/**
	 * Reaching the end hands off to stopPlayer on whatever thread the engine calls from, and that
	 * thread's name is logged.
	 */
	@Override
	public final void onEndOfContent(NexPlayer player) {
		Log.d("CVP_CvpPlayer",
				"onEndOfContent|thread-name:"
						+ Thread.currentThread().getName());
		this.outerPlayer.stopPlayer();
	}

	/**
	 * Handles engine errors and the failed open and start results that onAsyncCmdComplete
	 * forwards. A null code is logged as unknown but still goes through the same mapping and
	 * reporting.
	 */
	@Override
	public final void onError(NexPlayer player,
			NexPlayer.NexErrorCode errorCode) {
		if (errorCode == null) {
			Log.e("CVP_CvpPlayer", "onError: Unknown");
		} else {
			Log.e("CVP_CvpPlayer", new StringBuilder(
					"onError: 0x").append(
					Integer.toHexString(errorCode.getIntegerCode()))
					.append(" (").append(errorCode.getCategory())
					.append("/").append(errorCode.name()).append(")")
					.toString());
		}
		// Player.access$6800 maps the engine code to a PlayerError. Its message is posted with
		// code 100, the same code the analytics poster receives next, and the UI follow-up runs
		// later as Player$3$3 on mHandler.
		PlayerError playerError = Player.access$6800(this.outerPlayer,
				errorCode);
		Player.access$26300(this.outerPlayer, 100, this.outerPlayer
				.obtainErrorMessage(playerError,
						playerError.toString()));
		if (this.outerPlayer.analyticEventPoster != null) {
			this.outerPlayer.analyticEventPoster.putEvent(100, null);
		}
		this.outerPlayer.mHandler.post(new Player$3$3(this));
	}

	@Override
	public final void onHTTPRequest(NexPlayer player, String request) {
	}

	@Override
	public final void onHTTPResponse(NexPlayer player, String response) {
	}

	@Override
	public final String onModifyHttpRequest(NexPlayer player,
			int param, Object input) {
		return null;
	}

	/**
	 * Same state 3 guard as onDataInactivityTimeOut.
	 */
	@Override
	public final void onPauseSupervisionTimeOut(NexPlayer player) {
		Log.d("CVP_CvpPlayer", "onPauseSupervisionTimeOut");
		if (player.getState() == 3)
			player.stop();
	}

	/**
	 * Only entries whose full-timestamp flag is set are logged. Any exception while reading the
	 * array, including from a null array, is caught and logged so it does not leave the callback.
	 */
	@Override
	public final void onPictureTimingInfo(NexPlayer player,
			NexPictureTimingInfo[] timingInfos) {
		try {
			for (int i = 0; i < timingInfos.length; i++) {
				if (timingInfos[i].mFullTimestampFlag > 0) {
					Log.d("CVP_CvpPlayer",
							"onPictureTimingInfo[" + i + "]   "
									+ timingInfos[i].mHours + " : "
									+ timingInfos[i].mMinutes
									+ " : "
									+ timingInfos[i].mSeconds);
				}
			}
		} catch (Exception e) {
			Log.d("CVP_CvpPlayer",
					"onPictureTimingInfo", e);
		}
	}

	@Override
	public final void onProgramTime(NexPlayer player,
			String programTime, int offset) {
		Log.d("CVP_CvpPlayer",
				"onProgramTime called : " + programTime + ", int: " + offset);
	}

	/**
	 * Same state 3 guard as onDataInactivityTimeOut.
	 */
	@Override
	public final void onRTSPCommandTimeOut(NexPlayer player) {
		Log.d("CVP_CvpPlayer", "onRTSPCommandTimeOut");
		if (player.getState() == 3)
			player.stop();
	}

	@Override
	public final void onRecording(NexPlayer player, int recordingTime,
			int recordingSize) {
	}

	@Override
	public final void onRecordingEnd(NexPlayer player, int result) {
	}

	@Override
	public final void onRecordingErr(NexPlayer player, int error) {
	}

	@Override
	public final void onSignalStatusChanged(NexPlayer player,
			int previousStatus, int newStatus) {
	}

	@Override
	public final void onStartAudioTask(NexPlayer player) {
		Log.d("CVP_CvpPlayer", "onStartAudioTask");
	}

	@Override
	public final void onStartVideoTask(NexPlayer player) {
		Log.d("CVP_CvpPlayer", "onStartVideoTask");
	}

	/**
	 * State changes are only logged here; state-dependent work happens in the timeout callbacks
	 * and onVideoRenderCreate.
	 */
	@Override
	public final void onStateChanged(NexPlayer player, int previousState,
			int newState) {
		Log.d("CVP_CvpPlayer", new StringBuilder(
				"onStateChanged called (").append(previousState).append("->")
				.append(newState).append(")").toString());
	}

	/**
	 * Each status message overwrites lastErrorCode, and message 9 also calls Player.access$8400.
	 */
	@Override
	public final void onStatusReport(NexPlayer player, int message,
			int param1) {
		Log.d("CVP_CvpPlayer", new StringBuilder(
				"onStatusReport  msg:").append(message)
				.append("  param1:").append(param1).toString());
		this.outerPlayer.lastErrorCode = message;
		if (this.outerPlayer.lastErrorCode == 9)
			Player.access$8400(this.outerPlayer);
	}

	@Override
	public final void onTextRenderInit(NexPlayer player, int numTracks) {
	}

	/**
	 * Text types 0 and 1 are dropped before anything else. Any other caption type counts as
	 * captions present in the stream.
	 */
	@Override
	public final void onTextRenderRender(NexPlayer player,
			int trackIndex, NexClosedCaption caption) {
		if ((caption.getTextType() == 1)
				|| (caption.getTextType() == 0)) {
			return;
		}
		// ccExistInStream is the flag onTime checks before counting toward its missing-caption
		// warning, and access$30900 is called only while it is false.
		if (!this.outerPlayer.ccExistInStream) {
			Player.access$30900(this.outerPlayer, true);
		}
		if (this.outerPlayer.videoDataBean != null) {
			// When the bean lists no caption tracks, the default track is selected and added to
			// the bean. A CC_IN_STREAM_NOT_IN_XML_ERROR is posted, and then the selected track's
			// id, language, channel and label are posted.
			if (this.outerPlayer.videoDataBean.getClosedCaptionTracks().size() == 0) {
				this.outerPlayer.closedCaptionTrack = ClosedCaptionTrack.DEFAULT_TRACK;
				this.outerPlayer.videoDataBean
						.addClosedCaptionTrack(ClosedCaptionTrack.DEFAULT_TRACK);
				Player.access$29000(this.outerPlayer, 15, null);
				AspenEventPoster aspenEventPoster = this.outerPlayer.aspenEventPoster;
				String listenerId = Integer.toString(hashCode());
				PlayerError ccError = new PlayerError(
						PlayerError.ErrorType.CC_IN_STREAM_NOT_IN_XML_ERROR);
				this.outerPlayer.videoDataBean.getVideoId();
				aspenEventPoster.postError(listenerId, ccError);
				this.outerPlayer.aspenEventPoster.postClosedCaptionTrack(
						this.outerPlayer.videoDataBean.getVideoId(),
						this.outerPlayer.closedCaptionTrack.getChannelId(),
						this.outerPlayer.closedCaptionTrack.getLang(),
						this.outerPlayer.closedCaptionTrack.getChannel(),
						this.outerPlayer.closedCaptionTrack.getLabel());
			}
		}
		// With captions enabled, the caption is handed to Player$3$10 for display. Otherwise
		// Player$3$2 is posted, so each caption that gets this far posts exactly one runnable.
		if (CvpPlayer.isCaptionsEnabled()) {
			this.outerPlayer.mHandler.post(new Player$3$10(this, caption));
			return;
		}
		this.outerPlayer.mHandler.post(new Player$3$2(this));
	}

	/**
	 * Runs once per engine time tick. currentTime is stored as currentPosition and divided by 1000
	 * to get seconds for the bean.
	 */
	@Override
	public final void onTime(NexPlayer player, int currentTime) {
		// A hidden surface pauses the engine and skips all other work for the tick, including the
		// playhead report.
		if (!this.outerPlayer.mSurfaceView.isShown()) {
			Log.v("CVP_CvpPlayer",
					"streaming started....but in activity is pause...so pauing the player");
			this.outerPlayer.nexPlayer.pause();
			return;
		}
		if (this.outerPlayer.videoDataBean == null) {
			return;
		}
		NexContentInformation contentInfo = player
				.getContentInfo();
		// Zero video width and height on a surface wider than 10 turn hasCaptionData on, and known
		// dimensions turn it off. Each change calls Player.access$26600 once and posts 19 or 20,
		// so repeated ticks in the same state post nothing.
		if ((contentInfo != null)
				&& (contentInfo.mVideoHeight == 0)
				&& (contentInfo.mVideoWidth == 0)
				&& (this.outerPlayer.surfaceWidth > 10)) {
			if (!this.outerPlayer.hasCaptionData) {
				this.outerPlayer.hasCaptionData = true;
				Player.access$26600(this.outerPlayer);
				Player.access$26700(this.outerPlayer, 19, null);
			}
		} else {
			if (this.outerPlayer.hasCaptionData) {
				this.outerPlayer.hasCaptionData = false;
				Player.access$26600(this.outerPlayer);
				Player.access$27000(this.outerPlayer, 20, null);
			}
		}
		// If any of these four flags is off its usual value, customSizing, autoBitrate and
		// captionsVisible are reset and access$8100(false) runs. An error message built from
		// pendingMediaUrl is then posted with code 100, and the tick ends before the position is
		// updated.
		if ((this.outerPlayer.customSizing)
				|| (!this.outerPlayer.autoBitrate)
				|| (!this.outerPlayer.captionsVisible)
				|| (this.outerPlayer.bitrateSwitchPending)) {
			this.outerPlayer.customSizing = false;
			this.outerPlayer.autoBitrate = true;
			this.outerPlayer.captionsVisible = true;
			Player.access$8100(this.outerPlayer, false);
			Player.access$27400(this.outerPlayer, 100, this.outerPlayer
					.obtainErrorMessage(this.outerPlayer.getAmrPlayerError(
							this.outerPlayer.pendingMediaUrl,
							this.outerPlayer.pendingMediaUrl),
							this.outerPlayer.pendingMediaUrl));

			this.outerPlayer.mHandler.post(new Player$3$4(this));
			return;
		}
		// cueActive is handled once: it is cleared, Player$3$5 is posted, an error message with
		// code 100 is sent, and the tick ends.
		if (this.outerPlayer.cueActive) {
			this.outerPlayer.cueActive = false;
			this.outerPlayer.mHandler.post(new Player$3$5(this));

			Player.access$27900(this.outerPlayer, 100,
					this.outerPlayer.obtainErrorMessage(this.outerPlayer
							.getAmrPlayerError(
									this.outerPlayer.pendingMediaUrl,
									this.outerPlayer.pendingMediaUrl),
							this.outerPlayer.pendingMediaUrl));

			return;
		}
		// currentPosition is updated before monitorMidroll runs and before the conversions to
		// seconds below.
		this.outerPlayer.currentPosition = currentTime;
		this.outerPlayer.monitorMidroll();

		// Millisecond positions are divided by 1000 and mapped through playerPosToSeek. For
		// example, currentTime 45500 gives 45 before mapping, because integer division truncates.
		int playheadSeconds = this.outerPlayer.videoDataBean
				.playerPosToSeek(this.outerPlayer.currentPosition / 1000);
		int bufferedSeconds = this.outerPlayer.videoDataBean.playerPosToSeek(player
				.getBufferStatus() / 1000);
		int contentDurationActual = this.outerPlayer.videoDataBean.getContentDurationActual();
		// The reported range defaults to 0 through contentDurationActual. For streams opened
		// without a duration, the engine's seekable range divided by 1000 replaces it, unless the
		// engine returns null.
		int rangeStart = 0;
		int rangeEnd = contentDurationActual;
		if (this.outerPlayer.useSeekableRange) {
			long[] seekableRange = this.outerPlayer.nexPlayer.getSeekableRangeInfo();
			if (seekableRange != null) {
				rangeStart = (int) (seekableRange[0] / 1000L);
				rangeEnd = (int) (seekableRange[1] / 1000L);
			}
		}
		// A playhead report needs a positive mapped position and, for C3 content, a position
		// outside an ad. initialPosition counts the reports sent.
		if ((playheadSeconds > 0)
				&& (((!this.outerPlayer.videoDataBean.isC3()) || (!this.outerPlayer
						.isInAdPosition(this.outerPlayer.currentPosition / 1000))))) {
			this.outerPlayer.initialPosition += 1;
			Map playHeadMessage = this.outerPlayer.obtainPlayHeadMessage(playheadSeconds,
					bufferedSeconds, contentDurationActual, rangeStart, rangeEnd,
					this.outerPlayer.initialPosition,
					this.outerPlayer.retryCount);
			playHeadMessage.put("qos", this.outerPlayer
					.getPlaybackStats());
			if (this.outerPlayer.analyticEventPoster != null) {
				this.outerPlayer.analyticEventPoster.putEvent(9,
						playHeadMessage);
			}
			Player.access$28300(this.outerPlayer, 9, playHeadMessage);

		}
		// The missing-caption check ends here when the bean has no tracks, the warning was already
		// sent, or captions were seen in the stream.
		if ((this.outerPlayer.videoDataBean
				.getClosedCaptionTracks().size() <= 0)
				|| (this.outerPlayer.noCcDataWarningSent)
				|| (this.outerPlayer.ccExistInStream)) {
			return;
		}
		// ccTimerCount grows by one on each tick that reaches this point. Once it reaches
		// getCcWarningTimeOut, an error is posted whose type depends on whether captions are
		// enabled; with a timeout of 30 it fires on the 30th such tick.
		this.outerPlayer.ccTimerCount += 1;
		if (this.outerPlayer.ccTimerCount < this.outerPlayer.videoDataBean
				.getCcWarningTimeOut()) {
			return;
		}
		if (CvpPlayer.isCaptionsEnabled()) {
			AspenEventPoster aspenEventPoster = this.outerPlayer.aspenEventPoster;
			String listenerId = Integer.toString(hashCode());
			PlayerError ccError = new PlayerError(
					PlayerError.ErrorType.CC_IN_XML_NOT_IN_STREAM_CC_ON_ERROR);
			this.outerPlayer.videoDataBean.getVideoId();
			aspenEventPoster.postError(listenerId, ccError);
		} else {
			AspenEventPoster aspenEventPoster = this.outerPlayer.aspenEventPoster;
			String listenerId = Integer.toString(hashCode());
			PlayerError ccError = new PlayerError(
					PlayerError.ErrorType.CC_IN_XML_NOT_IN_STREAM_CC_OFF_ERROR);
			this.outerPlayer.videoDataBean.getVideoId();
			aspenEventPoster.postError(listenerId, ccError);
		}
		// Both branches post exactly one error before this call; noCcDataWarningSent, checked
		// above, is what stops further warnings.
		Player.access$30300(this.outerPlayer, true);
	}

	@Override
	public final void onTimeshift(NexPlayer player, int currentTime,
			int totalTime) {
		Log.d("CVP_CvpPlayer",
				"onTimeshift called curTime: " + currentTime + ", TotalTime: "
						+ totalTime);
	}

	@Override
	public final void onTimeshiftErr(NexPlayer player, int error) {
		Log.d("CVP_CvpPlayer",
				"onTimeshiftErr called " + error);
	}

	@Override
	public final void onVideoRenderCapture(NexPlayer player,
			int width, int height, int pixelByteSize, Object bitmap) {
		Log.d("CVP_CvpPlayer",
				"onVideoRenderCapture called");
	}

	/**
	 * Waits for a drawing surface, then either reports a load error or marks playback as started.
	 * The wait polls every 100 ms up to 10 times, about one second, and blocks the calling thread
	 * while it makes the view visible and raises it.
	 */
	@Override
	public final void onVideoRenderCreate(NexPlayer player,
			int width, int height, Object rgbBuffer) {
		Log.d("CVP_CvpPlayer", new StringBuilder(
				"----------------onVideoRenderCreate called (width:").append(
				width).append(" height : ").append(height)
				.append(")").append("|mInitGLRenderer=")
				.append(this.outerPlayer.surfaceSized).toString());
		// The video size is stored before the wait, so it is recorded even if no surface ever
		// appears.
		int renderMode = this.outerPlayer.nexPlayer.GetRenderMode();
		this.outerPlayer.mVideoWidth = width;
		this.outerPlayer.mVideoHeight = height;
		int retries = 10;
		// Render mode 32 and the single model name matched here wait for surfaceSized. Other cases
		// wait for surfaceAvailable and then bind the surface holder to the engine, even if the
		// wait ran out.
		if (renderMode != 32 && !Build.MODEL.equalsIgnoreCase("kindle fire")) {
			try {
				while ((!this.outerPlayer.surfaceAvailable) && (retries > 0)) {
					Log.d("CVP_CvpPlayer",
							"WAIT for surface creation!");
					this.outerPlayer.mSurfaceView.setVisibility(0);
					this.outerPlayer.mSurfaceView.bringToFront();
					Thread.sleep(100L);
					retries--;
				}
				this.outerPlayer.nexPlayer.setDisplay(
						this.outerPlayer.surfaceHolder, 0);
			} catch (InterruptedException e) {
				Log.e("CVP_CvpPlayer",
						"ERROR THREAD! VideoRenderCreate.", e);
			}
		} else {
			try {
				while ((!this.outerPlayer.surfaceSized) && (retries > 0)) {
					Log.d("CVP_CvpPlayer",
							"WAIT for GLRenderer Initialization!");
					this.outerPlayer.mSurfaceView.setVisibility(0);
					this.outerPlayer.mSurfaceView.bringToFront();
					Thread.sleep(100L);
					retries--;
				}
			} catch (InterruptedException e) {
				Log.e("CVP_CvpPlayer",
						"ERROR THREAD! VideoRenderCreate.", e);
			}
		}
		// Failure needs both flags to be false, so either kind of readiness lets playback continue
		// even when the flag being waited for timed out.
		if ((!this.outerPlayer.surfaceSized) && (!this.outerPlayer.surfaceAvailable)) {
			Player.access$28700(this.outerPlayer, 100,
					this.outerPlayer.obtainErrorMessage(
							new PlayerError(PlayerError.ErrorType.CONTENT_ENTRY_LOAD_ERROR),
							"No video surface to render"));
			this.outerPlayer.mHandler.post(new Player$3$8(this));
		} else {
			// isPrepared limits Player$3$9 to one post per preparation; onVideoRenderPrepared and
			// command 8 clear it.
			if (!this.outerPlayer.isPrepared) {
				this.outerPlayer.isPrepared = true;
				this.outerPlayer.mHandler.post(new Player$3$9(this));
			}
			if (renderMode == 2) {
				this.outerPlayer.nexPlayer.setRenderOption(0);
			}
			this.outerPlayer.playStarted = true;
			this.outerPlayer.requestWakeMode();

			// The ad context is told start when the engine state is 1 and resume for any other
			// state.
			if (this.outerPlayer.adContext != null) {
				if (this.outerPlayer.nexPlayer.getState() == 1)
					this.outerPlayer.adContext
							.setActivityState(this.outerPlayer.adContext
									.getConstants().ACTIVITY_STATE_START());
				else {
					this.outerPlayer.adContext
							.setActivityState(this.outerPlayer.adContext
									.getConstants().ACTIVITY_STATE_RESUME());
				}
			}
		}
	}

	/**
	 * Undoes what onVideoRenderCreate set: playStarted is cleared, the wake mode is released, and
	 * the ad context is stopped.
	 */
	@Override
	public final void onVideoRenderDelete(NexPlayer player) {
		Log.d("CVP_CvpPlayer",
				"onVideoRenderDelete called");
		outerPlayer.playStarted = false;
		outerPlayer.releaseWakeMode(outerPlayer.activity);
		if (outerPlayer.adContext != null)
			outerPlayer.adContext.setActivityState(outerPlayer.adContext
					.getConstants().ACTIVITY_STATE_STOP());
	}

	/**
	 * Render mode 32 sets the static USE_OPEN_GL, which onVideoRenderRender reads on every frame.
	 * Because it is static, all Player instances share it. The view setup for each path is posted
	 * as Player$3$6 or Player$3$7.
	 */
	@Override
	public final void onVideoRenderPrepared(NexPlayer player) {
		outerPlayer.isPrepared = false;

		if (outerPlayer.nexPlayer.GetRenderMode() == 32) {
			Player.USE_OPEN_GL = true;
			outerPlayer.mHandler.post(new Player$3$6(this));
		} else {
			Player.USE_OPEN_GL = false;
			outerPlayer.mHandler.post(new Player$3$7(this));
		}

		outerPlayer.playStarted = true;
	}

	@Override
	public final void onVideoRenderRender(NexPlayer player) {
		// A frame render is requested only on the OpenGL path; when USE_OPEN_GL is false, this
		// callback does nothing.
		if (Player.USE_OPEN_GL)
			((GLRenderer) outerPlayer.mSurfaceView).requestRender();
	}

	@Override
	public final void onTimedMetaRenderRender(NexPlayer player,
			NexID3TagInformation id3Info) {
		NexID3TagText title = id3Info.getTitle();
		if (title != null) {
			id3Info.setTitle(title);
		}
		NexID3TagText album = id3Info.getAlbum();
		if (album != null) {
			id3Info.setAlbum(album);
		}
		NexID3TagText artist = id3Info.getArtist();
		if (artist != null) {
			id3Info.setArtist(artist);
		}
		NexID3TagText date = id3Info.getDate();
		if (date != null) {
			id3Info.setDate(date);
		}
		NexID3TagText sessionInfo = id3Info.getSessionInfo();
		if (sessionInfo != null) {
			id3Info.setSessionInfo(sessionInfo);
		}
		NexID3TagText trackNumber = id3Info.getTrackNumber();
		if (trackNumber != null) {
			id3Info.setTrackNumber(trackNumber);
		}
		NexID3TagText year = id3Info.getYear();
		if (year != null) {
			id3Info.setYear(year);
		}
		NexID3TagText lyric = id3Info.getLyric();
		if (lyric != null) {
			id3Info.setLyric(lyric);
		}
		NexID3TagPicture picture = id3Info.getPicture();
		if (picture != null) {
			id3Info.setPicture(picture);
		}
	}

}
