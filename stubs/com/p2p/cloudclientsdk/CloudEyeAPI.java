// Stand-in for the P2P cloud SDK's CloudEyeAPI (com.p2p.cloudclientsdk, native library): only the G.711 model
// the talk/playback audio code shares and the success result code that the app reads.
package com.p2p.cloudclientsdk;

public class CloudEyeAPI {
    public static final int CLOUDEYE_RESULTCODE_SUCC = 0;

    /** G.711 model used by the talk encoder: 1 A-law, 2 mu-law (see com.i8hsdk.I8H.I8HAPI.G711Encode). */
    public static int mG711Model = 1;
}
