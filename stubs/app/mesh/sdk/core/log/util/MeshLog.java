// Stand-in for the BLE-mesh SDK's logger: writes to android.util.Log.
package app.mesh.sdk.core.log.util;

import android.util.Log;

public class MeshLog {
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
