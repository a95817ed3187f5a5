/*
 * Keeps a single book of three fixed chapter groups. Builders add chapters to a group through
 * addChapter. write then emits the group list and every chapter's file, numbering each chapter by
 * its place in its group.
 */
package net.galrofen.api.quests;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.galrofen.api.abstr.AbstractChapter;
import net.galrofen.api.ftb.FtbChapter;
import net.galrofen.api.ftb.Snbt;

/**
 * The quest book: its chapter groups, in the order FTB Quests shows them.
 */
public class QuestbookBuilder {
    public static final QuestbookBuilder INSTANCE = new QuestbookBuilder();

    public final ChapterGroup CHAPTER_GROUP_EXPLORATION = new ChapterGroup("Exploration");
    public final ChapterGroup CHAPTER_GROUP_MAGIC = new ChapterGroup("Magic");
    public final ChapterGroup CHAPTER_GROUP_TECH = new ChapterGroup("Tech");

    public static class ChapterGroup {
        final String title;
        final List<AbstractChapter> chapters = new ArrayList<>();

        ChapterGroup(String title) {
            this.title = title;
        }

        public AbstractChapter addChapter(String id) {
            AbstractChapter chapter = new FtbChapter(id);
            chapters.add(chapter);
            return chapter;
        }
    }

    /**
     * Writes chapter_groups.snbt and one file a chapter under chapters/.
     */
    void write(String modId, Path dir) throws IOException {
        List<Map<String, Object>> groups = new ArrayList<>();
        // The fixed list sets the group order in the file: Exploration, Magic, Tech.
        for (ChapterGroup group : List.of(CHAPTER_GROUP_EXPLORATION, CHAPTER_GROUP_MAGIC, CHAPTER_GROUP_TECH)) {
            // The id is derived from the mod id and group title, so each chapter's group key
            // matches its group's entry.
            String groupId = Snbt.id(modId, "group", group.title);
            groups.add(new TreeMap<>(Map.of("id", groupId, "title", group.title)));
            // order_index counts from 0 within each group, in the order chapters were added.
            for (int i = 0; i < group.chapters.size(); i++)
                group.chapters.get(i).write(dir.resolve("chapters"), modId, groupId, i);
        }
        Snbt.write(dir.resolve("chapter_groups.snbt"), Map.of("chapter_groups", groups));
    }
}
