// Stand-in for the phone maker's ad SDK, an ad service that can't be had here: the reward video's playback events.
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
    void onVideoCached();

    void onVideoCompletion();

    void onVideoError(VivoAdError error);
}
