package net.galrofen.api;

import net.galrofen.api.quests.QuestbookBuilder;
import net.galrofen.pack.Platform;

public class GalroFenApi {
    /**
     * The quest book, when FTB Quests is loaded to read it; null otherwise.
     */
    public static final QuestbookBuilder QUESTS = Platform.INSTANCE.isModLoaded("ftbquests") ? QuestbookBuilder.INSTANCE : null;
}
