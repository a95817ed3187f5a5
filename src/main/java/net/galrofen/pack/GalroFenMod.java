package net.galrofen.pack;

import net.galrofen.api.GalroFenApi;
import net.galrofen.api.quests.QuestBuilder;
import net.galrofen.pack.quests.*;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GalroFenMod {
    public static final String MOD_ID = "galrofen";

    // Logger for debugging purposes
    public static final Logger LOG = LoggerFactory.getLogger(MOD_ID);

    /**
     * Logs first, then registers quests only when GalroFenApi.QUESTS is non-null; otherwise
     * registration is skipped without notice.
     */
    public static void init() {
        LOG.info("Initializing {} on {}", MOD_ID, Platform.INSTANCE.loader());
        if (GalroFenApi.QUESTS != null) QuestBuilder.register(MOD_ID, AE2Builder.INSTANCE, AetherBuilder.INSTANCE, ArsBuilder.INSTANCE,
                BloodMagicBuilder.INSTANCE, BotaniaBuilder.INSTANCE, MekanismBuilder.INSTANCE, TwilightBuilder.INSTANCE);
    }
}
