// Stand-in for LinkVisual's decoder choice.
package com.aliyun.iotx.linkvisual.media.player.bean;

public enum LVDecoderStrategy {
    LV_DECODER_STRATEGY_HARDWARE_FIRST, LV_DECODER_STRATEGY_FORCE_SOFT;

    public int getValue() {
        return ordinal();
    }
}
