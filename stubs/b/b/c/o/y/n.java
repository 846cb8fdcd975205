// Stand-in for Firebase Realtime Database's Repo: no server here, so a small in-memory tree of
// values at slash paths (TreeMaps of Long, Double, String and Boolean leaves; a removed or empty
// node is absent). Objects are written as their Gson form (field names per @SerializedName);
// ServerValue increments add to the stored number. Value listeners get a snapshot on the main
// thread when registered and, while registered, whenever their query's value changes.
package b.b.c.o.y;

import android.os.Handler;
import android.os.Looper;

import b.b.c.o.b_2;
import b.b.c.o.u;
import b.b.c.o.y.a1.j;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class n {
    private Object root;
    private final ArrayList<s0> registrations = new ArrayList<>();

    public void set(String path, Object value) {
        root = setAt(root, segments(path), 0, value);
        for (s0 reg : new ArrayList<>(registrations)) {
            Object now = query(reg.spec);
            if (!Objects.equals(now, reg.last)) {
                reg.last = now;
                post(reg, now);
            }
        }
    }

    public void add(s0 registration) {
        registrations.add(registration);
        registration.last = query(registration.spec);
        post(registration, registration.last);
    }

    public void remove(u listener) {
        registrations.removeIf(reg -> reg.listener == listener);
    }

    private void post(s0 reg, Object value) {
        String[] segs = segments(reg.spec.path);
        b_2 snapshot = new b_2(segs.length == 0 ? null : segs[segs.length - 1], value);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registrations.contains(reg)) {
                reg.listener.b(snapshot);
            }
        });
    }

    private Object query(j spec) {
        Object value = root;
        for (String seg : segments(spec.path)) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(seg) : null;
        }
        if (spec.orderBy == null || !(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> matches = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            // With an orderBy key but no equalTo value, only children lacking that key match,
            // unlike Firebase, where orderByChild alone keeps every child.
            if (e.getValue() instanceof Map && Objects.equals(((Map<?, ?>) e.getValue()).get(spec.orderBy), spec.equalTo)) {
                matches.put((String) e.getKey(), e.getValue());
            }
        }
        return matches.isEmpty() ? null : matches;
    }

    private static String[] segments(String path) {
        // A leading or doubled slash yields an empty segment here, whereas Firebase's path parsing
        // drops empty segments.
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    // copy-on-write, so snapshots handed out never change
    private static Object setAt(Object node, String[] segs, int index, Object value) {
        if (index == segs.length) {
            return convert(value, node);
        }
        TreeMap<String, Object> copy = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<>();
        Object child = setAt(copy.get(segs[index]), segs, index + 1, value);
        if (child == null) {
            copy.remove(segs[index]);
        } else {
            copy.put(segs[index], child);
        }
        return copy.isEmpty() ? null : copy;
    }

    private static Object convert(Object value, Object current) {
        if (value instanceof Map && ((Map<?, ?>) value).containsKey(".sv")) {
            Number delta = (Number) ((Map<?, ?>) ((Map<?, ?>) value).get(".sv")).get("increment");
            // A stored Double is truncated before the long delta is added, unlike Firebase, which
            // keeps the fraction: 1.5 plus 1 gives 2 here and 2.5 there.
            return (current instanceof Number ? ((Number) current).longValue() : 0L) + delta.longValue();
        }
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return fromJson(new JsonPrimitive((Number) value));
        }
        return fromJson(new Gson().toJsonTree(value));
    }

    private static Object fromJson(JsonElement element) {
        if (element.isJsonObject()) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                Object child = fromJson(e.getValue());
                if (child != null) {
                    map.put(e.getKey(), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isNumber()) {
            BigDecimal number = primitive.getAsBigDecimal();
            return number.stripTrailingZeros().scale() <= 0 ? (Object) number.longValue() : (Object) number.doubleValue();
        }
        return primitive.isBoolean() ? (Object) primitive.getAsBoolean() : primitive.getAsString();
    }
}
