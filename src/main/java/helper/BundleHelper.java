package helper;

import android.os.Bundle;

/**
 * Builds a bundle of one int.
 */
public class BundleHelper {

    public static Bundle createBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }
}
