// Stand-in for the Tencent Cloud TTS SDK's account and voice settings (com.tencent.utils.UserConfig).
package com.tencent.utils;

import android.text.TextUtils;

public class UserConfig {
    private Long appId;
    private String secretId;
    private String secretKey;
    private long projectId;
    private int language;
    private int speed;
    private int voiceType;
    private int volume;

    /** Usable once the app id and both secrets are set. */
    public boolean isValid() {
        return appId != null && !TextUtils.isEmpty(secretId) && !TextUtils.isEmpty(secretKey);
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getSecretId() {
        return secretId;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
