// Stand-in seed reader: the JSON file named by the System property "standin.seed" (or none: empty state),
// shared by the cloud, device and sign-in stand-ins of stubs/. Each stand-in reads its own top-level key.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class Seed {
    private static JSONObject root;
    private static int generation;

    private Seed() {
    }

    private static synchronized JSONObject root() {
        if (root == null) {
            root = new JSONObject();
            String path = System.getProperty("standin.seed");
            if (path != null && !path.isEmpty()) {
                try {
                    JSONObject read = JSON.parseObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
                    if (read != null) root = read;
                } catch (Exception e) {
                    throw new IllegalStateException("standin.seed " + path + ": " + e, e);
                }
            }
        }
        return root;
    }

    /** A copy of the object under key, or an empty object. */
    public static JSONObject object(String key) {
        JSONObject o = root().getJSONObject(key);
        return o == null ? new JSONObject() : JSON.parseObject(o.toJSONString());
    }

    /** A copy of the array under key, or an empty array. */
    public static JSONArray array(String key) {
        JSONArray a = root().getJSONArray(key);
        return a == null ? new JSONArray() : JSON.parseArray(a.toJSONString());
    }

    /** Forgets the read file, so the next call reads "standin.seed" again. */
    public static synchronized void reset() {
        root = null;
        generation++;
    }

    /** Counts the resets, so a stand-in that keeps what it read knows when to read again. */
    public static synchronized int generation() {
        return generation;
    }
}
