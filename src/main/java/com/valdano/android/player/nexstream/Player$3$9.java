/*
 * Positions the decoded video inside the view and keeps the caption area aligned with it. Render
 * mode 64 hands the work to hwRendererDisplayedScreenChanged. Otherwise, displayMode 0 centres the
 * video at its requested or native size, and any other mode scales it to the view. The resulting
 * rectangle goes to both the engine and the caption layout, and a GL renderer is asked to redraw.
 */
package com.valdano.android.player.nexstream;

import android.util.Log;

import com.nexstreaming.nexplayerengine.GLRenderer;

final class Player$3$9 implements Runnable {
   private Player$3 owner;

   Player$3$9(Player$3 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      if (this.owner.player.nexPlayer.GetRenderMode() == 64) {
         this.owner.player.hwRendererDisplayedScreenChanged();
      } else {
         int height;
         int width;
         int top;
         int left;
         if (this.owner.player.displayMode == 0) {
            // Use the requested video size if set, otherwise the native one, centred in the view
            if (this.owner.player.uVideoHeight > 0) {
               height = this.owner.player.uVideoHeight;
            } else {
               height = this.owner.player.mVideoHeight;
            }

            if (this.owner.player.uVideoWidth > 0) {
               width = this.owner.player.uVideoWidth;
            } else {
               width = this.owner.player.mVideoWidth;
            }

            // Example: a 1280x720 view with a 640x360 video and no requested size gives top 180
            // and left 320; a video larger than the view gives negative offsets.
            top = (this.owner.player.screenHeight - height) / 2;
            left = (this.owner.player.screenWidth - width) / 2;
            this.owner.player.nexPlayer.setOutputPos(left, top, width, height);
            this.owner.player.setCaptionRenderArea(left, top, width, height);
            // The cast assumes mSurfaceView is a GLRenderer whenever useGLRenderer is set.
            if (Player.useGLRenderer) {
               ((GLRenderer)this.owner.player.mSurfaceView).requestRender();
            }

            Log.d("CVP_CvpPlayer", "onVideoRenderCreate|left=" + left + "|top=" + top + '|' + "width=" + this.owner.player.mVideoWidth + '|' + "height=" + this.owner.player.mVideoHeight);
         } else {
            // Fit the video into the view; display mode 2 fills a landscape view instead
            float fitScale = Math.min((float)this.owner.player.screenWidth / (float)this.owner.player.mVideoWidth, (float)this.owner.player.screenHeight / (float)this.owner.player.mVideoHeight);
            float scale = fitScale;
            if (this.owner.player.displayMode == 2) {
               scale = fitScale;
               // Example: a 640x480 video in a 1280x720 view fits at min(2, 1.5)=1.5, giving
               // 960x720 at left 160 and top 0. In mode 2 the landscape view uses the max, 2,
               // giving 1280x960 at top -120, so the video is cropped.
               if (this.owner.player.screenWidth > this.owner.player.screenHeight) {
                  scale = Math.max((float)this.owner.player.screenWidth / (float)this.owner.player.mVideoWidth, (float)this.owner.player.screenHeight / (float)this.owner.player.mVideoHeight);
               }
            }

            // Casting to int truncates, so the size can end up a pixel short of the view.
            width = (int)((float)this.owner.player.mVideoWidth * scale);
            height = (int)((float)this.owner.player.mVideoHeight * scale);
            top = (this.owner.player.screenHeight - height) / 2;
            left = (this.owner.player.screenWidth - width) / 2;
            this.owner.player.nexPlayer.setOutputPos(left, top, width, height);
            this.owner.player.setCaptionRenderArea(left, top, width, height);
            if (Player.useGLRenderer) {
               ((GLRenderer)this.owner.player.mSurfaceView).requestRender();
            }

            Log.d("CVP_CvpPlayer", "onVideoRenderCreate|left=" + left + "|top=" + top + '|' + "width=" + width + '|' + "height=" + height);
         }

      }
   }
}
