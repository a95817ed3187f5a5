package net.galrofen.api.util;

public class Utils {
    /**
     * An item id or tag with the number of it that a task asks for.
     */
    public record Counted(String id, int count) {}

    public static Counted count(String id, int count) {
        return new Counted(id, count);
    }

    /**
     * The common tag of that path: commonTag("ingots/osmium") gives "c:ingots/osmium".
     */
    public static String commonTag(String path) {
        return "c:" + path;
    }
}
