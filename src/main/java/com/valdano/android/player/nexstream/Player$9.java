/*
 * Removes the enclosing Player's caption view from the parent of videoBase, then calls
 * Player.access$7100 with null.
 */
package com.valdano.android.player.nexstream;

import android.util.Log;
import android.view.ViewGroup;

final class Player$9 implements Runnable{ private Player player;
	
	Player$9(Player player) {
	    this.player = player;
	}
	
    @Override
    public final void run() {
            // Nothing happens without a caption view; a missing parent skips only the removal, not
            // the reset.
            if (player.captionView != null) {
                    ViewGroup parent = (ViewGroup) player.videoBase.getParent();
                    if (parent != null) {
                            parent.removeView(player.captionView);
                    }
                    Player.access$7100(player, null);
                    Log.v("CVP_CvpPlayer", "captionRenderer is now null");
            }
    }

}
