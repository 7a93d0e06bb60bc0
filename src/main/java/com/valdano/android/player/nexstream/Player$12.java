/*
 * Receives reporter events and writes their flags straight into the shared player fields. Every
 * event except an inactive state change also stores the given URL in pendingMediaUrl.
 */
package com.valdano.android.player.nexstream;

import com.valdano.android.arm.ArmReporter;

final class Player$12 implements ArmReporter {
   final Player player;

   Player$12(Player player) {
      this.player = player;
   }

   @Override
   public final void onStateChanged(boolean active, String url) {
      // Activation also marks the surface as available; the URL is only stored, and nothing is
      // started here.
      if (active) {
         this.player.surfaceAvailable = true;
         this.player.cueActive = true;
         this.player.pendingMediaUrl = url;
      } else {
         // The flag is cleared before resume is posted, and resume then runs on the handler rather
         // than on the reporter's thread.
         this.player.cueActive = false;
         this.player.mHandler.post(new Player$12$1(this));
      }

   }

   @Override
   public final void onCaptionsOff(String url) {
      this.player.captionsVisible = false;
      this.player.pendingMediaUrl = url;
   }

   @Override
   public final void onAutoBitrateOff(String url) {
      this.player.autoBitrate = false;
      this.player.pendingMediaUrl = url;
   }

   @Override
   public final void onCustomSizingOn(String url) {
      this.player.customSizing = true;
      this.player.pendingMediaUrl = url;
   }
}
