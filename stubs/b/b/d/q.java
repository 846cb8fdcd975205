// Stand-in for Gson's JsonNull: holds the served library's JsonNull element.
package b.b.d;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class q {
    public static final q a = new q(JsonNull.INSTANCE);

    final JsonElement element;

    private q(JsonElement element) {
        this.element = element;
    }
}
