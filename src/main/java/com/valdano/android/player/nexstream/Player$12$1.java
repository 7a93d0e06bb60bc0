/*
 * Posted to the player's handler when the reporter turns inactive, this task resumes playback on
 * the handler's thread.
 */
package com.valdano.android.player.nexstream;

final class Player$12$1 implements Runnable {
   private Player$12 owner;

   Player$12$1(Player$12 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.player.resume();
   }
}
