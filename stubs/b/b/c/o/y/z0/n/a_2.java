// Stand-in for Firebase Realtime Database's CustomClassMapper: maps a stored value to a class
// through Gson (field names per @SerializedName, as they were written).
package b.b.c.o.y.z0.n;

import com.google.gson.Gson;

public class a_2 {
    public static <T> T b(Object value, Class<T> cls) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(value), cls);
    }
}
