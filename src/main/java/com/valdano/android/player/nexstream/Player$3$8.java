/*
 * In engine states 3 and 4 this task hides captions, stops the engine and calls the player's
 * downloadContent; in every other state it closes the engine.
 */
package com.valdano.android.player.nexstream;

final class Player$3$8 implements Runnable {
   private Player$3 owner;

   Player$3$8(Player$3 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      int state = this.owner.player.nexPlayer.getState();
      if (state != 3 && state != 4) {
         this.owner.player.nexPlayer.close();
      } else {
         // This path expects captionView to be set, because it is used without a check.
         this.owner.player.captionView.setVisibility(8);
         this.owner.player.nexPlayer.stop();
         this.owner.player.downloadContent();
      }

   }
}
