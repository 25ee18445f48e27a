// Stand-in for the Tencent Cloud TTS SDK's failure (com.tencent.qcloudtts.exception.TtsException): a local
// VoiceErrorCode or the server's error code and message.
package com.tencent.qcloudtts.exception;

import com.tencent.qcloudtts.VoiceErrorCode;

public class TtsException extends Exception {
    private final String errCode;

    public TtsException(VoiceErrorCode code) {
        this(String.valueOf(code.getCode()), code.getMessage());
    }

    public TtsException(String errCode, String errMsg) {
        super(errCode + ": " + errMsg);
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }
}
