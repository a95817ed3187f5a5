package net.galrofen.api.abstr;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * A chapter of the quest book: its quests in the order they were added. The quest mod's own
 * implementation creates the quests and writes the chapter.
 */
public abstract class AbstractChapter {
    protected final String id;
    protected String title;
    protected String icon;
    protected final List<AbstractQuest> quests = new ArrayList<>();

    protected AbstractChapter(String id) {
        this.id = id;
    }

    public AbstractChapter withTitle(String title) {
        this.title = title;
        return this;
    }

    public AbstractChapter withIcon(String icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Adds a quest at x, y on the chapter's grid.
     */
    public AbstractQuest addQuest(String id, double x, double y) {
        AbstractQuest quest = newQuest(id, x, y);
        quests.add(quest);
        return quest;
    }

    protected abstract AbstractQuest newQuest(String id, double x, double y);

    /**
     * Writes the chapter into dir as the order-th chapter of the group with the id groupId.
     */
    public abstract void write(Path dir, String modId, String groupId, int order) throws IOException;
}
