// Stand-in for the I8H camera SDK's frame holder (com.i8hsdk.I8H.RealPlayPacket): one stream packet as the
// SDK hands it to StreamDataCB, kept with its valid length.
package com.i8hsdk.I8H;

public class RealPlayPacket {
    private byte[] body;
    private int bodySize;

    public void setBody(byte[] body, int bodySize) {
        this.body = body;
        this.bodySize = bodySize;
    }

    public byte[] getBody() {
        return body;
    }

    public int getBodySize() {
        return bodySize;
    }
}
