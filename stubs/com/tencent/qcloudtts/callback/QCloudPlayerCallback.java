// Stand-in for the Tencent Cloud TTS SDK's playback callback (com.tencent.qcloudtts.callback), called by the
// QCloudTTSPlayer stand-in when speech starts, ends, or is stopped.
package com.tencent.qcloudtts.callback;

public interface QCloudPlayerCallback {
    void onTTSPlayStart();

    void onTTSPlayEnd();

    void onTTSPlayStop();
}
