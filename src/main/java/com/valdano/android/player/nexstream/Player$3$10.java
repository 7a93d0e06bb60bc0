/*
 * Shows one closed caption on the player's caption view, making the view visible first if it is
 * hidden.
 */
package com.valdano.android.player.nexstream;

import com.nexstreaming.nexplayerengine.NexClosedCaption;

final class Player$3$10 implements Runnable {
   private Player$3 owner;
   private NexClosedCaption caption;

   Player$3$10(Player$3 owner, NexClosedCaption caption) {
      this.owner = owner;
      this.caption = caption;
   }

   @Override
   public final void run() {
      // Nothing happens when there is no caption view; invalidate forces a redraw with the new
      // caption.
      if (this.owner.player.captionView != null) {
         if (!this.owner.player.captionView.isShown()) {
            this.owner.player.captionView.setVisibility(0);
         }

         this.owner.player.captionView.setCaption(this.caption);
         this.owner.player.captionView.invalidate();
      }

   }
}
