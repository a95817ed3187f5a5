package net.galrofen.api.ftb;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * FTB Quests' file form: SNBT with one key a line, tab indentation, and ids of 16 hex digits.
 */
public class Snbt {
    /**
     * The same id on every run for the same parts.
     */
    public static String id(String... parts) {
        byte[] key = String.join("/", parts).getBytes(StandardCharsets.UTF_8);
        return String.format("%016X", UUID.nameUUIDFromBytes(key).getMostSignificantBits());
    }

    /**
     * Puts the value unless it is null, false or an empty list: keys are written only when set.
     */
    static void put(Map<String, Object> map, String key, Object value) {
        if (value != null && !Boolean.FALSE.equals(value) && !List.of().equals(value)) map.put(key, value);
    }

    public static void write(Path file, Map<String, ?> root) throws IOException {
        StringBuilder out = new StringBuilder();
        append(out, root, "");
        Files.createDirectories(file.getParent());
        Files.writeString(file, out.append('\n'));
    }

    /**
     * Maps are written in their own order: callers pass sorted maps.
     */
    private static void append(StringBuilder out, Object value, String indent) {
        if (value instanceof Map<?, ?> map) {
            out.append("{\n");
            map.forEach((key, v) -> {
                String name = key.toString();
                out.append(indent).append('\t').append(name.matches("\\w+") ? name : quote(name)).append(": ");
                append(out, v, indent + "\t");
                out.append('\n');
            });
            out.append(indent).append('}');
        } else if (value instanceof List<?> list && !list.isEmpty() && list.get(0) instanceof Map) {
            out.append("[\n");
            for (Object v : list) {
                out.append(indent).append('\t');
                append(out, v, indent + "\t");
                out.append('\n');
            }
            out.append(indent).append(']');
        } else if (value instanceof List<?> list) {
            out.append('[');
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) out.append(", ");
                append(out, list.get(i), indent);
            }
            out.append(']');
        } else if (value instanceof String s) {
            out.append(quote(s));
        } else {
            out.append(value).append(value instanceof Double ? "d" : value instanceof Long ? "L" : "");
        }
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
