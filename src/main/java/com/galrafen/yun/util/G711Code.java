/*
 * Converts between 16-bit PCM samples and 8-bit G.711 codes, using A-law when the mode is
 * G711_A_LAW and mu-law for any other value. encode compresses each sample by finding the segment
 * whose upper bound covers its scaled magnitude, then packs sign, segment and four mantissa bits.
 * decode reverses that packing. Both work sample by sample over the first len entries, and the
 * caller supplies arrays at least that long.
 */
package com.galrafen.yun.util;

/**
 * g711 编解码类；
 */
public class G711Code {

    public static int G711_A_LAW = 0;
    public static int G711_MU_LAW = 1;

    /**
     * The mu-law bias. decode adds it to the expanded magnitude and subtracts it again, and encode
     * adds a quarter of it because it works on values shifted right by 2.
     */
    public static int BIAS = 0x84;
    public static int CLIP = 8159;
    public static int DATA_LEN = 16;

    /**
     * The inclusive upper bound of each of the 8 segments, searched in order. The index of the
     * first bound not below the value becomes the 3-bit segment number.
     */
    public static final short[] seg_aend = new short[]{0x1F, 0x3F, 0x7F,
            0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF};
    public static final short[] seg_uend = new short[]{0x3F, 0x7F, 0xFF, 0x1FF,
            0x3FF, 0x7FF, 0xFFF, 0x1FFF};


    private static final int SIGN_BIT = 0x80; /* Sign bit for a A-law byte. */
    private static final int QUANT_MASK = 0xf; /* Quantization field mask. */
    private static final int SEG_SHIFT = 4; /* Left shift for segment number. */
    private static final int SEG_MASK = 0x70; /* Segment field mask. */


    /**
     * Returns -1 for null arrays or a non-positive len. Otherwise it returns len, the number of
     * codes written into dest.
     */
    public static int encode(short[] source, byte[] dest, int len, int g711Mode) {
        if (source == null || dest == null) {
            return -1;
        }
        if (len <= 0) return -1;

        int i;
        if (g711Mode == G711_A_LAW) {
            for (i = 0; i < len; i++) {
                short val = source[i];
                // For example, sample 1000 shifts to 125, keeps mask 0xD5 and falls in segment 2
                // (125 > 63, 125 <= 127).
                val = (short) (val >> 3);
                short mask;
                if (val >= 0) {
                    mask = 0xD5; /* sign (7th) bit = 1 */
                } else {
                    mask = 0x55; /* sign bit = 0 */
                    val = (short) (-val - 1);
                    val = (val < 0) ? Short.MAX_VALUE : val;
                }

            /* Convert the scaled magnitude to segment number. */
                short seg;
                for (seg = 0; seg < 8; seg++) {
                    if (val <= seg_aend[seg]) break;
                }
            /* Combine the sign, segment, and quantization bits. */

                if (seg >= 8) /* out of range, return maximum value. */ {
                    dest[i] = (byte) ((0x7F ^ mask) & 0xFF);
                } else {
                    // Continuing the example, aval = 0x20 | ((125 >> 2) & 0xF) = 0x2F, and 0x2F ^
                    // 0xD5 gives code 0xFA. Segments 0 and 1 share the same step size, hence the
                    // fixed shift of 1.
                    byte aval = (byte) (seg << SEG_SHIFT);
                    if (seg < 2) {
                        aval |= (val >> 1) & QUANT_MASK;
                    } else {
                        aval |= (val >> seg) & QUANT_MASK;
                    }
                    dest[i] = (byte) ((aval ^ mask) & 0xFF);
                }
            }
        } else {
            for (i = 0; i < len; i++) {
                short value = source[i];
                // 定点数1符号2位小数增益
                value = (short) (value >> 2);
                short mask;
                if (value < 0) {
                    value = (short) -value;
                    mask = 0x7F;
                } else mask = (short) 0xFF;
                // 剪切相当于限制最大噪声
                if (value > CLIP) value = (short) CLIP;
                // For example, sample 1000 becomes 250 after the shift, then 283 with the bias,
                // which falls in segment 3 (255 < 283 <= 511).
                value += (BIAS >> 2);
                // 转化成段
                short seg;
                for (seg = 0; seg < 8; seg++) {
                    if (value <= seg_uend[seg]) break;
                }
                // 数据头是符号位，后面是段数，用高一位0来表示段数，然后是四位精度
                if (seg >= 8) dest[i] = (byte) ((0x7F ^ mask) & 0xFF);
                else {
                    // Continuing the example, (3 << 4) | ((283 >> 4) & 0xF) = 0x31, and XOR with
                    // 0xFF gives 0xCE. A negative sample uses mask 0x7F, which leaves the top bit
                    // clear.
                    byte uval = (byte) ((seg << 4) | ((value >> (seg + 1)) & 0xF));
                    dest[i] = (byte) ((uval ^ mask) & 0xFF);
                }

            }
        }
        return i;
    }


    /**
     * No len check is made here: a non-positive len decodes nothing. The method returns 0 on
     * success rather than a count.
     */
    public static int decode(short[] dest, byte[] source, int len, int g711Mode) {
        if (dest == null || source == null) {
            return -1;
        }
        int i;
        if (g711Mode == G711_A_LAW) {
            for (i = 0; i < len; i++) {

                byte a_val = source[i];
                // The compound XOR keeps the value a byte. The masks below then read the segment
                // and mantissa, while the sign bit sets the output sign.
                a_val ^= 0x55;
                short t = (short) ((a_val & QUANT_MASK) << 4);
                short seg = (short) ((a_val & SEG_MASK) >> SEG_SHIFT);
                switch (seg) {
                    case 0:
                        t += 8;

                        break;
                    case 1:
                        t += 0x108;

                        break;
                    default:
                        t += 0x108;
                        t <<= seg - 1;
                }

                // For example, code 0xFA becomes 0xAF, so t = 0xF0 + 0x108 = 504, shifted once for
                // segment 2 gives 1008. The sign bit is set, so the result stays positive.
                dest[i] = ((a_val & SIGN_BIT) != 0) ? t : (short) -t;
            }
        } else {
            for (i = 0; i < len; i++) {
                byte value = source[i];
                value = (byte) ~value;
                // 转化成的值；
                int r = (((value & 0xF) << 3) + BIAS) << ((value & 0x70) >> 4);
                // For example, code 0xCE inverts to 0x31: ((1 << 3) + 132) << 3 = 1120, and 1120 -
                // 132 = 988. The top bit is clear, so the result is positive.
                dest[i] = (short) (((value & 0x80) != 0) ? (BIAS - r) : (r - BIAS));
            }
        }
        return 0;
    }
}
