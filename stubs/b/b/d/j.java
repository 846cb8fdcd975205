// Stand-in for Gson (com.google.gson.Gson): hands every call on to the served Gson library.
package b.b.d;

import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

public class j {
    private final Gson gson = new Gson();

    // fromJson(String, Class)
    public <T> T b(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    // newJsonWriter(Writer)
    public JsonWriter e(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }

    // toJson(JsonElement, JsonWriter)
    public void f(q element, JsonWriter writer) {
        gson.toJson(element.element, writer);
    }

    // toJson(Object, Type, JsonWriter)
    public void g(Object src, Type type, JsonWriter writer) {
        gson.toJson(src, type, writer);
    }
}
