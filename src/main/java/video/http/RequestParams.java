/*
 * Collects request parameters and turns them into name/value pairs for url encoding or for a
 * readable dump. Plain strings go in stringParams, while other values such as maps, lists, arrays
 * and sets go in objectParams, where flatten expands them into bracketed keys. The maps are sorted
 * by key, so output is alphabetical within each group, with strings first. In this class the
 * stream, file and file-list maps are read only by toString, which prints markers in place of
 * their contents.
 */
package video.http;

import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;

public class RequestParams implements Serializable {


    public final ConcurrentSkipListMap<String, String> stringParams = new ConcurrentSkipListMap<String, String>();
    public final ConcurrentSkipListMap<String, Object> streamParams = new ConcurrentSkipListMap<String, Object>();
    public final ConcurrentSkipListMap<String, Object> fileParams = new ConcurrentSkipListMap<String, Object>();
    public final ConcurrentSkipListMap<String, List<Object>> fileListParams = new ConcurrentSkipListMap<String, List<Object>>();
    public final ConcurrentSkipListMap<String, Object> objectParams = new ConcurrentSkipListMap<String, Object>();

    public String charset = "UTF-8";


    public RequestParams() {
        this((Map<String, String>) null);
    }

    /**
     * A null source gives empty params. Each entry goes through putString, so entries with a null
     * key or value are skipped.
     */
    public RequestParams(Map<String, String> source) {
        if (source != null) {
            for (Map.Entry<String, String> entry : source.entrySet()) {
                putString(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Hands the pair list and the charset to UrlCodec.encode.
     */
    public String toUrlEncoded() {
        return UrlCodec.encode(toPairList(), this.charset);
    }

    /**
     * Expands value recursively into pairs. For a map, keys are sorted when the first one is
     * Comparable, non-String keys and null values are skipped, and nested keys become parent[key].
     * List and array elements become parent[i], set elements all reuse parentKey, and any other
     * non-null value becomes one pair via toString. Example: key a holding b to 1 and c to list x,
     * y yields a[b]=1, a[c][0]=x, a[c][1]=y.
     */
    public final List<Pair<String, String>> flatten(String parentKey, Object value) {
        List<Pair<String, String>> result = new LinkedList<Pair<String, String>>();
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            List<?> keys = new ArrayList<Object>(map.keySet());
            if (keys.size() > 0 && keys.get(0) instanceof Comparable) {
                Collections.sort((List) keys);
            }
            for (Object key : keys) {
                if (key instanceof String) {
                    Object nestedValue = map.get(key);
                    if (nestedValue != null) {
                        String flatKey =
                                (parentKey == null) ? (String) key : String.format(Locale.US, "%s[%s]", parentKey, key);
                        result.addAll(flatten(flatKey, nestedValue));
                    }
                }
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            int listSize = list.size();
            for (int i = 0; i < listSize; i++) {
                result.addAll(flatten(String.format(Locale.US, "%s[%d]", parentKey, i), list.get(i)));
            }
        } else if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            int arrayLength = array.length;
            for (int i = 0; i < arrayLength; i++) {
                result.addAll(flatten(String.format(Locale.US, "%s[%d]", parentKey, i), array[i]));
            }
        } else if (value instanceof Set) {
            Set<?> set = (Set<?>) value;
            for (Object o : set) {
                result.addAll(flatten(parentKey, o));
            }
        } else if (value != null) {
            result.add(new Pair<String, String>(parentKey, value.toString()));
        }
        return result;
    }

    /**
     * Builds a multi-valued key: the first call stores a HashSet under key and later calls add to
     * it, so duplicates collapse and flatten emits key=v once per distinct value, in the set's
     * unspecified order. A List already stored under key is appended to. A scalar stored by put is
     * left unchanged and the value is dropped.
     */
    public void addValue(String key, String value) {
        if (key != null && value != null) {
            Object params = objectParams.get(key);
            if (params == null) {
                params = new HashSet<Object>();
                put(key, params);
            }
            if (params instanceof List) {
                ((List<Object>) params).add(value);
            } else if (params instanceof Set) {
                ((Set<Object>) params).add(value);
            }
        }
    }

    /**
     * String params come first, then the flattened object params; a key present in both maps
     * yields two pairs.
     */
    public List<Pair<String, String>> toPairList() {
        List<Pair<String, String>> result = new LinkedList<Pair<String, String>>();
        for (Map.Entry<String, String> entry : stringParams.entrySet()) {
            result.add(new Pair<String, String>(entry.getKey(), entry.getValue()));
        }
        result.addAll(flatten(null, objectParams));
        return result;
    }

    public void put(String key, Object value) {
        // Nulls are dropped instead of stored, because the skip-list maps throw
        // NullPointerException on null keys or values.
        if (key != null && value != null) {
            objectParams.put(key, value);
        }
    }

    public void putString(String key, String value) {
        if (key != null && value != null) {
            stringParams.put(key, value);
        }
    }


    
    @Override
    public String toString() {
        // Values are written without encoding, and an ampersand is added only after something has
        // been written, so there is no leading separator.
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : stringParams.entrySet()) {
            if (result.length() > 0)
                result.append("&");
            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }
        for (Map.Entry<String, Object> entry : streamParams.entrySet()) {
            if (result.length() > 0)
                result.append("&");
            result.append(entry.getKey());
            result.append("=");
            result.append("STREAM");
        }
        for (Map.Entry<String, Object> entry : fileParams.entrySet()) {
            if (result.length() > 0)
                result.append("&");
            result.append(entry.getKey());
            result.append("=");
            result.append("FILE");
        }
        for (Map.Entry<String, List<Object>> entry : fileListParams.entrySet()) {
            if (result.length() > 0)
                result.append("&");
            result.append(entry.getKey());
            result.append("=");
            result.append("FILES(SIZE=").append(entry.getValue().size()).append(")");
        }

        List<Pair<String, String>> params = flatten(null, objectParams);
        for (Pair<String, String> pair : params) {
            if (result.length() > 0) {
                result.append("&");
            }

            result.append(pair.first);
            result.append("=");
            result.append(pair.second);
        }
        return result.toString();
    }
}
