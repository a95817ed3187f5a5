package net.galrofen.api.quests;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.galrofen.pack.Platform;

/**
 * One chapter of the quest book. Its chapter is added to its group when the builder is created;
 * build() fills it and must run only while isActive() holds.
 */
public interface QuestBuilder {
    void build();

    boolean isActive();

    /**
     * Builds each active builder's chapter, then writes the book as FTB Quests' files under the
     * config directory. Ids are derived from modId.
     */
    static void register(String modId, QuestBuilder... builders) {
        for (QuestBuilder builder : builders) if (builder.isActive()) builder.build();
        try {
            QuestbookBuilder.INSTANCE.write(modId, Platform.INSTANCE.getConfigDir().resolve("ftbquests/quests"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
