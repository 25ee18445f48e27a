// Stand-in for the Tencent Cloud TTS SDK's "not initialized" failure (com.tencent.qcloudtts.exception).
package com.tencent.qcloudtts.exception;

import com.tencent.qcloudtts.VoiceErrorCode;

public class TtsNotInitializedException extends TtsException {
    public TtsNotInitializedException(VoiceErrorCode code) {
        super(code);
    }
}
