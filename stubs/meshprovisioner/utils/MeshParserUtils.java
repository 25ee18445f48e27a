// Stand-in for the BLE-mesh SDK's byte helper: bytes as upper-case hex, with a "0x" prefix when asked.
package meshprovisioner.utils;

public class MeshParserUtils {
    public static String bytesToHex(byte[] bytes, boolean add0x) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(add0x ? "0x" : "");
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }
}
