package video.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to objects and back (Gson underneath). fromJson throws on malformed input.
 */
public class JsonParser {

    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
