/*
 * Turns one quest and its tasks into sorted key maps for its chapter's file. Unset settings are
 * left out through Snbt.put. Every id is derived from the mod id, chapter id and quest id, plus
 * the task id for tasks.
 */
package net.galrofen.api.ftb;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.galrofen.api.abstr.AbstractQuest;

/**
 * A quest as FTB Quests reads it, inside its chapter's file.
 */
public class FtbQuest extends AbstractQuest {
    private final String chapterId;

    FtbQuest(String chapterId, String id, double x, double y) {
        super(id, x, y);
        this.chapterId = chapterId;
    }

    /**
     * Dependencies call this on the other quest, so a dependency is referenced by the same id it
     * is written with, even in another chapter.
     */
    String id(String modId) {
        return Snbt.id(modId, chapterId, id);
    }

    Map<String, Object> toSnbt(String modId) {
        Map<String, Object> quest = new TreeMap<>();
        quest.put("id", id(modId));
        Snbt.put(quest, "title", title);
        Snbt.put(quest, "subtitle", subtitle);
        Snbt.put(quest, "description", description);
        Snbt.put(quest, "icon", icon);
        if (dependencies != null)
            Snbt.put(quest, "dependencies", dependencies.stream().map(dep -> ((FtbQuest) dep).id(modId)).toList());
        Snbt.put(quest, "dependency_requirement", depsEither ? "one_completed" : null);
        // Snbt.put drops false, so these keys appear only when true.
        Snbt.put(quest, "hide_dependency_lines", hideIncomingLines);
        Snbt.put(quest, "hide_dependent_lines", hideOutgoingLines);
        Snbt.put(quest, "shape", shape == null ? null : shape.name().toLowerCase(Locale.ROOT));
        Snbt.put(quest, "size", size);
        Snbt.put(quest, "optional", optional);
        // These are written even when zero; as Doubles they get a d suffix, as in x: 1.5d.
        quest.put("x", x);
        quest.put("y", y);
        Snbt.put(quest, "tasks", tasks.stream().map(task -> toSnbt(modId, task)).toList());
        return quest;
    }

    private Map<String, Object> toSnbt(String modId, Task task) {
        Map<String, Object> out = new TreeMap<>();
        out.put("id", Snbt.id(modId, chapterId, id, task.id));
        Snbt.put(out, "title", task.title);
        Snbt.put(out, "optional_task", task.optional);
        // Written only above 1, and as a long for the L suffix: 44 becomes count: 44L.
        if (task.count > 1) out.put("count", (long) task.count);
        switch (task.kind) {
            // Joins the items with no separator: ["a:x", "b:y"] gives or(item(a:x)item(b:y)).
            case "items" -> filter(out, "or(" + ((List<?>) task.value).stream()
                    .map(item -> "item(" + item + ")").collect(Collectors.joining()) + ")");
            case "tag" -> filter(out, "item_tag(" + task.value + ")");
            case "advancement" -> {
                out.put("type", "advancement");
                out.put("advancement", task.value);
                out.put("criterion", "");
            }
            case "pet" -> {
                out.put("type", "observation");
                out.put("observe_type", 5);
                out.put("to_observe", task.value);
                out.put("timer", 0L);
            }
            // item, checkmark, dimension, biome, structure: the value under the type's own name
            default -> {
                out.put("type", task.kind);
                Snbt.put(out, task.kind, task.value);
            }
        }
        return out;
    }

    /**
     * An item task that FTB Filter System's smart filter matches.
     */
    private static void filter(Map<String, Object> task, String filter) {
        // The filter is stored as a component of the filter item, and the task asks for that item.
        task.put("type", "item");
        task.put("item", new TreeMap<>(Map.of("id", "ftbfiltersystem:smart_filter",
                "components", Map.of("ftbfiltersystem:filter", filter))));
    }
}
