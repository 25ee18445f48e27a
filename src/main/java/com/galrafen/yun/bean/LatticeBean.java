package com.galrafen.yun.bean;

public class LatticeBean {
    private byte[] b;
    private BmpBean bmp;

    public byte[] getB() {
        return b;
    }

    public BmpBean getBmp() {
        return bmp;
    }

    public static class BmpBean {
        private String width;
        private String height;

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }
    }
}
