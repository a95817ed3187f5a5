/*
 * Builds the Botania chapter of the quest book, but only when the Botania mod is loaded. The
 * static INSTANCE runs the constructor during class initialization, which creates the chapter
 * under the magic chapter group. build then declares every quest in one pass. Each quest is a
 * chain of title, description, icon, dependency and shape calls, followed by its tasks. Java
 * requires each local quest to be declared before another quest can name it as a dependency, so
 * the declarations follow progression order. Extra quests appear only when Platform reports the
 * appbot or mythicbotany mods, and mythicbotany also shifts the Gaia branch one column right.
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
 * Implements QuestBuilder through build and isActive. isActive decides in the constructor whether
 * CHAPTER is ever created, and build adds everything to that chapter.
 */
public class BotaniaBuilder implements QuestBuilder {
    /**
     * Chapter that every quest in build is added to. Only the constructor assigns it, and only
     * when isActive is true; otherwise it stays null. build dereferences it in its first
     * statement, so build needs an instance constructed while Botania was loaded.
     */
    public AbstractChapter CHAPTER;

    public BotaniaBuilder(){
        // Returning here means addChapter is never called on the magic group when Botania is
        // absent, so that group gets no Botania chapter.
        if(!isActive()) return;
        // The chained withTitle and withIcon calls yield an AbstractChapter, which is what gets
        // stored. The id oq_botania is the chapter's identifier within the group.
        CHAPTER = QuestbookBuilder.INSTANCE.CHAPTER_GROUP_MAGIC
            .addChapter("oq_botania")
            .withTitle("Botania")
            .withIcon("botania:cosmetic_botanist_emblem");
    }

    /**
     * Created eagerly during static initialization, so the first use of BotaniaBuilder runs the
     * constructor. When Botania is loaded, QuestbookBuilder.INSTANCE and its CHAPTER_GROUP_MAGIC
     * must already be non-null at that moment, or the constructor fails before INSTANCE is
     * assigned.
     */
    public static BotaniaBuilder INSTANCE = new BotaniaBuilder();


    /**
     * Declares the whole chapter top to bottom. addQuest takes an id and two coordinates: the
     * first is the column, as the Gaia offset below shows, and the second is the row. Fractional
     * values such as 3.5 place a quest between grid cells. Task ids restart at "1" inside each
     * quest and count upward in the order the tasks are added.
     */
    @Override public void build() {
        // Root of the main line at column 0, row 0. Most of the chapter hangs off it directly or
        // through PETAL_APOTH.
        final AbstractQuest START = CHAPTER
                .addQuest("start", 0, 0)
                .withTitle("Welcome to Botania!")
                .withDescription("Mystical Flowers are your entry into this mod :3")
                .withIcon("botania:magenta_mystical_flower");
        // An advancement task rather than an item task: it refers to the advancement id
        // botania:main/flower_pickup instead of an item.
        START
                .addAdvancementTask("1", "botania:main/flower_pickup")
                .withTitle("Get any Mystical Flower");

        // FLORAL_FERTILIZER and LEXICA_BOTANIA declare no dependencies. They sit one cell left of
        // START (-1, 0) and one cell above it (0, -1), so they are open from the start alongside
        // it.
        final AbstractQuest FLORAL_FERTILIZER = CHAPTER
                .addQuest("floral_fertilizer", -1, 0)
                .withTitle("Floral Fertilizer")
                .withDescription("Can't find Mystical Flowers of the color you want? You can spawn some in the world with dyed bonemeal :D");
        FLORAL_FERTILIZER
                .addItemTask("1", "botania:fertilizer");

        final AbstractQuest LEXICA_BOTANIA = CHAPTER
                .addQuest("lexica_botania", 0, -1)
                .withTitle("Lexica Botania")
                .withDescription("Botania has an amazing guidebook that explains the functions of every item! " +
                        "To not step on its toes, this questline will be focused on providing an overview of progression rather than " +
                        "being a full tutorial to the mod.\n\n" +
                        "Am I the only one who constantly misremembers it as Lexica Botanica?"
                );

        LEXICA_BOTANIA
                .addItemTask("1", "botania:lexicon");

        // Placed one cell below START (0, 1) and dependent only on START. No later quest names it,
        // so it is a one-step side branch.
        final AbstractQuest DUPLICATING = CHAPTER
                .addQuest("duplicating", 0, 1)
                .withTitle("Duplicating Mystical Petals")
                .withDependencies(START)
                .withDescription("Mystical Petals can be placed on the ground and bonemealed, " +
                        "which grows them into Tall Mystical Flowers - that break into four petals each!")
                .withIcon("botania:orange_double_flower");

        DUPLICATING
                .addItemTask("1", "minecraft:bone_meal");
        // A tag task: it refers to the item tag botania:double_mystical_flowers rather than a
        // single item id. Its title therefore describes any member of the tag.
        DUPLICATING
                .addItemTagTask("2", "botania:double_mystical_flowers")
                .withTitle("Any Tall Mystical Flower");

        // First step to the right of START at (1, 0). PURE_DAISY and MANA_GENERATION both depend
        // on it, so it is where the main line forks.
        final AbstractQuest PETAL_APOTH = CHAPTER
                .addQuest("petal_apoth", 1, 0)
                .withTitle("Petal Apothecary")
                .withDependencies(START)
                .withDescription("This is the first of Botania's crafting stations, used for creating many magical flowers! " +
                        "Did you know it has variants made from different stone types?")
                .withIcon("botania:apothecary_default");
        // One task built from a list of twelve apothecary ids. The task title labels it as "Any
        // Petal Apothecary", matching a single item from the list.
        PETAL_APOTH
                .addItemListTask("1", List.of(
                        "botania:apothecary_default",
                        "botania:apothecary_mossy",
                        "botania:apothecary_deepslate",
                        "botania:apothecary_livingrock",
                        "botania:apothecary_mesa",
                        "botania:apothecary_forest",
                        "botania:apothecary_plains",
                        "botania:apothecary_mountain",
                        "botania:apothecary_fungal",
                        "botania:apothecary_swamp",
                        "botania:apothecary_desert",
                        "botania:apothecary_taiga"
                ))
                .withTitle("Any Petal Apothecary");

        // At (2, 0). LIVINGWOOD at (3, -1) and LIVINGROCK at (3, 1) branch from it above and below
        // the centre row.
        final AbstractQuest PURE_DAISY = CHAPTER
                .addQuest("pure_daisy", 2, 0)
                .withTitle("Pure Daisy")
                .withDependencies(PETAL_APOTH)
                .withDescription("The first special flower you need in Botania!" +
                        " It slowly transmutes Logs into Livingwood and Stone into Livingrock.");
        PURE_DAISY
                .addItemTask("1", "botania:pure_daisy");

        final AbstractQuest LIVINGWOOD = CHAPTER
                .addQuest("livingwood", 3, -1)
                .withTitle("Livingwood")
                .withDependencies(PURE_DAISY);
        LIVINGWOOD
                .addItemTask("1", "botania:livingwood_log");
        final AbstractQuest LIVINGROCK = CHAPTER
                .addQuest("livingrock", 3, 1)
                .withTitle("Livingrock")
                .withDependencies(PURE_DAISY);
        LIVINGROCK
                .addItemTask("1", "botania:livingrock");
        // Continues the upper branch at (4, -1). MANA_INFUSION later names it as one of its three
        // dependencies.
        final AbstractQuest MANA_SPREADER = CHAPTER
                .addQuest("mana_spreader", 4, -1)
                .withTitle("Mana Spreader")
                .withDependencies(LIVINGWOOD)
                .withDescription("Most of Botania runs on a... substance? energy? called mana; this machine transports it around.");
        MANA_SPREADER
                .addItemTask("1", "botania:mana_spreader");
        // At (3.5, -2), off the LIVINGWOOD branch. No later quest names it as a dependency, so
        // completing it unlocks nothing further.
        final AbstractQuest WAND_OF_THE_FOREST = CHAPTER
                .addQuest("wandofthef", 3.5, -2)
                .withTitle("Wand of the Forest")
                .withDependencies(LIVINGWOOD)
                .withDescription("Botania's wrench, linking flowers and machines to each other! " +
                        "You can customise the look of it: petals used in crafting transfer their color to the finished wand!");
        WAND_OF_THE_FOREST
                .addItemTask("1", "botania:twig_wand");

        // Continues the lower branch at (4, 1), mirroring MANA_SPREADER across the centre row. It
        // is the second of MANA_INFUSION's three dependencies.
        final AbstractQuest MANA_POOL = CHAPTER
                .addQuest("mana_pool", 4, 1)
                .withTitle("Mana Pool")
                .withDependencies(LIVINGROCK)
                .withDescription("This stores mana, and it stores a &olot&r of it!");
        MANA_POOL
                .addItemTask("1", "botania:mana_pool");

        // Depends on PETAL_APOTH directly rather than on PURE_DAISY, which keeps it on the centre
        // row at (3.5, 0) between the two branches. It is the third of MANA_INFUSION's
        // dependencies.
        final AbstractQuest MANA_GENERATION = CHAPTER
                .addQuest("mana_generation", 3.5, 0)
                .withTitle("Mana Generation")
                .withDependencies(PETAL_APOTH)
                .withIcon("botania:endoflame")
                .withDescription("Botania has a large array of mana-generating flowers! " +
                        "However, at the start you can only make two: the Hydroangeas, which consumes water sources and slowly decays, and the Endoflame, which consumes any burnable fuel and doesn't decay. " +
                        "I recommend Endoflames for that last reason, but you do what you want :D");

        // A list task with the two generator flower ids. No title is set on it, unlike the other
        // list tasks in this chapter.
        MANA_GENERATION
                .addItemListTask("1", List.of(
                        "botania:endoflame",
                        "botania:hydroangeas"
                ));
        // Joins the centre row and both branches by passing all three quests as a List to
        // withDependencies. Twelve later quests name MANA_INFUSION as their dependency, which
        // makes it the hub of the mid-game section.
        final AbstractQuest MANA_INFUSION = CHAPTER
                .addQuest("mana_infusion", 5.5, 0)
                .withTitle("Mana Infusion")
                .withDependencies(List.of(MANA_GENERATION, MANA_POOL, MANA_SPREADER))
                .withIcon("botania:manasteel_ingot")
                .withDescription("Throwing some items in a mana pool infuses them with a small quantity of mana. " +
                        "Manasteel, Mana Diamonds and Mana Pears are materials most used in rune crafting, but there are others.");
        // Three separate item tasks, ids "1" to "3", one per infused material.
        MANA_INFUSION
                .addItemTask("1", "botania:manasteel_ingot");
        MANA_INFUSION
                .addItemTask("2", "botania:mana_diamond");
        MANA_INFUSION
                .addItemTask("3", "botania:mana_pearl");


        // First side quest. The pair withFtbShape(FtbShape.DIAMOND) and optional() marks a side
        // quest throughout this chapter. Quests without the pair keep the default shape and are
        // not marked optional.
        final AbstractQuest OPEN_CRATE = CHAPTER
                .addQuest("open_crate", 2.5, -2)
                .withTitle("Open Crate")
                .withDependencies(LIVINGWOOD)
                .withDescription("Rapidly drops one item at a time below itself. Works with hoppers.")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        OPEN_CRATE
                .addItemTask("1", "botania:open_crate");


        // At (5.5, 1), below MANA_INFUSION. It is the parent of two side quests placed half a row
        // lower on either side: FANTASY_SEEDS at (5, 1.5) and FLOATING_FLOWERS at (6, 1.5).
        final AbstractQuest PASTURE_SEEDS = CHAPTER
                .addQuest("pasture_seeds", 5.5, 1)
                .withTitle("Pasture Seeds")
                .withDependencies(MANA_INFUSION)
                .withDescription("Can create grass! There are also versions of this for podzol and mycelium blocks!")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        PASTURE_SEEDS
                .addItemTask("1", "botania:grass_seeds");
        final AbstractQuest FANTASY_SEEDS = CHAPTER
                .addQuest("fantasy_seeds", 5, 1.5)
                .withTitle("Fantasy Pasture Seeds")
                .withDependencies(PASTURE_SEEDS)
                .withIcon("botania:golden_seeds")
                .withDescription("Does vanilla grass look boring to you? If so, Botania provides six new types of fantasy grass with unique colors and textures, " +
                        "which can all be grown from modified Pasture Seeds!")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        // A list task over six seed ids, titled so that any one of them reads as acceptable.
        FANTASY_SEEDS
                .addItemListTask("1", List.of(
                        "botania:dry_seeds",
                        "botania:golden_seeds",
                        "botania:vivid_seeds",
                        "botania:scorched_seeds",
                        "botania:infused_seeds",
                        "botania:mutated_seeds"
                ))
                .withTitle("Any modified Pasture Seeds");


        final AbstractQuest FLOATING_FLOWERS = CHAPTER
                .addQuest("floating_flowers", 6, 1.5)
                .withTitle("Floating Flowers")
                .withDependencies(PASTURE_SEEDS)
                .withIcon("botania:floating_endoflame")
                .withDescription("With Pasture Seeds, any flower from Botania can be made into a floating variety, which can be placed anywhere - not just on grass blocks.")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        // Another tag task, this time over botania:floating_flowers. The icon uses the floating
        // endoflame as one member of that tag.
        FLOATING_FLOWERS
                .addItemTagTask("1", "botania:floating_flowers")
                .withTitle("Any Floating flower");


        // At (5.5, -1), directly above MANA_INFUSION. It is the only quest here with a child of
        // its own, TERUTERUBOZU.
        final AbstractQuest MANA_STRING = CHAPTER
                .addQuest("mana_string", 5.5, -1)
                .withTitle("Mana String")
                .withDependencies(MANA_INFUSION)
                .withDescription("This can craft Cobwebs, as well as a variety of cosmetic trinkets!")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        MANA_STRING
                .addItemTask("1", "botania:mana_string");

        final AbstractQuest HOURGLASS = CHAPTER
                .addQuest("hourglass", 5, -1.5)
                .withTitle("Hovering Hourglass")
                .withDependencies(MANA_INFUSION)
                .withDescription("A configurable redstone clock!")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        HOURGLASS
                .addItemTask("1", "botania:hourglass");

        final AbstractQuest TINY_POTATO = CHAPTER
                .addQuest("tiny_potato", 6, -1.5)
                .withTitle("Tiny Potato")
                .withDependencies(MANA_INFUSION)
                .withDescription("Botania's adorable mascot :3 Can hold items!")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        TINY_POTATO
                .addItemTask("1", "botania:tiny_potato");

        // Depends on MANA_STRING rather than MANA_INFUSION, so it sits one level deeper at (5.5,
        // -2), straight above its parent.
        final AbstractQuest TERUTERUBOZU = CHAPTER
                .addQuest("teru_teru_bozu", 5.5, -2)
                .withTitle("Teru Teru Bozu")
                .withDependencies(MANA_STRING)
                .withDescription("Can clear the weather or summon rain when given flowers!")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        TERUTERUBOZU
                .addItemTask("1", "botania:teru_teru_bozu");

        // MANA_SPLITTER at (6, -2.5) and FORCE_RELAY at (5, -2.5) fill the top row of the cluster
        // of optional quests around MANA_INFUSION.
        final AbstractQuest MANA_SPLITTER = CHAPTER
                .addQuest("mana_splitter", 6, -2.5)
                .withTitle("Mana Splitter")
                .withDependencies(MANA_INFUSION)
                .withDescription("This distributes incoming mana between all adjacent mana pools (so maximum of 4), " +
                        "use this in your mana generation setups to increase mana storage even further!")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        MANA_SPLITTER
                .addItemTask("1", "botania:mana_distributor");

        final AbstractQuest FORCE_RELAY = CHAPTER
                .addQuest("force_relay", 5, -2.5)
                .withTitle("Force Relay")
                .withDependencies(MANA_INFUSION)
                .withDescription("These funky-looking bricks can be bound to a different block so that " +
                        "when they are pushed by a piston, the other block moves too.")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        FORCE_RELAY
                .addItemTask("1", "botania:piston_relay");

        // Not marked optional and keeps the default shape, though nothing on the main line depends
        // on it. Its only dependent is BAND_OF_MANA, one row above at (7, -1.5).
        final AbstractQuest MANA_TABLET = CHAPTER
                .addQuest("mana_tablet", 7, -0.5)
                .withTitle("Mana Tablet")
                .withDependencies(MANA_INFUSION)
                .withDescription("This is a way to transport mana from one pool to another; " +
                        "additionally, having it charged and in inventory allows mana-dependent trinkets to work. " +
                        "Use the Wand of the Forest to change between filling and emptying mode when it's in a mana pool.");
        MANA_TABLET
                .addItemTask("1", "botania:mana_tablet");

        final AbstractQuest BAND_OF_MANA = CHAPTER
                .addQuest("band_of_mana", 7, -1.5)
                .withTitle("Band of Mana")
                .withDependencies(MANA_TABLET)
                .withDescription("A mana tablet wearable in your trinkets!")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        BAND_OF_MANA
                .addItemTask("1", "botania:mana_ring");



        // At (7, 0.5), the next main-line step after MANA_INFUSION. RUNES, at (8, 0.5), is its
        // only dependent.
        final AbstractQuest RUNIC_ALTAR = CHAPTER
                .addQuest("runic_altar", 7, 0.5)
                .withTitle("Runic Altar")
                .withDependencies(MANA_INFUSION)
                .withDescription("The second of Botania's crafting stations, used for making Runes. " +
                        "Read up on it in Lexica Botania to see how it works!");
        RUNIC_ALTAR
                .addItemTask("1", "botania:runic_altar");

        // RUNES is a dependency of TERRASTEEL and of most of the mid-game side quests that follow.
        // These include LENS, BREWERY, SASH, CIRRUS_AMULET, BAND_OF_AURA, ROD_CRUST and
        // FUNCTIONAL_FLOWERS.
        final AbstractQuest RUNES = CHAPTER
                .addQuest("runes", 8, 0.5)
                .withTitle("Runes")
                .withDependencies(RUNIC_ALTAR)
                .withIcon("botania:rune_mana")
                .withDescription("These are the five basic runes required for the most immediate progression (getting Terrasteel), " +
                        "but there are other more advanced runes.\n\n" +
                        "From this point, Botania truly explodes into a big collection of different flowers and other doohickeys. " +
                        "I'll add optional quests for the ones I personally find most interesting, but there's so much more for you to find out in this mod! Use your Lexica Botania :D");
        // Five item tasks, ids "1" to "5", one rune each. The fifth rune, rune_mana, is also the
        // quest icon.
        RUNES
                .addItemTask("1", "botania:rune_water");
        RUNES
                .addItemTask("2", "botania:rune_earth");
        RUNES
                .addItemTask("3", "botania:rune_fire");
        RUNES
                .addItemTask("4", "botania:rune_air");
        RUNES
                .addItemTask("5", "botania:rune_mana");


        // Depends only on START at (0, 0), yet it is placed at (8, -0.5) next to TERRASTEEL, eight
        // columns away. TERRASTEEL later lists it as a prerequisite.
        final AbstractQuest SPARK = CHAPTER
                .addQuest("spark", 8, -0.5)
                .withTitle("Sparks")
                .withDependencies(START)
                .withDescription("Sparks can be used to rapidly transfer mana between pools! You'll likely need some Spark Augments!");
        // Called on the quest itself after it is built. This keeps the START dependency while
        // invoking ftbHideIncomingLines for the long connector that would otherwise cross most of
        // the chapter.
        SPARK.ftbHideIncomingLines();
        SPARK
                .addItemTask("1", "botania:spark");


        // LENS at (7.5, 1.5) and its child MAGNET at (7, 2) form a two-step optional chain below
        // RUNES.
        final AbstractQuest LENS = CHAPTER
                .addQuest("lens", 7.5, 1.5)
                .withTitle("Lenses for the Mana Spreader")
                .withDependencies(RUNES)
                .withDescription("These can do all sorts of nifty things starting with making mana spreader bursts go further, or faster, or lose less mana; " +
                        "but they can also make light and firework shows :D")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        LENS
                .addItemTask("1", "botania:lens_normal");
        // Uses withSubtitle instead of withDescription, as many of the later short side quests do.
        final AbstractQuest MAGNET = CHAPTER
                .addQuest("magnet", 7, 2)
                .withTitle("Ring of Magnetization")
                .withDependencies(LENS)
                .withSubtitle("Botania's magnet!")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        MAGNET
                .addItemTask("1", "botania:magnet_ring");


        // Three item tasks, the brewery plus the two items its description names.
        final AbstractQuest BREWERY = CHAPTER
                .addQuest("brewery", 8.5, 1.5)
                .withTitle("Botanical Brewery")
                .withDependencies(RUNES)
                .withIcon("botania:brewery")
                .withDescription("This can create potions from mana! " +
                        "An advantage they have over regular potions is you can put them on long-lasting, area-of-effect Incense Sticks and on the Tainted Blood Pendant, which is a permanent potion charm. " +
                        "Not all effects are availible, though.")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        BREWERY
                .addItemTask("1", "botania:brewery");
        BREWERY
                .addItemTask("2", "botania:incense_stick");
        BREWERY
                .addItemTask("3", "botania:blood_pendant");



        // Has a title but no description or subtitle.
        final AbstractQuest INVIS_CLOAK = CHAPTER
                .addQuest("invis_cloak", 4.5, -2)
                .withTitle("Invisibility Cloak")
                .withDependencies(MANA_INFUSION)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        INVIS_CLOAK
                .addItemTask("1", "botania:invisibility_cloak");
        final AbstractQuest ALCHEMY_CATALYST = CHAPTER
                .addQuest("alchemy_catalyst", 6.5, -2)
                .withTitle("Alchemy Catalyst")
                .withDependencies(MANA_INFUSION)
                .withDescription("This allows your mana pools to create a lot of additional useful things, including name tags, sand, tuff, calcite, slime balls, " +
                        "and transmute rotten flesh into leather!")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        ALCHEMY_CATALYST
                .addItemTask("1", "botania:alchemy_catalyst");



        // SASH, CIRRUS_AMULET and BAND_OF_AURA each depend only on RUNES. Their positions (9, 2),
        // (8.5, 2.5) and (7.5, 2.5) spread them below it.
        final AbstractQuest SASH = CHAPTER
                .addQuest("sash", 9, 2)
                .withTitle("Sojourner's Sash")
                .withDependencies(RUNES)
                .withDescription("Speed boost, jump boost and step assist in a single trinket! There's also an upgraded version that, instead of a speed boost, provides constant &oacceleration&r.")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        SASH
                .addItemTask("1", "botania:travel_belt");
        final AbstractQuest CIRRUS_AMULET = CHAPTER
                .addQuest("cirrus_amulet", 8.5, 2.5)
                .withTitle("Cirrus Amulet")
                .withDependencies(RUNES)
                .withDescription("It's a known fact that all trans women can double jump, but with this trinket you can become their ally and unlock said power for yourself!")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        CIRRUS_AMULET
                .addItemTask("1", "botania:cloud_pendant");
        final AbstractQuest BAND_OF_AURA = CHAPTER
                .addQuest("band_of_aura", 7.5, 2.5)
                .withTitle("Band of Aura")
                .withDependencies(RUNES)
                .withDescription("This is an alternative to the Band of Mana: " +
                        "a pocket mana generator that creates mana for your trinkets by means of aura farming (a.k.a. out of thin air) :D")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        BAND_OF_AURA
                .addItemTask("1", "botania:aura_ring");
        // Declares no dependencies, so it is open from the start, placed near the beginning at
        // (1.5, 1). Its single task names only botania:azulejo_0, although the description
        // mentions sixteen variants.
        final AbstractQuest AZULEJO = CHAPTER
                .addQuest("azulejo", 1.5, 1)
                .withTitle("Azulejo")
                .withDescription("Very neat decorative blocks! There are sixteen variants :D")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        AZULEJO
                .addItemTask("1", "botania:azulejo_0");
        // Depends on MANA_INFUSION at (5.5, 0) but is placed at (8, 2) among the RUNES side
        // quests.
        final AbstractQuest ROD_MANTLE = CHAPTER
                .addQuest("rod_mantle", 8, 2)
                .withTitle("Rod of the Plentiful Mantle")
                .withDependencies(MANA_INFUSION)
                .withSubtitle("Temporary X-Ray for ores")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        // Hides the incoming connector from MANA_INFUSION, which would otherwise run across the
        // RUNES area.
        ROD_MANTLE.ftbHideIncomingLines();
        ROD_MANTLE
                .addItemTask("1", "botania:divining_rod");
        // Depends on RUNES and sits at (8, 3), one row below ROD_MANTLE.
        final AbstractQuest ROD_CRUST = CHAPTER
                .addQuest("rod_crust", 8, 3)
                .withTitle("Rod of the Shifting Crust")
                .withSubtitle("Botania's exchanging gadget")
                .withDependencies(RUNES)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        ROD_CRUST
                .addItemTask("1", "botania:exchange_rod");



        // Depends on RUNES at (8, 0.5) but is placed at (5.5, 2.5), so its incoming line is hidden
        // below. It acts as a hub for six optional flower quests around (5.5, 3.5) to (6.5, 3.5).
        final AbstractQuest FUNCTIONAL_FLOWERS = CHAPTER
                .addQuest("functional_flowers", 5.5, 2.5)
                .withTitle("Functional Flowers")
                .withDependencies(RUNES)
                .withDescription("These do various nifty things, sometimes at the cost of Mana, and are a nice colourful present to your partner! There are a lot of them, so I'll just list a few.");
        FUNCTIONAL_FLOWERS.ftbHideIncomingLines();
        // Its only task is a checkmark task with id "1"; no item is passed, so the quest carries
        // no item requirement.
        FUNCTIONAL_FLOWERS.addCheckmarkTask("1");
        // The six flower children use three rows: Bellethorne (4.5, 3.5), Solegnolia (5.5, 3.5),
        // Hopperhock (6.5, 3.5), Agricarnation (5, 4), Rannuncarpus (6, 4) and Marimorphosis (5.5,
        // 4.5).
        final AbstractQuest BELLETH = CHAPTER
                .addQuest("belleth", 4.5, 3.5)
                .withTitle("Bellethorne")
                .withDependencies(FUNCTIONAL_FLOWERS)
                .withSubtitle("Damages mobs in an area")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        BELLETH
                .addItemTask("1", "botania:bellethorn");
        final AbstractQuest AGRICARNATION = CHAPTER
                .addQuest("agricarnation", 5, 4)
                .withTitle("Agricarnation")
                .withDependencies(FUNCTIONAL_FLOWERS)
                .withSubtitle("Speedds up growth of crops")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        AGRICARNATION
                .addItemTask("1", "botania:agricarnation");

        final AbstractQuest MARIMORPH = CHAPTER
                .addQuest("marimorph", 5.5, 4.5)
                .withTitle("Marimorphosis")
                .withDependencies(FUNCTIONAL_FLOWERS)
                .withSubtitle("Makes pretty rocks :3")
                .withDescription("Ever wondered where all those extra Petal Apothecary variants come from?")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        MARIMORPH
                .addItemTask("1", "botania:marimorphosis");

        final AbstractQuest SOLEGNOLIA = CHAPTER
                .addQuest("solegnolia", 5.5, 3.5)
                .withTitle("Solegnolia")
                .withDependencies(FUNCTIONAL_FLOWERS)
                .withSubtitle("Demagnetization coil")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        SOLEGNOLIA
                .addItemTask("1", "botania:solegnolia");
        final AbstractQuest HOPPERHOCK = CHAPTER
                .addQuest("hopperhock", 6.5, 3.5)
                .withTitle("Hopperhock")
                .withDependencies(FUNCTIONAL_FLOWERS)
                .withSubtitle("Configurable item collector")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        HOPPERHOCK
                .addItemTask("1", "botania:hopperhock");
        final AbstractQuest RANNUNCARPUS = CHAPTER
                .addQuest("rannuncarpus", 6, 4)
                .withTitle("Rannuncarpus")
                .withDependencies(FUNCTIONAL_FLOWERS)
                .withSubtitle("Configurable block placer")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        RANNUNCARPUS
                .addItemTask("1", "botania:rannuncarpus");



        // At (10, 1) but dependent on MANA_INFUSION at (5.5, 0), four and a half columns left.
        // ELVEN_TRADE requires it next to TERRASTEEL.
        final AbstractQuest MANA_PYLON = CHAPTER
                .addQuest("mana_pylon", 10, 1)
                .withTitle("Mana Pylon")
                .withDependencies(MANA_INFUSION)
                .withDescription("Two of these can replace all the bookshelves for the Enchanting Table!");
        // Hides the incoming line from MANA_INFUSION, keeping the dependency while avoiding a
        // connector across the RUNES section.
        MANA_PYLON.ftbHideIncomingLines();
        MANA_PYLON
                .addItemTask("1", "botania:mana_pylon");

        // Main-line step at (9, 0). It joins the long-range SPARK dependency with RUNES through a
        // List.
        final AbstractQuest TERRASTEEL = CHAPTER
                .addQuest("terrasteel", 9, 0)
                .withTitle("Terrasteel")
                .withDependencies(List.of(SPARK, RUNES))
                .withIcon("botania:terrasteel_ingot")
                .withDescription("A very mana-dense alloy, requiring one entire manapool for its creation! " +
                        "Place a Spark on the agglomeration plate and another on a full pool to transfer that mana quickly and be careful not to pick up the items while it crafts!\n\n" +
                        "Among its other uses, this can upgrade the band of mana, band of aura, and ring of magnetization :D");
        TERRASTEEL
                .addItemTask("1", "botania:terra_plate");
        // Utils.count pairs an item id with an amount, here 5 livingrock and, on the next task, 4
        // lapis blocks.
        TERRASTEEL
                .addItemTask("2", Utils.count("botania:livingrock", 5));
        TERRASTEEL
                .addItemTask("3", Utils.count("minecraft:lapis_block", 4));
        TERRASTEEL
                .addItemTask("4", "botania:terrasteel_ingot");


        // TERRA_SHATTERER at (9, -1) and MANA_MIRROR at (9, 1) are optional quests directly above
        // and below TERRASTEEL.
        final AbstractQuest TERRA_SHATTERER = CHAPTER
                .addQuest("terra_shatterer", 9, -1)
                .withTitle("Terra Shatterer")
                .withDependencies(TERRASTEEL)
                .withDescription("A pickaxes that mines in an area. Infuse with mana in a pool to upgrade range.")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        TERRA_SHATTERER
                .addItemTask("1", "botania:terra_pick");


        final AbstractQuest MANA_MIRROR = CHAPTER
                .addQuest("mana_mirror", 9, 1)
                .withTitle("Mana Mirror")
                .withDependencies(TERRASTEEL)
                .withDescription("An alternative to the Band of Mana, this is bound to a Mana Pool and pulls mana from it, so you can recharge it wirelessly!")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        MANA_MIRROR
                .addItemTask("1", "botania:mana_mirror");

        // Needs both TERRASTEEL and MANA_PYLON. The description is concatenated once, while build
        // runs. The trailing ternary appends the Mead of Kvasir hint only when mythicbotany is
        // loaded, so the text matches whether the ALFHEIM quest below exists. The &o and &r codes
        // in the text switch italics on and off.
        final AbstractQuest ELVEN_TRADE = CHAPTER
                .addQuest("elven_trade", 10, 0)
                .withTitle("Trading with the Elves")
                .withDependencies(List.of(TERRASTEEL, MANA_PYLON))
                .withIcon("botania:natura_pylon")
                .withDescription("To progress, you'll need to construct a portal to a different dimension, which will allow you to trade for a new tier of materials! " +
                        "Be careful not to throw anything that can't be traded in, as these items will be voided. " +
                        "Note: all the materials for the construction of this can be sourced from just one ingot of terrasteel!\n\n" +
                        "It's not specified &oexactly&r in the Lexica Botania (it just says &oa tremendous amount&r), " +
                        "but for successful portal activation both of your mana pools need to be at least half full.\n\n" +
                        "Sadly, you can't really go through the portal yourself..." +
                        (Platform.INSTANCE.isModLoaded("mythicbotany") ? " or can you? :D\n&d&o(@see Mead of Kvasir)&r" : "")
                );
        ELVEN_TRADE
                .addItemTask("1", "botania:alfheim_portal");
        // The third argument gives the list task an amount: 3 here and 8 for the next task. Each
        // list names both the log form and the block form of the wood as alternatives.
        ELVEN_TRADE
                .addItemListTask("2", List.of("botania:glimmering_livingwood_log", "botania:glimmering_livingwood"), 3)
                .withTitle("Glimmering Livingwood");
        ELVEN_TRADE
                .addItemListTask("3", List.of("botania:livingwood_log", "botania:livingwood"), 8)
                .withTitle("Livingwood");
        // Counted item tasks via Utils.count: two mana pools and two natura pylons, matching the
        // two pools mentioned in the description.
        ELVEN_TRADE
                .addItemTask("4", Utils.count("botania:mana_pool", 2));
        ELVEN_TRADE
                .addItemTask("5", Utils.count("botania:natura_pylon", 2));


        // At (11, 0). Fourteen optional elven side quests depend on it, placed between columns 9.5
        // and 12.5 in rows -1 to -3 above the main row. Either ALFSTEEL or GAIA also depends on
        // it, depending on mythicbotany.
        final AbstractQuest ELVEN_MATERIALS = CHAPTER
                .addQuest("elven_materials", 11, 0)
                .withTitle("Elven Materials")
                .withIcon("botania:dragonstone")
                .withDependencies(ELVEN_TRADE)
                .withDescription("The first thing you'll want to throw into the elven portal is probably the Lexica Botania, " +
                        "but these materials come right after.");

        ELVEN_MATERIALS
                .addItemTask("1", "botania:elementium_ingot");
        ELVEN_MATERIALS
                .addItemTask("2", "botania:pixie_dust");
        ELVEN_MATERIALS
                .addItemTask("3", "botania:dragonstone");



        // Three item tasks for the parts of the storage network named in its id list: master
        // spark, spark and index.
        final AbstractQuest CORPOREA = CHAPTER
                .addQuest("corporea", 12.5, -1.5)
                .withTitle("Corporea")
                .withIcon("botania:corporea_index")
                .withDependencies(ELVEN_MATERIALS)
                .withSubtitle("An esoteric item storage system")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        CORPOREA
                .addItemTask("1", "botania:corporea_spark_master");
        CORPOREA
                .addItemTask("2", "botania:corporea_spark");
        CORPOREA
                .addItemTask("3", "botania:corporea_index");


        // RED_STRING at (10.5, -1.5) is the parent of LUMINIZER at (10, -2), the only elven side
        // quest whose dependency is not ELVEN_MATERIALS.
        final AbstractQuest RED_STRING = CHAPTER
                .addQuest("red_string", 10.5, -1.5)
                .withTitle("Red String")
                .withSubtitle("Entangles blocks")
                .withDependencies(ELVEN_MATERIALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        RED_STRING
                .addItemTask("1", "botania:red_string");
        final AbstractQuest LUMINIZER = CHAPTER
                .addQuest("luminizer", 10, -2)
                .withTitle("Luminizer")
                .withSubtitle("A rapid transportation system")
                .withDependencies(RED_STRING)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        LUMINIZER
                .addItemTask("1", "botania:light_relay");


        final AbstractQuest DRUM_G = CHAPTER
                .addQuest("drum_g", 10, -1)
                .withTitle("Drum of the Gathering")
                .withSubtitle("Shears sheep and accelerates egg laying")
                .withDependencies(ELVEN_MATERIALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        DRUM_G
                .addItemTask("1", "botania:drum_gathering");

        final AbstractQuest PRISM = CHAPTER
                .addQuest("prism", 12, -1)
                .withTitle("Mana Prism")
                .withSubtitle("For if two lenses on your mana spreader is not enough")
                .withDependencies(ELVEN_MATERIALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        PRISM
                .addItemTask("1", "botania:prism");

        final AbstractQuest REACH_RING = CHAPTER
                .addQuest("reach_ring", 11.5, -1.5)
                .withTitle("Ring of Far Reach")
                .withDependencies(ELVEN_MATERIALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        REACH_RING
                .addItemTask("1", "botania:reach_ring");


        final AbstractQuest SLIME_BOTTLE = CHAPTER
                .addQuest("slime_bottle", 12, -2)
                .withTitle("Slime in a Bottle")
                .withSubtitle("Detects slime chunks")
                .withDependencies(ELVEN_MATERIALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        SLIME_BOTTLE
                .addItemTask("1", "botania:slime_bottle");

        // Two item tasks, the base flower and its ignem variant.
        final AbstractQuest ORECHID = CHAPTER
                .addQuest("orechid", 9.5, -1.5)
                .withTitle("Orechid")
                .withSubtitle("Creates ores with mana")
                .withIcon("botania:orechid")
                .withDependencies(ELVEN_MATERIALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        ORECHID
                .addItemTask("1", "botania:orechid");
        ORECHID
                .addItemTask("2", "botania:orechid_ignem");

        // ELVEN_SPREADER is also a prerequisite of GAIA_SPREADER. That link is hidden from this
        // side by the ftbHideOutgoingLines call after GAIA_SPREADER is declared.
        final AbstractQuest ELVEN_SPREADER = CHAPTER
                .addQuest("elven_spreader", 11, -1)
                .withTitle("Elven Mana Spreader")
                .withSubtitle("A much faster mana spreader!")
                .withDependencies(ELVEN_MATERIALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        ELVEN_SPREADER
                .addItemTask("1", "botania:elven_spreader");

        final AbstractQuest ROD_HIGH = CHAPTER
                .addQuest("rod_high", 11, -2)
                .withTitle("Rod of the Highlands")
                .withSubtitle("Angel block placer. If dirt counts as angel blocks :D")
                .withDependencies(ELVEN_MATERIALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        ROD_HIGH
                .addItemTask("1", "botania:skydirt_rod");
        final AbstractQuest SPAWNER_CLAW = CHAPTER
                .addQuest("spawner_claw", 10.5, -2.5)
                .withTitle("Life Imbuer")
                .withSubtitle("Enables Spawners without a player nearby")
                .withDependencies(ELVEN_MATERIALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        SPAWNER_CLAW
                .addItemTask("1", "botania:spawner_claw");
        final AbstractQuest CONJURATION_CATALYST = CHAPTER
                .addQuest("conjuration_catalyst", 10, -3)
                .withTitle("Conjuration Catalyst")
                .withSubtitle("Duplicates some materials with Mana")
                .withDependencies(ELVEN_MATERIALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        CONJURATION_CATALYST
                .addItemTask("1", "botania:conjuration_catalyst");

        final AbstractQuest ROD_MESA = CHAPTER
                .addQuest("rod_mesa", 11, -3)
                .withTitle("Rod of the Shaded Mesa")
                .withSubtitle("Picks up and moves entities")
                .withDependencies(ELVEN_MATERIALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        ROD_MESA
                .addItemTask("1", "botania:gravity_rod");


        // Two item tasks, one per virus. The icon shows the nullodermal one.
        final AbstractQuest VIRUS = CHAPTER
                .addQuest("virus", 11.5, -2.5)
                .withTitle("Horse Viruses")
                .withSubtitle("Zombie and skeleton horses on demand!")
                .withIcon("botania:virus_nullodermal")
                .withDependencies(ELVEN_MATERIALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        VIRUS
                .addItemTask("1", "botania:virus_necrodermal");
        VIRUS
                .addItemTask("2", "botania:virus_nullodermal");

        // At (12, -3), the rightmost cell of the elven side area. The optional appbot quest
        // attaches to it.
        final AbstractQuest ROD_BIFROST = CHAPTER
                .addQuest("rod_bifrost", 12, -3)
                .withTitle("Rod of the Bifrost")
                .withDescription("Not only does this make cute rainbow bridges in the air, " +
                        "but it can also create permanent Bifrost Blocks and Shimmerrock!")
                .withDependencies(ELVEN_MATERIALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        ROD_BIFROST
                .addItemTask("1", "botania:rainbow_rod");

        // Only when appbot is loaded. FLUIX_MP is then added one column right of ROD_BIFROST at
        // (13, -3) and depends on it. No quest depends on FLUIX_MP, so leaving it out changes
        // nothing else.
        if(Platform.INSTANCE.isModLoaded("appbot")) {
            final AbstractQuest FLUIX_MP = CHAPTER
                    .addQuest("fluix_mp", 13, -3)
                    .withTitle("Fluix Mana Pool")
                    .withDescription("An AE2 Interface for mana")
                    .withDependencies(ROD_BIFROST)
                    .withFtbShape(FtbShape.DIAMOND)
                    .optional();
            FLUIX_MP
                    .addItemTask("1", "appbot:fluix_mana_pool");
        }

        // Read once and reused for ALFSTEEL, the column offset, Gaia's dependency and the final
        // mythicbotany block, so all four decisions agree within one build.
        boolean myth = Platform.INSTANCE.isModLoaded("mythicbotany");

        // Holds null when mythicbotany is absent. The ternary skips addQuest entirely, so the
        // alfsteel quest id only exists with that mod. When present, it occupies (12, 0), the cell
        // Gaia uses otherwise.
        final AbstractQuest ALFSTEEL = myth ? CHAPTER
                .addQuest("alfsteel", 12, 0)
                .withTitle("Alfsteel")
                .withDescription("Mythic Botany decided to screw things over and add an extra step before the Gaia Fight, so here we go!\n" +
                        "Alfsteel is an alloy much like Terrasteel, but it requires even more mana (1.5 pools per ingot), a new agglomeration plate and a dominant augment on the spark. " +
                        "Thankfully, you once again only will need one ingot for the Gaia fight.")
                .withIcon("mythicbotany:alfsteel_ingot")
                .withDependencies(ELVEN_MATERIALS) : null;
        // Guarded by the same flag because ALFSTEEL is null without mythicbotany. The four tasks
        // add the infuser, 5 shimmerrock, 4 gold blocks and the ingot.
        if(myth)
        {
            ALFSTEEL
                    .addItemTask("1", "mythicbotany:mana_infuser");
            ALFSTEEL
                    .addItemTask("2", Utils.count("botania:shimmerrock", 5));
            ALFSTEEL
                    .addItemTask("3", Utils.count("minecraft:gold_block", 4));
            ALFSTEEL
                    .addItemTask("4", "mythicbotany:alfsteel_ingot");
        }

        // Gaia and later quests shift one column right when the Alfsteel quest takes their place
        int mythicOffset = myth ? 1 : 0;

        // Column 12 + mythicOffset: 12 without mythicbotany, or 13 with it, directly right of
        // ALFSTEEL at 12. The dependency picks ALFSTEEL only under the same flag that created it,
        // so a null quest is never passed.
        final AbstractQuest GAIA = CHAPTER
                .addQuest("gaia", 12 + mythicOffset, 0)
                .withTitle("Gaia Guardian fight")
                .withDescription("Boss fight time! Refer to the Lexica Botania for how to construct the required arena :D " +
                        "I recommend doing it on flat ground!\n" +
                        "The Gaia Guardian drops Gaia Spirits, which can be crafted into some endgame items.")
                .withIcon("botania:life_essence")
                .withDependencies(myth ? ALFSTEEL : ELVEN_MATERIALS);

        // Four tasks: 4 Gaia pylons via Utils.count, a beacon, a terrasteel ingot and the life
        // essence drop.
        GAIA
                .addItemTask("1", Utils.count("botania:gaia_pylon", 4));
        GAIA
                .addItemTask("2", "minecraft:beacon");
        GAIA
                .addItemTask("3", "botania:terrasteel_ingot");
        GAIA
                .addItemTask("4", "botania:life_essence");

        // Every post-Gaia quest adds mythicOffset to its column. For example, this one lands at
        // 12.5 without mythicbotany and 13.5 with it, keeping the layout fixed relative to GAIA.
        final AbstractQuest SPAWNER_MOVER = CHAPTER
                .addQuest("spawner_mover", 12.5 + mythicOffset, 2)
                .withTitle("Life Aggregator")
                .withSubtitle("A one-time use spawner mover")
                .withDependencies(GAIA)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        SPAWNER_MOVER
                .addItemTask("1", "botania:spawner_mover");

        final AbstractQuest LAPUTA = CHAPTER
                .addQuest("laputa", 11.5 + mythicOffset, 1)
                .withTitle("Shard of Laputa")
                .withSubtitle("Raises ground into the air")
                .withDependencies(GAIA)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        LAPUTA
                .addItemTask("1", "botania:laputa_shard");


        final AbstractQuest CRIMSON_PENDANT = CHAPTER
                .addQuest("crimson_pendant", 12.5 + mythicOffset, 1)
                .withTitle("Crimson Pendant")
                .withSubtitle("Fire and lava protection")
                .withDependencies(GAIA)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        CRIMSON_PENDANT
                .addItemTask("1", "botania:super_lava_pendant");


        final AbstractQuest ASTROLABE = CHAPTER
                .addQuest("astrolabe", 11 + mythicOffset, 1.5)
                .withTitle("Worldshaper's Astrolabe")
                .withSubtitle("Botania's building gadget")
                .withDependencies(GAIA)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        ASTROLABE
                .addItemTask("1", "botania:astrolabe");

        final AbstractQuest FLUGEL = CHAPTER
                .addQuest("flugel", 12 + mythicOffset, 1.5)
                .withTitle("Fl\u00fcgel Tiara")
                .withSubtitle("Creative flight, for a time")
                .withDependencies(GAIA)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        FLUGEL
                .addItemTask("1", "botania:flight_tiara");

        final AbstractQuest BLACK_HOLE = CHAPTER
                .addQuest("black_hole_talisman", 13 + mythicOffset, 1.5)
                .withTitle("Black Hole Talisman")
                .withSubtitle("Infinite pocket storage for one item type")
                .withDependencies(GAIA)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        BLACK_HOLE
                .addItemTask("1", "botania:black_hole_talisman");

        // Needs both GAIA and ELVEN_SPREADER, passed as a List. ELVEN_SPREADER sits at (11, -1) on
        // the elven side, while this quest is at (12 + offset, 2.5) below Gaia.
        final AbstractQuest GAIA_SPREADER = CHAPTER
                .addQuest("gaia_spreader", 12 + mythicOffset, 2.5)
                .withTitle("Gaia Mana Spreader")
                .withSubtitle("You're unstoppable!")
                .withDependencies(List.of(GAIA, ELVEN_SPREADER))
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        // Called on the earlier quest after the dependent quest exists. It hides the connector
        // that would run from the elven area down across the main row.
        ELVEN_SPREADER.ftbHideOutgoingLines();
        GAIA_SPREADER
                .addItemTask("1", "botania:gaia_spreader");

        final AbstractQuest DIVA_CHARM = CHAPTER
                .addQuest("diva_charm", 11.5 + mythicOffset, 2)
                .withTitle("Charm of the Diva")
                .withSubtitle("Turn monsters on each other!")
                .withDependencies(GAIA)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        DIVA_CHARM
                .addItemTask("1", "botania:diva_charm");


        // Main-line continuation at 13 + offset. DICE_OF_FATE follows one column further right and
        // depends on it.
        final AbstractQuest GAIA_INGOT = CHAPTER
                .addQuest("gaia_ingot", 13 + mythicOffset, 0)
                .withTitle("Gaia Ingot")
                .withDescription("Use this instead of the Terrasteel to summon the Guardian of Gaia, tier II - which drops some additional loot.")
                .withDependencies(GAIA);

        GAIA_INGOT
                .addItemTask("1", "botania:gaia_ingot");

        // Not optional. It is the sole dependency of all six relic quests that follow.
        final AbstractQuest DICE_OF_FATE = CHAPTER
                .addQuest("dice_of_fate", 14 + mythicOffset, 0)
                .withTitle("Dice of Fate")
                .withDescription("These drop from the Gaia II and reward you with one of the six Relics of the Aesir when opened. " +
                        "You are guaranteed to receive different ones on your first six pulls.")
                .withDependencies(GAIA_INGOT);

        DICE_OF_FATE
                .addItemTask("1", "botania:dice");

        // The six relic quests sit between columns 15 and 16.5 (plus offset), half a row above and
        // below row 0. ODIN (15, 0.5) and THOR (15, -0.5) are in the first column, LOKI (15.5, 0)
        // between, and so on.
        final AbstractQuest ODIN_RING = CHAPTER
                .addQuest("odin_ring", 15 + mythicOffset, 0.5)
                .withTitle("Ring of Odin")
                .withDescription("Gives ten extra hearts and permanent protection from fire, drowning and suffocation!")
                .withDependencies(DICE_OF_FATE)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        ODIN_RING
                .addItemTask("1", "botania:odin_ring");

        final AbstractQuest THOR_RING = CHAPTER
                .addQuest("thor_ring", 15 + mythicOffset, -0.5)
                .withTitle("Ring of Thor")
                .withDescription("Increases the Terra Shatterer's area of effect.")
                .withDependencies(DICE_OF_FATE)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        THOR_RING
                .addItemTask("1", "botania:thor_ring");

        final AbstractQuest LOKI_RING = CHAPTER
                .addQuest("loki_ring", 15.5 + mythicOffset, 0)
                .withTitle("Ring of Loki")
                .withDescription("Allows to place multiple blocks at once. Useful for at scale multiblock construction!")
                .withDependencies(DICE_OF_FATE)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        LOKI_RING
                .addItemTask("1", "botania:loki_ring");

        final AbstractQuest FLUGEL_EYE = CHAPTER
                .addQuest("flugel_eye", 16 + mythicOffset, -0.5)
                .withTitle("Eye of Fl\u00fcgel")
                .withDescription("Enables unlimited creative flight with the Fl\u00fcgel Tiara plus allows to warp to a previously saved location within a single dimension!")
                .withDependencies(DICE_OF_FATE)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        FLUGEL_EYE
                .addItemTask("1", "botania:flugel_eye");

        final AbstractQuest INFINITE_FRUIT = CHAPTER
                .addQuest("infinite_fruit", 16 + mythicOffset, 0.5)
                .withTitle("Fruit of Grisaia")
                .withDescription("A food source that never runs out.")
                .withDependencies(DICE_OF_FATE)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        INFINITE_FRUIT
                .addItemTask("1", "botania:infinite_fruit");

        final AbstractQuest KING_KEY = CHAPTER
                .addQuest("king_key", 16.5 + mythicOffset, 0)
                .withTitle("Key of King's Law")
                .withDescription("An area-of-effect ranged weapon with a wicked cool animation!")
                .withDependencies(DICE_OF_FATE)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        KING_KEY
                .addItemTask("1", "botania:king_key");

        // Runs only when mythicbotany is loaded, which also makes mythicOffset 1. Its quests
        // therefore use fixed columns that already include the shift; for example, MANA_COLLECTOR
        // at 14.5 sits half a column right of GAIA_INGOT at 13 + 1 = 14.
        if(myth) {
            final AbstractQuest MANA_COLLECTOR = CHAPTER
                    .addQuest("mana_collector", 14.5, 1)
                    .withTitle("Mana Collector")
                    .withDescription("An alternative to the Mana Spreader that works with Sparks instead of shooting bursts - for if your setup is too powerful even for a Gaia Spreader.")
                    .withDependencies(GAIA_INGOT)
                    .withFtbShape(FtbShape.DIAMOND)
                    .optional();
            MANA_COLLECTOR
                    .addItemTask("1", "mythicbotany:mana_collector");

            // Depends on TERRASTEEL at (9, 0) but is placed at (13.5, -1), so its incoming line is
            // hidden below. Its three item tasks follow the branch, the empty horn and the filled
            // horn.
            final AbstractQuest A_MIMIR = CHAPTER
                    .addQuest("a_mimir", 13.5, -1)
                    .withTitle("a mimir :3")
                    .withDescription("Making a Branch of Yggdrasil allows you to collect water from the well of the legendary Mimir! " +
                            "If you drink it, then fight Gaia II, it will drop some special tablets for Mythic Botany rituals :D")
                    .withIcon("mythicbotany:gjallar_horn_full")
                    .withDependencies(TERRASTEEL);
            A_MIMIR.ftbHideIncomingLines();
            A_MIMIR
                    .addItemTask("1", "mythicbotany:yggdrasil_branch");
            A_MIMIR
                    .addItemTask("2", "mythicbotany:gjallar_horn_empty");
            A_MIMIR
                    .addItemTask("3", "mythicbotany:gjallar_horn_full");
            // Joins the Mimir chain with GAIA_INGOT through a List. Its third task asks for 12
            // rune holders via Utils.count.
            final AbstractQuest FIMBULTYR = CHAPTER
                    .addQuest("fimbultyr", 14.5, -1)
                    .withTitle("Runic Rituals")
                    .withDescription("Now that you have the tablets of Fimbultyr, you can create a couple rituals with them! " +
                            "They go on the central holder surrounded by other runes, and are the only runic thing consumed by the ritual - all other runes are catalysts.")
                    .withIcon("mythicbotany:fimbultyr_tablet")
                    .withDependencies(List.of(A_MIMIR, GAIA_INGOT));
            FIMBULTYR
                    .addItemTask("1", "mythicbotany:fimbultyr_tablet");
            FIMBULTYR
                    .addItemTask("2", "mythicbotany:central_rune_holder");
            FIMBULTYR
                    .addItemTask("3", Utils.count("mythicbotany:rune_holder", 12));

            // ALFHEIM and MJOLLNIR both depend on FIMBULTYR. ALFHEIM's second task is a dimension
            // task on mythicbotany:alfheim rather than an item. The description's doubled &o code
            // appears as written.
            final AbstractQuest ALFHEIM = CHAPTER
                    .addQuest("alfheim", 15, -2)
                    .withTitle("Going to Alfheim")
                    .withDescription("Mythic Botany allows you to use your elven portal and actually visit Alfheim! It's a very pretty dimension, there's even a rainbow in the sky!\n\n" +
                            "To go there, you'll need to drink the Mead of Kvasir, that's made from the Blood of Kvasir; &othat&o is a runic ritual.")
                    .withIcon("mythicbotany:kvasir_mead")
                    .withDependencies(FIMBULTYR);
            ALFHEIM
                    .addItemTask("1", "mythicbotany:kvasir_mead");
            ALFHEIM
                    .addDimensionTask("2", "mythicbotany:alfheim");

            final AbstractQuest MJOLLNIR = CHAPTER
                    .addQuest("mjollnir", 14, -2)
                    .withTitle("Mj\u00f6llnir")
                    .withDescription("You can make the hammer of Thor with a runic ritual! To use it, you'll need either the Absorption effect (grnated by golden apples) or to equip the Ring of Thor. Yes, you can throw it, and yes, it strikes lightning!")
                    .withDependencies(FIMBULTYR)
                    .withFtbShape(FtbShape.DIAMOND)
                    .optional();
            MJOLLNIR
                    .addItemTask("1", "mythicbotany:mjoellnir");
            // Depends on ALFHEIM, making it the deepest quest in the mythicbotany chain at (15.5,
            // -3).
            final AbstractQuest ANDWARI = CHAPTER
                    .addQuest("andwari", 15.5, -3)
                    .withTitle("Ring of Andwari")
                    .withDescription("You can find a cursed version of this in caves in the golden biomes of Alfheim, then remove the curse with a runic ritual. " +
                            "When you place Gold Blocks, it gives you a variety of golden items, including Enchanted Golden Apples!")
                    .withDependencies(ALFHEIM)
                    .withFtbShape(FtbShape.DIAMOND)
                    .optional();
            ANDWARI
                    .addItemTask("1", "mythicbotany:andwari_ring");
        }
    }

    /**
     * The same check the constructor uses to decide whether CHAPTER is created. It asks Platform
     * each time and is not cached, unlike the myth flag in build.
     */
    @Override public boolean isActive() {
        return Platform.INSTANCE.isModLoaded("botania");
    }
}
