/* Stand-in for the shop's backend (not reachable here): small JSON helpers for the handlers. */
package com.torvatix.yuuko.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.Map;

final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    /** Builds an object from key/value pairs; values are converted with {@link #el}. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) {
            a.add(el(o));
        }
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof BigDecimal) {
            BigDecimal d = ((BigDecimal) v).setScale(2, RoundingMode.HALF_UP);
            return d.stripTrailingZeros().scale() <= 0 ? new JsonPrimitive(d.longValue()) : new JsonPrimitive(d.doubleValue());
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Collection) {
            return arr((Collection<?>) v);
        }
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                o.add(String.valueOf(e.getKey()), el(e.getValue()));
            }
            return o;
        }
        return GSON.toJsonTree(v);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s.isEmpty() ? 0 : new BigDecimal(s).intValue();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static BigDecimal dec(JsonObject o, String k) {
        String s = str(o, k);
        try {
            return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
        } catch (NumberFormatException ex) {
            return BigDecimal.ZERO;
        }
    }

    /** A shallow copy with the given keys overwritten. */
    static JsonObject with(JsonObject base, Object... kv) {
        JsonObject o = base.deepCopy();
        JsonObject add = obj(kv);
        for (Map.Entry<String, JsonElement> e : add.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return o;
    }

    /** A page of a list in the shape the app's paged beans read: list, total, pageNum, pageSize, pages. */
    static JsonObject page(java.util.List<?> all, int pageNum, int pageSize) {
        int num = Math.max(pageNum, 1);
        int size = pageSize <= 0 ? 10 : pageSize;
        int from = Math.min((num - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        int pages = (all.size() + size - 1) / size;
        return obj("list", arr(all.subList(from, to)), "total", all.size(), "pageNum", num, "pageSize", size,
                "pages", pages, "size", to - from, "hasNextPage", to < all.size(), "isLastPage", to >= all.size());
    }
}
