/*
 * Renders a chapter into the key map that Snbt writes as <id>.snbt. Each quest is built as an
 * FtbQuest, which renders itself.
 */
package net.galrofen.api.ftb;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import net.galrofen.api.abstr.AbstractChapter;
import net.galrofen.api.abstr.AbstractQuest;

/**
 * A chapter as FTB Quests reads it: chapters/&lt;id&gt;.snbt.
 */
public class FtbChapter extends AbstractChapter {
    public FtbChapter(String id) {
        super(id);
    }

    @Override
    protected AbstractQuest newQuest(String id, double x, double y) {
        return new FtbQuest(this.id, id, x, y);
    }

    @Override
    public void write(Path dir, String modId, String groupId, int order) throws IOException {
        // A TreeMap sorts the keys, since Snbt writes maps in their own order.
        Map<String, Object> chapter = new TreeMap<>();
        chapter.put("filename", id);
        chapter.put("group", groupId);
        Snbt.put(chapter, "icon", icon);
        chapter.put("id", Snbt.id(modId, id));
        chapter.put("order_index", order);
        // Each quest came from newQuest, so the cast holds; an empty quest list is left out.
        Snbt.put(chapter, "quests", quests.stream().map(quest -> ((FtbQuest) quest).toSnbt(modId)).toList());
        Snbt.put(chapter, "title", title);
        Snbt.write(dir.resolve(id + ".snbt"), chapter);
    }
}
