/*
 * Makes sure the player's video view is a GLRenderer bound to the engine, then shows it; an
 * existing GLRenderer is reused as it is.
 */
package com.valdano.android.player.nexstream;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nexstreaming.nexplayerengine.GLRenderer;

final class Player$3$6 implements Runnable {
   private Player$3 owner;

   Player$3$6(Player$3 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      // Swap the current surface for a GL renderer if one is not already in place
      if (!(this.owner.player.mSurfaceView instanceof GLRenderer)) {
         ((ViewGroup)this.owner.player.mSurfaceView.getParent()).removeView(this.owner.player.mSurfaceView);
         // The field is replaced before the view joins the layout, so later code that casts
         // mSurfaceView to GLRenderer finds the new renderer.
         this.owner.player.mSurfaceView = new GLRenderer(this.owner.player.activity, this.owner.player.nexPlayer, this.owner.player.glRendererListener, Player.COLOR_DEPTH);
         ((GLRenderer)this.owner.player.mSurfaceView).mReInitRenderer = true;
         ((GLRenderer)this.owner.player.mSurfaceView).requestRender();
         // The values -1, -1 and 17 mean MATCH_PARENT for both sides with CENTER gravity, so the
         // renderer fills videoBase.
         this.owner.player.videoBase.addView(this.owner.player.mSurfaceView, new FrameLayout.LayoutParams(-1, -1, 17));
      }

      // This runs on both paths, so a reused renderer that was hidden earlier becomes visible
      // again.
      this.owner.player.mSurfaceView.setVisibility(0);
   }
}
