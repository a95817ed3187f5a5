/*
 * Defines the Aether chapter of the questbook. Constructing the shared INSTANCE adds the chapter
 * to the exploration group, but only when the aether mod is loaded; build() then fills that
 * chapter with quests, their tasks, grid positions and dependency links. The constructor must have
 * set CHAPTER before build() runs, since build() writes into it and the field stays null when
 * isActive() was false at construction. GalroFenMod.init hands INSTANCE to QuestBuilder.register
 * along with the other builders. Every id here goes through ae() except the glowstone, the water
 * bucket and the glowstone icon.
 */
package net.galrofen.pack.quests;

import java.util.List;

import net.galrofen.api.abstr.AbstractChapter;
import net.galrofen.api.abstr.AbstractQuest;
import net.galrofen.api.ftb.FtbShape;
import net.galrofen.pack.Platform;
import net.galrofen.api.quests.QuestBuilder;
import net.galrofen.api.quests.QuestbookBuilder;
import net.galrofen.api.util.Utils;

/**
 * Quests for the "Aether" mod.
 */
public class AetherBuilder implements QuestBuilder {
    /**
     * Chapter that every quest in build() is added to. It is assigned only by the constructor and
     * stays null when the aether mod was absent, so build() only works on an instance created
     * while the mod was loaded.
     */
    public AbstractChapter CHAPTER;

    /**
     * Created when the class is first initialised, so the chapter joins the exploration group at
     * that moment rather than when build() runs. Platform and QuestbookBuilder must already be
     * usable by then.
     */
    public static AetherBuilder INSTANCE = new AetherBuilder();

    /**
     * isActive() is checked once here, so whether this instance owns a chapter is decided at
     * construction and never revisited. The chapter icon is the same golden gummy swet that
     * GUMMIES uses.
     */
    public AetherBuilder() {
        // Add the chapter only if the mod is loaded.
        if (isActive())
            // Add a new chapter into exploration.
            CHAPTER = QuestbookBuilder.INSTANCE.CHAPTER_GROUP_EXPLORATION
                    .addChapter("oq_aether")
                    .withTitle("The Aether")
                    .withIcon(ae("golden_gummy_swet"));
    }

    /**
     * Prefixes the id with the aether namespace, e.g. ae("altar") returns "aether:altar". The id
     * is appended unchanged, so an already namespaced id would get a second prefix, and a null id
     * gives "aether:null" through string concatenation.
     */
    public static String ae(String id) {
        return "aether:" + id;
    }

    /**
     * Builds the quests in dependency order: each quest is stored in a local before any later
     * quest names it in withDependencies, so a block cannot be moved above the quests it depends
     * on. Coordinates are grid positions relative to START at (0, 0). Task ids restart at "1" in
     * each quest, so they only need to be distinct within one quest.
     */
    @Override
    public void build() {
        // Entry quest: reaching the dimension. Most other quests depend on it.
        AbstractQuest START = CHAPTER
                .addQuest("start", 0d, 0d)
                .withTitle("Welcome to the Aether!")
                .withDescription("Build the iconic glowstone portal and pour water inside! Trust me, it'll work this time :)\n\n" +
                        "Did you know? If you fall into the Void in the Aether, you'll just be teleported back to the Overworld!")
                .withIcon("minecraft:glowstone");
        // The entry quest has three tasks: glowstone passed through Utils.count with 10 (the only
        // counted task in this chapter), a water bucket, and reaching the aether:the_aether
        // dimension.
        START.addItemTask("1", Utils.count("minecraft:glowstone", 10));
        START.addItemTask("2", "minecraft:water_bucket");
        START.addDimensionTask("3", ae("the_aether"));

        // LORE and GLOVES are the only quests here with no withDependencies call, so unlike their
        // neighbours they are not chained to START; they sit at (0, -1) and (0, 1).
        AbstractQuest LORE = CHAPTER.addQuest("lore", 0d, -1d)
                .withTitle("Book of Lore")
                .withDescription("In-game documentation for the mod! You have to place the items in it for it " +
                        "to tell you about them though.\n\nAlternatively, you can check out the official wiki " +
                        "at &ehttps://aether.wiki.gg/&r!");
        LORE.addItemTask("1", ae("book_of_lore"));

        AbstractQuest AERBUNNY = CHAPTER.addQuest("bnyy", -1d, 0d)
                .withTitle("Aerbunnies!!!")
                .withSubtitle("uwuuu :3")
                .withDependencies(START)
                .withDescription("Aerbunnies are helpful little cuties! If you grab one in your hands, you will be falling " +
                        "slower, jumping higher, taking no fall damage and also you'll be able to jump in the air every once in a" +
                        " while (not enough to ascend, but enough to be descending very slowly")
                .withIcon(ae("aerbunny_spawn_egg"));
        // Completed by a pet task on the aerbunny entity rather than an item; the spawn egg serves
        // only as the icon.
        AERBUNNY.addPetTask("1", ae("aerbunny"));

        AbstractQuest PICKAXE = CHAPTER.addQuest("pickaxe", -1d, 1d)
                .withTitle("Aether Tools")
                .withDescription("Tools made out of Aether materials mine Aether blocks faster!")
                .withDependencies(START)
                .withIcon(ae("skyroot_pickaxe"));
        // An item-list task over five pickaxes, skyroot through valkyrie. The withTitle after it
        // acts on what addItemListTask returns, so it titles the task, not the quest.
        PICKAXE.addItemListTask("1", List.of(
                ae("skyroot_pickaxe"),
                ae("holystone_pickaxe"),
                ae("zanite_pickaxe"),
                ae("gravitite_pickaxe"),
                ae("valkyrie_pickaxe")
        )).withTitle("Any Aether Pickaxe");

        AbstractQuest GLOVES = CHAPTER.addQuest("gloves", 0d, 1d)
                .withTitle("Gloves")
                .withDescription("Gloves are accessories giving you a bonus to attack damage!")
                .withIcon(ae("iron_gloves"));
        // Matches by the item tag aether:accessories_gloves rather than by an explicit list as
        // PICKAXE does.
        GLOVES.addItemTagTask("1", ae("accessories_gloves"))
                .withTitle("Any Gloves");

        // AMBROSIUM at (1, -1) and ZANITE at (1, 0) both hang off START, and together they gate
        // ALTAR.
        AbstractQuest AMBROSIUM = CHAPTER.addQuest("ambrosium", 1d, -1d)
                .withTitle("Ambrosium")
                .withDescription("Aether's version of coal! It can craft ambrosium torches (normal torches burn out here), " +
                        "smelts items, and can directly restore health when eaten like it's the golden days of Minecraft :D")
                .withDependencies(START);
        AMBROSIUM.addItemTask("1", ae("ambrosium_shard"));

        AbstractQuest ZANITE = CHAPTER.addQuest("zanite", 1d, 0d)
                .withTitle("Zanite")
                .withDescription("An Aether material about the level of iron!")
                .withDependencies(START);
        ZANITE.addItemTask("1", ae("zanite_gemstone"));

        // Depends on both ZANITE and AMBROSIUM rather than on START. It sits at (2, 0), one step
        // right of ZANITE, and is in turn a prerequisite of ENCH_GRAVITITE, HEALING_STONE, BERRY
        // and MUSIC.
        AbstractQuest ALTAR = CHAPTER.addQuest("altar", 2d, 0d)
                .withTitle("Altar")
                .withDependencies(List.of(ZANITE, AMBROSIUM))
                .withDescription("This block is powered by Ambrosium and can repair damaged items, as well as do some " +
                        "unique recipes!");
        ALTAR.addItemTask("1", ae("altar"));

        // Needs only START; the enchanted form comes later through ENCH_GRAVITITE, which also
        // needs ALTAR.
        AbstractQuest GRAVITITE_ORE = CHAPTER.addQuest("gravitite_ore", 1d, 1d)
                .withTitle("Gravitite Ore")
                .withDependencies(START)
                .withDescription("Unlike most ores, it always drops itself and can't be smelted; you'll have to process it at the Altar!\n\n" +
                        "Be careful, it falls upwards!");
        GRAVITITE_ORE.addItemTask("1", ae("gravitite_ore"));

        // Joins two branches: its list needs ALTAR from (2, 0) and GRAVITITE_ORE from (1, 1), and
        // it is placed at (3, 1), the column that HEALING_STONE and BERRY share.
        AbstractQuest ENCH_GRAVITITE = CHAPTER.addQuest("enchanted_gravitite", 3.0d, 1.0d)
                .withTitle("Enchanted Gravitite")
                .withDependencies(List.of(ALTAR, GRAVITITE_ORE))
                .withDescription("This is a material for the strongest of the conventional Aether gear sets, only slightly weaker than Netherite. It has " +
                        "funky effects on gravity: mobs you fight with a Gravitite Sword will be launched in the air, and with a pickaxe you " +
                        "can launch blocks!");
        ENCH_GRAVITITE.addItemTask("1", ae("enchanted_gravitite"));

        // HEALING_STONE at (3, -1) and BERRY at (3, 0) both depend only on ALTAR, forming a column
        // beside it.
        AbstractQuest HEALING_STONE = CHAPTER.addQuest("healing_stone", 3d, -1d)
                .withTitle("Healing Stone")
                .withDependencies(ALTAR)
                .withDescription("Provides Regeneration for 30 seconds when eaten and is very cheap to make in bulk!");
        HEALING_STONE.addItemTask("1", ae("healing_stone"));

        AbstractQuest BERRY = CHAPTER.addQuest("berry", 3d, 0d)
                .withTitle("Enchanted Berries")
                .withDependencies(ALTAR)
                .withDescription("An excellent food source!");
        BERRY.addItemTask("1", ae("enchanted_berry"));

        // Two separate item tasks, icestone and the freezer block, so both must be obtained.
        // FREEZER is later one of MUSIC's four prerequisites.
        AbstractQuest FREEZER = CHAPTER.addQuest("freezer", -1d, -1d)
                .withTitle("Freezer")
                .withDependencies(START)
                .withDescription("Icestone is an unusual ore of the Aether that can be used to craft and power the Freezer - a block that can freeze water all the way to blue ice!")
                .withIcon(ae("freezer"));
        FREEZER.addItemTask("1", ae("icestone"));
        FREEZER.addItemTask("2", ae("freezer"));

        // First of the optional side quests. Each of these ends its chain with
        // withFtbShape(FtbShape.DIAMOND) followed by optional(), after the text and dependencies
        // are set.
        AbstractQuest PRESENTS = CHAPTER.addQuest("presents", -2d, -1d)
                .withTitle("Presents")
                .withDependencies(START)
                .withDescription("Rarely in the Aether you will find holiday trees with some presents under them. Be careful, they can blow up... or give you some fun loot!")
                .withFtbShape(FtbShape.DIAMOND).optional();
        PRESENTS.addItemTask("1", ae("gingerbread_man"));

        // Placed at (-2.5, -0.5), halfway between PRESENTS at (-2, -1) and SWET at (-2, 0), and
        // chained to PRESENTS instead of START.
        AbstractQuest CANDY_CANE = CHAPTER.addQuest("candy_cane", -2.5d, -0.5d)
                .withTitle("Candy Cane Sword")
                .withDependencies(PRESENTS)
                .withDescription("A rare drop from presents, if has a chance of dropping Candy Canes when hitting mobs with it!")
                .withFtbShape(FtbShape.DIAMOND).optional();
        CANDY_CANE.addItemTask("1", ae("candy_cane_sword"));

        // SWET at (-2, 0) and AMBER at (-2, 1) continue the optional column at x = -2, and each
        // depends directly on START.
        AbstractQuest SWET = CHAPTER.addQuest("swet", -2d, 0d)
                .withTitle("Swet Ball")
                .withDependencies(START)
                .withDescription("These drop from Blue Swets - little slimes who try to get you killed - and can be substituted for slime :D")
                .withFtbShape(FtbShape.DIAMOND).optional();
        SWET.addItemTask("1", ae("swet_ball"));

        AbstractQuest AMBER = CHAPTER.addQuest("amber", -2d, 1d)
                .withTitle("Golden Amber")
                .withDependencies(START)
                .withDescription("Dropped from Golden Oak Logs when mined with a Zanite or Gravitite Axe.")
                .withFtbShape(FtbShape.DIAMOND).optional();
        AMBER.addItemTask("1", ae("golden_amber"));

        // Mirrors CANDY_CANE: it sits at (-2.5, 0.5) between SWET and AMBER and depends on AMBER,
        // so its two item tasks, shooter and dart, come after AMBER in the chain.
        AbstractQuest DARTS = CHAPTER.addQuest("darts", -2.5d, 0.5d)
                .withTitle("Darts")
                .withDependencies(AMBER)
                .withDescription("The Aether adds a new type of weapon, the Dart Shooter! It can be upgraded at the Altar!")
                .withIcon(ae("golden_dart_shooter"))
                .withFtbShape(FtbShape.DIAMOND).optional();
        DARTS.addItemTask("1", ae("golden_dart_shooter"));
        DARTS.addItemTask("2", ae("golden_dart"));

        // CLOUDS at (-0.5, -2) and PARACHUTE at (0.5, -2) straddle the START column two rows from
        // it, and PARACHUTE depends on CLOUDS.
        AbstractQuest CLOUDS = CHAPTER.addQuest("clouds", -0.5d, -2d)
                .withTitle("Aerclouds")
                .withDependencies(START)
                .withDescription("These safely break your fall, and the Blue version can launch you into the air, very useful for mobility!\n\n" +
                        "Here's a fun thing for you: place a Blue Aercloud against the ceiling, jump into it and see what happens :D")
                .withIcon(ae("golden_aercloud"));
        CLOUDS.addItemListTask("1", List.of(
                ae("cold_aercloud"),
                ae("blue_aercloud"),
                ae("golden_aercloud")
        )).withTitle("Any Aercloud");

        AbstractQuest PARACHUTE = CHAPTER.addQuest("parachute", 0.5d, -2d)
                .withTitle("Parachutes")
                .withDependencies(CLOUDS)
                .withDescription("Can slow down your fall, but have limited uses :/")
                .withIcon(ae("golden_parachute"));
        PARACHUTE.addItemListTask("1", List.of(
                ae("cold_parachute"),
                ae("golden_parachute")
        )).withTitle("Any Parachute");

        // Each dungeon quest pairs a structure task for the dungeon with an item task for its key.
        // The three dungeons sit on row 2 at x = -2, 0 and 2, and all depend on START.
        AbstractQuest BRONZE_DUNGEON = CHAPTER.addQuest("bronze_dungeon", -2d, 2d)
                .withTitle("Bronze Dungeon")
                .withDependencies(START)
                .withDescription("These are the trickiest to spot out of all thee dungeons, as entrances to them hide on " +
                        "the side of islands; they are wide tunnels made out of Holystone and Mossy Holystone. The dungeon itself is home " +
                        "to a bunch of trapped blocks (don't step on them or a mob will be summoned! this is a common theme " +
                        "between the Bronze and Silver dungeons) and the Slider, which is a boss you can only damage with a pickaxe." +
                        " Defeating him will grant you a key to open his loot chest.")
                .withIcon(ae("bronze_dungeon_key"));
        BRONZE_DUNGEON.addStructureTask("1", ae("bronze_dungeon"));
        BRONZE_DUNGEON.addItemTask("2", ae("bronze_dungeon_key"));

        AbstractQuest SILVER_DUNGEON = CHAPTER.addQuest("silver_dungeon", 0d, 2d)
                .withTitle("Silver Dungeon")
                .withDependencies(START)
                .withDescription("These are big temples proudly standing in the open, home to the Valkyries. You'll have to navigate " +
                        "a multifloor maze to get to the Valkyrie Queen's chamber and collect ten Victory Medals from her adepts to challenge" +
                        " her to a fight.")
                .withIcon(ae("silver_dungeon_key"));
        SILVER_DUNGEON.addStructureTask("1", ae("silver_dungeon"));
        SILVER_DUNGEON.addItemTask("2", ae("silver_dungeon_key"));

        AbstractQuest GOLD_DUNGEON = CHAPTER.addQuest("gold_dungeon", 2d, 2d)
                .withTitle("Gold Dungeon")
                .withDependencies(START)
                .withDescription("These hide in the spherical islands floating high in the sky, with golden trees on top. " +
                        "There is only one room, that of the boss - the Sun Spirit; after a long conversation with him you can enter" +
                        " a fight with him, in which you'll need to redirect his blue projectiles back at him to make him vulnerable. Try" +
                        " not to burn!")
                .withIcon(ae("gold_dungeon_key"));
        GOLD_DUNGEON.addStructureTask("1", ae("gold_dungeon"));
        GOLD_DUNGEON.addItemTask("2", ae("gold_dungeon_key"));

        // Lists only the bronze and silver dungeons as dependencies; the gold dungeon is not among
        // them.
        AbstractQuest GUMMIES = CHAPTER.addQuest("gummies", -2d, 3d)
                .withTitle("Gummies!")
                .withDependencies(List.of(
                        BRONZE_DUNGEON,
                        SILVER_DUNGEON)
                )
                .withDescription("This is some really good stuff, they regenerate your entire hunger bar!")
                .withIcon(ae("golden_gummy_swet"))
                .withFtbShape(FtbShape.DIAMOND).optional();
        GUMMIES.addItemListTask("1", List.of(
                ae("blue_gummy_swet"),
                ae("golden_gummy_swet")
        ));
        // Called after the task is added. Among the quests with dependency lists, only GUMMIES
        // makes this call; ALTAR, ENCH_GRAVITITE and MUSIC keep their lists without it.
        GUMMIES.setDepsEither();

        // Row 3 holds the dungeon rewards: REGEN_STONE under SILVER_DUNGEON at (0, 3), and
        // LIFE_SHARD and SUN_ALTAR at x = 2.5 and 1.5, flanking GOLD_DUNGEON at x = 2.
        AbstractQuest REGEN_STONE = CHAPTER.addQuest("regeneration_stone", 0.0d, 3.0d)
                .withDependencies(SILVER_DUNGEON)
                .withTitle("Regeneration Stone")
                .withDescription("Provides a small amount of regeneration, effects of multiple stones stack!")
                .withFtbShape(FtbShape.DIAMOND).optional();
        REGEN_STONE.addItemTask("1", ae("regeneration_stone"));

        AbstractQuest LIFE_SHARD = CHAPTER.addQuest("life_shard", 2.5d, 3d)
                .withDependencies(GOLD_DUNGEON)
                .withTitle("Life Shard")
                .withDescription("Rare loot from Gold Dungeons. Can be consumed to give the player one extra permanent heart! " +
                        "Effects of multiple of them stack!")
                .withFtbShape(FtbShape.DIAMOND).optional();
        LIFE_SHARD.addItemTask("1", ae("life_shard"));

        // The only row-3 reward without the diamond shape and optional(), so it stays a regular
        // quest.
        AbstractQuest SUN_ALTAR = CHAPTER.addQuest("sun_altar", 1.5d, 3d)
                .withDependencies(GOLD_DUNGEON)
                .withTitle("Sun Altar")
                .withDescription("Drops from the Sun Spirit and allows you to control time of day in the Aether!");
        SUN_ALTAR.addItemTask("1", ae("sun_altar"));

        // Closes the chapter at (0, 4) and has the widest dependency list, with four quests from
        // separate branches: two dungeons, ALTAR and FREEZER.
        AbstractQuest MUSIC = CHAPTER.addQuest("music", 0d, 4d)
                .withTitle("Music Discs")
                .withDescription("The Aether has five music discs of varying secrecy, hidden from the creative inventory and some even from JEI! " +
                        "Two of these are found in dungeons, two can be made with an altar and one with a freezer!")
                .withDependencies(List.of(
                        BRONZE_DUNGEON,
                        SILVER_DUNGEON,
                        ALTAR,
                        FREEZER
                ))
                .withIcon(ae("music_disc_ascending_dawn"))
                .withFtbShape(FtbShape.DIAMOND).optional();
        // Applied to MUSIC alone, whose incoming links come from (-2, 2), (0, 2), (2, 0) and (-1,
        // -1).
        MUSIC.ftbHideIncomingLines();
        // One item task per disc, ids 1 to 5, so each of the five discs is tracked as a separate
        // task.
        MUSIC.addItemTask("1", ae("music_disc_aether_tune"));
        MUSIC.addItemTask("2", ae("music_disc_ascending_dawn"));
        MUSIC.addItemTask("3", ae("music_disc_sliders_wrath"));
        MUSIC.addItemTask("4", ae("music_disc_chinchilla"));
        MUSIC.addItemTask("5", ae("music_disc_high"));
    }

    /**
     * Checks the mod id "aether", which is the same namespace that ae() prefixes; the constructor
     * relies on this result to decide whether CHAPTER is created.
     */
    @Override
    public boolean isActive() {
        return Platform.INSTANCE.isModLoaded("aether");
    }
}
