// Stand-in for the Tencent Cloud TTS SDK's error codes (com.tencent.qcloudtts.VoiceErrorCode) that the app's
// RealtimeTtsController raises.
package com.tencent.qcloudtts;

public enum VoiceErrorCode {
    TTS_ERROR_CODE_TTS_NOT_INITIALIZED(-1, "TTS is not initialized"),
    TTS_ERROR_CODE_NETWORK_FAIL(-2, "Network failure"),
    TTS_ERROR_CODE_DECODE_FAIL(-3, "Could not decode the server reply"),
    TTS_ERROR_CODE_PLAY_ERROR(-4, "Playback failed"),
    TTS_ERROR_CODE_UNKNOWN_ERROR(-5, "Unknown error");

    private final int code;
    private final String message;

    VoiceErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
