/*
 * Builds the Applied Energistics 2 quest chapter and its optional add-on sections in the shared
 * questbook. The constructor registers the chapter in the tech chapter group of QuestbookBuilder,
 * but only when isActive() finds the mod id ae2 loaded. build() then fills that chapter in one
 * pass: it creates each quest with addQuest(id, x, y), configures it through chained with* calls,
 * points it at earlier quests as dependencies and attaches its tasks. Add-on sections appear only
 * when Platform reports their mods loaded. The above20 flag picks the Extended AE item namespace
 * used by ex() and decides which of that section's two layouts is built.
 */
package net.galrofen.pack.quests;

import java.util.ArrayList;
import java.util.List;

import net.galrofen.api.abstr.AbstractChapter;
import net.galrofen.api.abstr.AbstractQuest;
import net.galrofen.api.ftb.FtbShape;
import net.galrofen.pack.Platform;
import net.galrofen.api.quests.QuestBuilder;
import net.galrofen.api.quests.QuestbookBuilder;
import net.galrofen.api.util.Utils;

/**
 * The QuestBuilder contract is met through isActive(), which the constructor also calls, and
 * build(). The only instance state is CHAPTER; the remaining fields are static and fixed once the
 * class is initialized.
 */
public class AE2Builder implements QuestBuilder {

    /**
     * Assigned only in the constructor, and only when isActive() returned true; otherwise it stays
     * null. build() adds every quest through this reference on its first statement, so build()
     * only works on an instance created while AE2 was loaded.
     */
    public AbstractChapter CHAPTER;

    /**
     * Created eagerly during class initialization. Java runs static initializers in textual order,
     * so this constructor runs before above20 and extendedae below are assigned, while they still
     * hold false and null. For that reason the constructor must not read them or call ex(). It
     * does read QuestbookBuilder.INSTANCE.CHAPTER_GROUP_TECH, so that group must already exist
     * when this class is first initialized.
     */
    public static AE2Builder INSTANCE = new AE2Builder();

    /**
     * Public, so further instances can be made, but each one that finds ae2 loaded calls
     * addChapter again with the same id, oq_ae2.
     */
    public AE2Builder() {
        // When ae2 is not loaded, no chapter is created and CHAPTER stays null, which is what
        // build() relies on being non-null.
        if (isActive()) {
            // addChapter returns the chapter, and the chained withTitle and withIcon calls return
            // it again, so CHAPTER ends up holding the configured chapter with the controller
            // block as its icon.
            CHAPTER = QuestbookBuilder.INSTANCE.CHAPTER_GROUP_TECH.addChapter("oq_ae2")
                .withTitle("Applied Energistics 2")
                .withIcon("ae2:controller");
        }
    }
    /**
     * A copy of the primitive value taken once when the class initializes. All layout, namespace
     * and dependency decisions in build() read this copy, so a later change to Platform.above20
     * would not be seen here.
     */
    static boolean above20 = Platform.above20;
    /**
     * Namespace for Extended AE ids: extendedae when above20 is true, expatternprovider otherwise.
     * The same string is passed to isModLoaded to gate the Extended AE section, so the gate and
     * the item ids always agree.
     */
    static String extendedae = above20 ? "extendedae" : "expatternprovider";
    /**
     * Joins the namespace and a path with a colon. For example, ex("wireless_hub") gives
     * extendedae:wireless_hub when above20 is true and expatternprovider:wireless_hub when it is
     * false. Ids written with a literal extendedae: prefix in build() appear only inside above20
     * branches, where the two forms match.
     */
    static String ex(String id) {return extendedae + ":" + id;}

    /**
     * Quests are held in local variables, so a quest can only be named as a dependency after the
     * statement that creates it. Reordering blocks must keep every dependency above its users. The
     * two numbers after each quest id are chapter coordinates; the Extended AE comment below
     * treats the first as x. Task ids restart at "1" in each quest. In this method, every quest
     * given an FtbShape is also marked optional, and vice versa. Two of them, ANCHOR and
     * FLIGHT_CARD, use GEAR; the rest use DIAMOND.
     */
    public void build() {
        // Basics
        AbstractQuest STARTING = CHAPTER.addQuest("starting", -5, 0)
            .withTitle("Starting with AE2")
            .withDescription("""
                There are two ways to get your foot in the door of AE2, and both of them require the use of a Charger.

                The common way is to charge a compass in the Charger, creating a Meteor Compass; it would then point you to the nearest meteor - a structure containing everything you need to start with the mod.

                The fun way is villager trading. The Charger doubles as a villager profession block for a Fluix Researcher, that can sell you certus quartz and fluix crystals, sky stone, and at expert level - two random inscriber presses. You'll need several of these villagers to get the full set.""");
        // The charger item is STARTING's only task. STARTING is the root that CHANNELS, ENERGY,
        // CERTUS and PRESSES all depend on directly.
        STARTING.addItemTask("charger", "ae2:charger");

        // Placed at (-6, 0), one unit left of STARTING at (-5, 0), while PRESSES sits one unit to
        // its right at (-4, 0).
        AbstractQuest CHANNELS = CHAPTER.addQuest("channels", -6, 0)
            .withTitle("Channels")
            .withDependencies(STARTING)
            .withDescription("""
                An infamous part of AE2 is its channel system. You can only connect so much with a simple cable before you run out of channels.

                Controllers &oprovide&r channels: 32 from every side of the block. Controllerless networks are limited to 8 channels per network.
                Cables &otransfer&r channels: standard cables have a throughput of 8 channels, while dense ones support all 32.
                Buses, pattern providers and other network parts &orequire&r one channel each to run. To have this channel, a line of cables must transfer it all the way from a controller face.

                The command /ae2 channelmode can change channel settings to multiply the amount of channels cables fit (x2, x3, x4) or turn the system off completely (/ae2 channelmode infinite)""")
            .withFtbShape(FtbShape.DIAMOND).optional();
        // A checkmark task rather than an item task, because this quest only carries explanatory
        // text. ENERGY and STORAGE use the same pattern.
        CHANNELS.addCheckmarkTask("1");

        // Acts as the hub for the three generator quests that follow. All three depend on it and
        // sit just above it at y -1.5 and -2.
        AbstractQuest ENERGY = CHAPTER.addQuest("energy", -5, -1)
            .withTitle("Energy")
            .withDependencies(STARTING)
            .withDescription("AE2 networks require energy to run. Any mod that generates energy will work, but AE2 itself also provides some crude solutions.")
            .withFtbShape(FtbShape.DIAMOND).optional();
        ENERGY.addCheckmarkTask("1");

        // The half-unit offsets place CRANK at (-5.5, -1.5) and CRYSTAL_RES_GEN at (-4.5, -1.5).
        // Together with VIBRATION_CHAMBER at (-5, -2), the three form a fan above ENERGY at (-5,
        // -1).
        AbstractQuest CRANK = CHAPTER.addQuest("crank", -5.5, -1.5)
            .withTitle("Crank")
            .withDependencies(ENERGY)
            .withDescription("The crank provides a small amount of energy to machines while " +
                "you hold right click on it. An early game solution, e.e., to charge your Meteorite Compass.")
            .withFtbShape(FtbShape.DIAMOND).optional();
        // The crank item itself completes the quest.
        CRANK.addItemTask("1", "ae2:crank");

        AbstractQuest VIBRATION_CHAMBER = CHAPTER.addQuest("vibration_chamber", -5, -2)
            .withTitle("Vibration Chamber")
            .withDependencies(ENERGY)
            .withDescription("The Vibration Chamber is AE2's coal generator, making 80 FE/t. It accepts Acceleration Cards for increased production speed and Energy Cards for increased fuel efficiency.")
            .withFtbShape(FtbShape.DIAMOND).optional();
        // Asks only for the generator block; the cards named in the description are not tasks.
        VIBRATION_CHAMBER.addItemTask("1", "ae2:vibration_chamber");

        AbstractQuest CRYSTAL_RES_GEN = CHAPTER.addQuest("crystal_resonance_generator", -4.5, -1.5)
            .withTitle("Crystal Resonance Generator")
            .withDependencies(ENERGY)
            .withDescription("This block makes 40 FE/t out of thin air! Sadly, you can only have one of them on any AE2 network.")
            .withFtbShape(FtbShape.DIAMOND).optional();
        // One item task for the generator block, like the other two ENERGY branches.
        CRYSTAL_RES_GEN.addItemTask("1", "ae2:crystal_resonance_generator");

        // The description ends with whatever waysToMoveFlawless() returns. That string starts with
        // either "; " or ":\n- ", so the sentence "...depending on the mods installed" is
        // completed by the helper. The helper runs on each call to build(), so the text reflects
        // the mods loaded at that moment.
        AbstractQuest CERTUS = CHAPTER.addQuest("certus", -5, 1)
            .withTitle("Certus Quartz")
            .withDependencies(STARTING)
            .withDescription("Unless you got these from villagers, what you have to work with is Budding Certus Quartz Blocks, which you find in the meteor. These work the same as Budding Amethyst, slowly growing Certus Quartz Buds, that turn into Clusters. Clusters can be broken for Certus Quartz Crystals. Fortune works on them!\n\nAll versions of these budding blocks, except Flawless, degrade over time until they become Certus Quartz Blocks, and all versions degrade one stage if broken to be moved. There is a quest down the line on how to create more of these.\n\nFlawless Budding Certus Quartz grows clusters forever unless you break it. Do not break it! There are other ways to move it depending on the mods installed" + waysToMoveFlawless());
        // The task id here is the word certus rather than a number; like the numeric ids, it only
        // labels this quest's task.
        CERTUS.addItemTask("certus", "ae2:certus_quartz_crystal");

        // CERTUS has three direct children placed along y 2: CERTUS_DEC at x -6, CHARGED_CERTUS at
        // x -5 and CERTUS_DUST at x -4.
        AbstractQuest CERTUS_DEC = CHAPTER.addQuest("certus_dec", -6, 2)
                .withTitle("Decorative Certus Blocks")
                .withDependencies(CERTUS)
                .withDescription("Certus quartz blocks can be stonecut into a variety of decorative blocks!")
                .withFtbShape(FtbShape.DIAMOND).optional();
        CERTUS_DEC.addItemTask("1", "ae2:quartz_block");

        // Both QUARTZ_FIBER and SILICON depend on this quest, so certus dust gates the cable and
        // processor branches.
        AbstractQuest CERTUS_DUST = CHAPTER.addQuest("certus_dust", -4, 2)
            .withTitle("Certus Quartz Dust")
            .withDependencies(CERTUS)
            .withDescription("Put a Certus Quartz Crystal into an Inscriber to get this. " +
                "Alternatively, it drops from Certus Quartz Buds before they are fully grown.");
        CERTUS_DUST.addItemTask("1", "ae2:certus_quartz_dust");

        // FLAWED and FLUIX both depend on this quest, so charged certus gates both the
        // budding-block branch and the fluix branch.
        AbstractQuest CHARGED_CERTUS = CHAPTER.addQuest("charged_certus", -5, 2)
            .withTitle("Charged Certus Quartz")
            .withDependencies(CERTUS)
            .withDescription("Put a Certus Quartz Crystal into a Charger to get this.");
        CHARGED_CERTUS.addItemTask("1", "ae2:charged_certus_quartz_crystal");

        // Optional side branch at (-6, 3), directly below CERTUS_DEC. Its task is the flawed
        // budding block, the lowest stage the description says can be made this way.
        AbstractQuest FLAWED = CHAPTER.addQuest("flawed_budding", -6, 3)
            .withTitle("Creating your own Budding Certus")
            .withDependencies(CHARGED_CERTUS)
            .withDescription("Throw Charged Certus Quartz into water together with a Certus Quartz Block to get your own budding blocks. " +
                "Throwing it back with more charged certus upgrades the stage of the block. You can't get Flawless this way, though :(")
            .withFtbShape(FtbShape.DIAMOND).optional();
        FLAWED.addItemTask("1", "ae2:flawed_budding_quartz");


        // FLUIX is one of the most used prerequisites in the chapter. CABLE, ENERGY_CELL,
        // MATTER_CONDENSER and GACCEL depend on it here, and ENTRO, the fallback CRYSTAL_FIXER and
        // REDSTONE_CRYSTAL depend on it in the add-on sections.
        AbstractQuest FLUIX = CHAPTER.addQuest("fluix", -4, 3)
            .withTitle("Fluix Crystals")
            .withDependencies(CHARGED_CERTUS)
            .withDescription("This is an alloy of Redstone, Nether Quartz, and Charged Certus Quartz, obtained by throwing equal amounts of each item together into water. Or you can get it from villagers.");
        FLUIX.addItemTask("1", "ae2:fluix_crystal");

        // Sits at (-3, 2), one step right of CERTUS_DUST, and leads into CABLE at (-2, 2).
        AbstractQuest QUARTZ_FIBER = CHAPTER.addQuest("qfiber", -3, 2)
            .withTitle("Quartz Fiber")
            .withDependencies(CERTUS_DUST)
            .withDescription("This is a crafting component, but it also has a purpose in itself. You can connect two cable lines through it and it will transfer energy, but not channels, allowing you to power one AE2 network from another.");
        QUARTZ_FIBER.addItemTask("1", "ae2:quartz_fiber");

        // Takes the List overload of withDependencies and names both QUARTZ_FIBER and FLUIX. Any
        // quest built from several parents in this file uses this List form.
        AbstractQuest CABLE = CHAPTER.addQuest("cable", -2, 2)
            .withTitle("Cables")
            .withDependencies(List.of(QUARTZ_FIBER, FLUIX))
            .withDescription("""
                These are the skeleton of your AE2 system, connecting all the parts together! Consider upgrading them to Smart and Dense versions for larger networks.
                Pro tip: all cables can be colored. Cables of different color do not connect to one another.""");
        // Asks for the fluix glass cable id in particular. SMART_CABLE, further down, is the quest
        // that uses tag tasks for cable variants.
        CABLE.addItemTask("1", "ae2:fluix_glass_cable");

        // Depends directly on STARTING and feeds PROCESSORS. When above20 is false, the Extended
        // AE section also uses it as the fallback dependency of CIRCUIT_SLICER.
        AbstractQuest PRESSES = CHAPTER.addQuest("presses", -4, 0)
            .withTitle("Inscriber Presses")
            .withDependencies(STARTING)
            .withDescription("""
                The four presses are Logic, Calculation, Engineering, and Silicon. You get these from breaking a Mysterious Cube, that spawns at the meteor.

                You can duplicate presses by putting them through an inscriber with an iron block.""");
        // An advancement task keyed to ae2:main/presses stands in for four separate item tasks.
        // The returned task is titled so the player sees the goal in words.
        PRESSES.addAdvancementTask("presses", "ae2:main/presses")
            .withTitle("Get all four inscriber presses");

        // The Quartz Blend sentence is appended only when isModLoaded returns true for the literal
        // id extendedae; otherwise the ternary appends nothing and the description ends after the
        // first sentence.
        AbstractQuest SILICON = CHAPTER.addQuest("silicon", -3.5, 1)
            .withTitle("Silicon")
            .withDependencies(CERTUS_DUST)
            .withDescription("Smelt Certus Quartz Dust to get this." + (Platform.INSTANCE.isModLoaded("extendedae") ? " Or smelt Quartz Blend, which is a one to &otwenty-four&r increase on your silicon output at the cost of some charcoal and sand." : ""));
        SILICON.addItemTask("1", "ae2:silicon");

        // Depends on both PRESSES and SILICON, because the description's recipes need a press and
        // printed silicon. CONTROLLER, STORAGE, TERMINAL, IO, ANCHOR and UPGRADE_CARDS all hang
        // from this quest.
        AbstractQuest PROCESSORS = CHAPTER.addQuest("processors", -3, 0)
            .withTitle("Printed Circuits and Processors")
            .withDependencies(List.of(PRESSES, SILICON))
            .withDescription("""
                Presses process raw ingredients into printed circuits in the Inscriber. Logic takes gold ingots, Calculation takes certus crystals, Engineering takes diamonds (ouch) and Silicon takes... well, silicon.
                Printed Silicon, put back into the inscriber with one of the other printed circuits and redstone dust, creates processors. These will be very important crafting ingredients going forward.""")
            .withIcon("ae2:inscriber");
        // Four item tasks follow: the inscriber plus the logic, calculation and engineering
        // processors. The explicit icon means the quest shows the inscriber rather than whatever
        // would otherwise be picked.
        PROCESSORS.addItemTask("1", "ae2:inscriber");
        PROCESSORS.addItemTask("2", "ae2:logic_processor");
        PROCESSORS.addItemTask("3", "ae2:calculation_processor");
        PROCESSORS.addItemTask("4", "ae2:engineering_processor");

        // Meat and Potatoes
        AbstractQuest CONTROLLER = CHAPTER.addQuest("controller", -2, 0)
            .withTitle("Controller")
            .withDependencies(PROCESSORS)
            .withDescription("""
                The heart of your AE2 system. You can make these into a multiblock if you need more channels than a single controller can provide; the only rules are:
                - All controller blocks must be connected;
                - No controller block should touch four others in a cross shape;
                - The multiblock must fit inside a 7x7x7 cube.""");
        // Only the controller block is asked for; the multiblock rules in the text are not checked
        // by any task.
        CONTROLLER.addItemTask("1", "ae2:controller");

        // The barrel icon is set explicitly because the quest's only task is a checkmark, with no
        // item to draw an icon from.
        AbstractQuest STORAGE = CHAPTER.addQuest("storage", -2, -1)
            .withTitle("Storage")
            .withDependencies(PROCESSORS)
            .withDescription("""
                You need a place to store items in your AE system. There are two solutions: either store them digitally on storage cells or slap a storage bus on something.
                There's a priority system for storage that can be configured for both. Items are first put into higher priority storage and first taken from lower priority storage.""")
            .withIcon("minecraft:barrel");
        // A checkmark, as with CHANNELS and ENERGY. DRIVE and STORAGE_BUS branch off this quest to
        // the right.
        STORAGE.addCheckmarkTask("1");
        
        // Names both PROCESSORS and CABLE. ME_CHEST and AUTOCRAFTING later depend on TERMINAL, so
        // the whole autocrafting branch inherits the cable requirement.
        AbstractQuest TERMINAL = CHAPTER.addQuest("terminal", -2, 1)
            .withTitle("Terminal")
            .withDependencies(List.of(PROCESSORS, CABLE))
            .withDescription("""
                An AE system would be hard to use if it didn't have a visual interface to it. That's where the Terminal comes in! You can view your items from it, put them in, take them out, search, and in the upgraded version, the Crafting Terminal, you can even craft with all the items at your disposal. (Honestly, why does the regular terminal even exist?)
                You can place this on any cable that isn't dense.""");
        // Only the crafting terminal id is listed, matching the description's point that the
        // crafting version is the one to build.
        TERMINAL.addItemTask("1", "ae2:crafting_terminal");

        // ENERGY_CELL is the parent of three tool quests placed along y 5: COLOR_APPLICATOR,
        // EMANIP and WIRELESS.
        AbstractQuest ENERGY_CELL = CHAPTER.addQuest("energy_cell", -4, 4)
            .withTitle("Energy Cell")
            .withDependencies(FLUIX)
            .withDescription("This augments energy storage of the AE2 network, allowing it to, for example, make bigger crafts. Very relevant for Spatial IO. There's also an upgraded dense version.");
        // Two item tasks, the basic cell and the dense cell, so both tiers the description
        // mentions are required.
        ENERGY_CELL.addItemTask("1", "ae2:energy_cell");
        ENERGY_CELL.addItemTask("2", "ae2:dense_energy_cell");

        // MATTER_CONDENSER leads to SINGULARITY here. When the add-ons are loaded, it also leads
        // to VOID_CELL and REACTION_CHAMBER.
        AbstractQuest MATTER_CONDENSER = CHAPTER.addQuest("condenser", -3, 4)
            .withTitle("Matter Condenser")
            .withDependencies(FLUIX)
            .withDescription("This is a trash can, but it can also condense trashed items into Matter Balls (requires a 1k or larger Storage Part installed) or Singularities (requires a 64k or larger Storage Part).");
        // Only the condenser block is asked for; the storage parts the description mentions are
        // not tasks.
        MATTER_CONDENSER.addItemTask("1", "ae2:condenser");

        // Optional in spirit but not marked optional, so it carries the default shape.
        AbstractQuest GACCEL = CHAPTER.addQuest("growth_accelerator", -5, 4)
            .withTitle("Growth Accelerator")
            .withDependencies(FLUIX)
            .withDescription("""
                This block greatly accelerates certus quartz cluster growth. Place it by the budding block and give it energy (pro tip: this is the perfect use case for the Crystal Resonance Generator).
                It can accelerate budding amethyst, too, as well as any other modded budding blocks and even crop growth (though for that you'll need to place it adjacent to the crop, not to farmland).
                Does it stack? Absolutely!!""");
        // One task for the accelerator block; stacking several, as the description suggests, is
        // not checked.
        GACCEL.addItemTask("1", "ae2:growth_accelerator");

        // DRIVE sits at (-1, -1), right of STORAGE. INF_CELLS and EXTRA_CELLS later depend on it,
        // and it is the fallback dependency of EXTENDED_DRIVE when above20 is false.
        AbstractQuest DRIVE = CHAPTER.addQuest("drive", -1, -1)
            .withTitle("Digital Storage")
            .withDependencies(STORAGE)
            .withDescription("""
                AE2 can store stuff digitally on storage cells. These have a byte limit (roughly corresponds to how many items can be stored in a cell, a byte stores 8 items) and a type limit (how many &odifferent&r item types can be stored). Even a 256k item storage cell will be fully filled with 63 iron axes of different damage values! (fresh iron axes will stack though - AE2 doesn't care about the item's stack size limit).
                Cells are made from the Cell Housing, which sets the type of storage (item, fluid, etc.), and a Storage Component, which sets the byte limit.
                For the system to read from storage cells, they must be placed into a connected ME Drive.
                Cells can be formatted in the Cell Workbench to filter what items they accept.""")
            .withIcon("ae2:drive");
        // The drive block is the first task; a storage cell is the second.
        DRIVE.addItemTask("1", "ae2:drive");
        // A list task titled "Any Item Storage Cell" that names the five item cell tiers from 1k
        // to 256k. Adding a tier means adding its id to this list.
        DRIVE.addItemListTask("2", List.of("ae2:item_storage_cell_1k", "ae2:item_storage_cell_4k", "ae2:item_storage_cell_16k", "ae2:item_storage_cell_64k", "ae2:item_storage_cell_256k"))
            .withTitle("Any Item Storage Cell");

        // Mirrors DRIVE one row up at (-1, -2); both depend on STORAGE.
        AbstractQuest STORAGE_BUS = CHAPTER.addQuest("storage_bus", -1, -2)
            .withTitle("Storage Bus")
            .withDependencies(STORAGE)
            .withDescription("A Storage Bus can be placed on any chest, fluid tank or other modded container, and will provide access to its contents to the system. Can optionally be partitioned (filtered for content types) and set to import or export only.");
        // Only the storage bus part is asked for.
        STORAGE_BUS.addItemTask("1", "ae2:storage_bus");

        // Passes a one-element list to withDependencies, naming ENERGY_CELL as the single parent,
        // the same parent EMANIP and WIRELESS get through the plain overload.
        AbstractQuest COLOR_APPLICATOR = CHAPTER.addQuest("color_applicator", -4, 5)
            .withTitle("Color Applicator")
            .withDependencies(List.of(ENERGY_CELL))
            .withDescription("This nifty tool can color cables placed in the world! To work, it needs to be filled with Paint Balls, which are crafted from Matter Balls. The easiest way to do that is with an ME Chest.")
            .withFtbShape(FtbShape.DIAMOND).optional();
        COLOR_APPLICATOR.addItemTask("1", "ae2:color_applicator");

        // Placed at (-3, 5), between COLOR_APPLICATOR at (-4, 5) and the Applied Flux entry
        // REDSTONE_CRYSTAL at (-1, 5).
        AbstractQuest EMANIP = CHAPTER.addQuest("entropy_manipulator", -3, 5)
            .withTitle("Entropy Manipulator")
            .withDependencies(ENERGY_CELL)
            .withDescription("This is a somewhat niche tool, but it can turn water into ice, which is nice &o(heh)&r if you need it for some other mod." +
                "\nAlso turns logs into charcoal, cobble into stone and lava into obsidian, as well as acts as a flint and steel.")
            .withFtbShape(FtbShape.DIAMOND).optional();
        EMANIP.addItemTask("1", "ae2:entropy_manipulator");

        // The explicit icon shows the access point although the quest has two tasks. BOOSTER and,
        // with ae2wtlib, UNIVERSAL_TERMINAL depend on this quest, and it is the fallback
        // dependency of WIRELESS_CONNECTOR.
        AbstractQuest WIRELESS = CHAPTER.addQuest("wireless", -5, 5)
            .withTitle("Going Wireless")
            .withDependencies(ENERGY_CELL)
            .withDescription("Tired of running to your terminals every time you need to craft something? Luckily, we have a wireless version!\nYou need to click the terminal into the Wireless Access Point to link it.")
            .withIcon("ae2:wireless_access_point");
        // Both the access point and the wireless crafting terminal are required, since the
        // description has the player link one to the other.
        WIRELESS.addItemTask("1", "ae2:wireless_access_point");
        WIRELESS.addItemTask("2", "ae2:wireless_crafting_terminal");

        // Sits at (-6, 5), left of WIRELESS. The range numbers in the text are description only;
        // nothing here checks them.
        AbstractQuest BOOSTER = CHAPTER.addQuest("booster", -6, 5)
            .withTitle("Wireless Booster")
            .withDependencies(WIRELESS)
            .withDescription("By default, a Wireless Access Point only covers a range of 16 blocks. This range can be extended with boosters up to 528 blocks, at the cost of energy. Alternatively, you can use a Quantum Network Bridge for infinite range, cross-dimensional access.")
            .withFtbShape(FtbShape.DIAMOND).optional();
        BOOSTER.addItemTask("1", "ae2:wireless_booster");

        // Depends on TERMINAL and STORAGE and sits between their rows at (-1, 0).
        AbstractQuest ME_CHEST = CHAPTER.addQuest("me_chest", -1, 0)
            .withTitle("ME Chest")
            .withDependencies(List.of(TERMINAL, STORAGE))
            .withDescription("This block can be used to view contents of one cell at a time.")
            .withFtbShape(FtbShape.DIAMOND).optional();
        ME_CHEST.addItemTask("1", "ae2:chest");

        // Three tasks follow, for the blank pattern, the pattern provider and the encoding
        // terminal. MOLECULAR_ASS, CRAFTING_CPU and PATTERN_ACCESS sit in the next column at x 0,
        // one per row.
        AbstractQuest AUTOCRAFTING = CHAPTER.addQuest("autocrafting", -1, 1)
            .withTitle("The Start of Autocrafting")
            .withDependencies(TERMINAL)
            .withDescription("""
                Arguably the most powerful part of AE2 is its ability to autocraft. Create patterns for things in a Pattern Encoding Terminal and place them into a Pattern Provider attached to a machine that crafts them, and the provider will insert ingredients into the machine when requested.
                You can attach several machines at once to different sides of the Pattern Provider and it will use all of them if there are enough co-processing threads (see next quest).""")
            .withIcon("ae2:blank_pattern");
        // A blank pattern is the first of the three autocrafting parts asked for.
        AUTOCRAFTING.addItemTask("1", "ae2:blank_pattern");
        AUTOCRAFTING.addItemTask("2", "ae2:pattern_provider");
        AUTOCRAFTING.addItemTask("3", "ae2:pattern_encoding_terminal");

        // Placed at (0, 0), in the column right of AUTOCRAFTING; no later quest in this file
        // depends on it.
        AbstractQuest MOLECULAR_ASS = CHAPTER.addQuest("molecular_assembler", 0, 0)
            .withTitle("Molecular Assembler")
            .withDependencies(AUTOCRAFTING)
            .withDescription("This neat machine pairs great with the Pattern Provider. It can do crafting table, smithing table and stonecutter recipes, and auto-outputs the results.");
        MOLECULAR_ASS.addItemTask("1", "ae2:molecular_assembler");

        // CRAFTING_CPU has ADV_PROV and REQUESTER as add-on children, both placed further right at
        // x 1.
        AbstractQuest CRAFTING_CPU = CHAPTER.addQuest("crafting_cpu", 0, 1)
            .withTitle("Crafting CPU")
            .withDependencies(AUTOCRAFTING)
            .withDescription("""
                Crafting CPUs are multiblocks that oversee autocrafting; you can't autocraft anything without one on your system. They are composed of Crafting Storage and Crafting Co-Processing Units, and must be built in the shape of a solid box.
                Crafting Storage blocks provide temporary storage for the items for the duration of crafting; you can't craft a recipe that requires two thousand items on a CPU with only 1k crafting storage. Crafting Co-Processing Units provide additional threads to the CPU,allowing the process to use more than one machine at the same time.
                Every Crafting CPU can only process one crafting request at a time. If you want to craft more things simultaneously, build more CPUs.""")
            .withIcon("ae2:crafting_accelerator");
        // The co-processing unit id is crafting_accelerator. Its task sits alongside a list task
        // for the storage block, since a CPU needs both kinds of block.
        CRAFTING_CPU.addItemTask("1", "ae2:crafting_accelerator");
        // Titled "Any Crafting Storage", listing the five crafting storage tiers from 1k to 256k.
        CRAFTING_CPU.addItemListTask("2", List.of("ae2:1k_crafting_storage", "ae2:4k_crafting_storage", "ae2:16k_crafting_storage", "ae2:64k_crafting_storage", "ae2:256k_crafting_storage"))
            .withTitle("Any Crafting Storage");

        // PATTERN_ACCESS is the fallback dependency of EXT_PATTERN_TERMINAL when above20 is false.
        AbstractQuest PATTERN_ACCESS = CHAPTER.addQuest("pattern_access", 0, 2)
            .withTitle("Pattern Access Terminal")
            .withDependencies(AUTOCRAFTING)
            .withDescription("This terminal allows you to access pattern storage of all Pattern Providers on your network remotely, so you don't have to go to the provider to place new patterns in.");
        PATTERN_ACCESS.addItemTask("1", "ae2:pattern_access_terminal");

        // Sits at (-2, 4), right of MATTER_CONDENSER at (-3, 4), and leads to BRIDGE at (-1, 4),
        // so the three form one row.
        AbstractQuest SINGULARITY = CHAPTER.addQuest("singularity", -2, 4)
            .withTitle("Singularity")
            .withDependencies(MATTER_CONDENSER)
            .withDescription("""
                Singularities are a product of compressing many thousands of items in a Matter Condenser.
                Blowing one up together with Ender Dust splits it into two Quantum Entangled Singularities.
                These can then be used in a Quantum Network Bridge: see next quest.""")
            .withIcon("ae2:singularity");
        // Three item tasks follow the chain in the description: the singularity, the tiny TNT used
        // to blow it up, and the entangled result.
        SINGULARITY.addItemTask("1", "ae2:singularity");
        SINGULARITY.addItemTask("2", "ae2:tiny_tnt");
        SINGULARITY.addItemTask("3", "ae2:quantum_entangled_singularity");

        // The link chamber is the icon. BRIDGE is also a dependency of QUANTUM_CARD when ae2wtlib
        // is loaded.
        AbstractQuest BRIDGE = CHAPTER.addQuest("bridge", -1, 4)
            .withTitle("Quantum Network Bridge")
            .withDependencies(SINGULARITY)
            .withDescription("""
                The Quantum Network Bridge is a multiblock that allows infinite-range crossdimensional connection to your AE2 system. Build two rings with a Quantum Link Chamber in the center - one connected to your controller with cables, the other one anywhere - and place two Quantum Entangled Singularities of the same pair in the chambers. Now you have access to the system from the second ring!""")
            .withIcon("ae2:quantum_link");
        // Two link chambers, one for each of the two rings the description asks for.
        BRIDGE.addItemTask("1", Utils.count("ae2:quantum_link", 2));
        // Sixteen rings is eight per ring: each ring is a 3x3 square around its chamber, and 9 - 1
        // = 8, so 2 × 8 = 16.
        BRIDGE.addItemTask("2", Utils.count("ae2:quantum_ring", 16));
        // Hides the outgoing lines of BRIDGE. Its only later dependent in this file, QUANTUM_CARD,
        // is placed at (-7, 4), six units left of BRIDGE at (-1, 4).
        BRIDGE.ftbHideOutgoingLines();

        // Fun and Boosts

        AbstractQuest SMART_CABLE = CHAPTER.addQuest("smart_cable", -1, 2)
            .withTitle("Smart Cable")
            .withDependencies(CABLE)
            .withDescription("Smart Cable displays the amount of channels it is transferring! It also looks cool!")
            .withIcon("ae2:fluix_smart_cable");
        // Tag tasks rather than item tasks: ae2:smart_cable and ae2:smart_dense_cable are passed
        // as tag ids, so any item in each tag counts, as the "Any ..." titles say.
        SMART_CABLE.addItemTagTask("1", "ae2:smart_cable")
            .withTitle("Any Smart Cable");
        SMART_CABLE.addItemTagTask("2", "ae2:smart_dense_cable")
            .withTitle("Any Dense Smart Cable");

        // Placed at (-3, 3), between QUARTZ_FIBER's row and the ENERGY_CELL row.
        AbstractQuest CABLE_ANCHOR = CHAPTER.addQuest("cable_anchor", -3, 3)
            .withTitle("Cable Anchor")
            .withDependencies(CABLE)
            .withDescription("Sticking these into cables allows you to disconnect what would otherwise be connected.")
            .withFtbShape(FtbShape.DIAMOND).optional();
        CABLE_ANCHOR.addItemTask("1", "ae2:cable_anchor");

        // LEVEL_EMITTER is the parent of MONITOR, which in turn leads to the Advanced AE
        // THROUGHPUT_M quest.
        AbstractQuest LEVEL_EMITTER = CHAPTER.addQuest("level_emitter", -1, 3)
            .withTitle("Level Emitter")
            .withDependencies(CABLE)
            .withDescription("These can be set to emit a redstone signal when the amount of items of a certain type stored in the system exceeds a certain value. " +
                "Given that export buses etc. can be configured to only work with (or without)" +
                "redstone signal with the use of a Redstone Card, this allows to make e.g. automatic off switches for passive processing lines.")
            .withFtbShape(FtbShape.DIAMOND).optional();
        LEVEL_EMITTER.addItemTask("1", "ae2:level_emitter");

        // The List.of result is copied into an ArrayList because lists from List.of reject add();
        // the mod checks below then grow it in place. The six base entries are always present.
        List<String> p2plist = new ArrayList<>(List.of("ae2:me_p2p_tunnel", "ae2:redstone_p2p_tunnel", "ae2:item_p2p_tunnel", "ae2:fluid_p2p_tunnel", "ae2:energy_p2p_tunnel", "ae2:light_p2p_tunnel"));
        // Each add-on check appends that mod's tunnel ids, so the final list has 6 entries with
        // none of these mods and 10 with all three (1 + 1 + 2 extra).
        if (Platform.INSTANCE.isModLoaded("appmek")) p2plist.add("appmek:chemical_p2p_tunnel");
        if (Platform.INSTANCE.isModLoaded("appbot")) p2plist.add("appbot:mana_p2p_tunnel");
        // This mod contributes two tunnel types, so both ids are added inside one check.
        if (Platform.INSTANCE.isModLoaded("arseng")) {
            p2plist.add("arseng:source_p2p_tunnel");
            p2plist.add("arseng:spell_p2p_tunnel");
        }
        // P2P is placed at (-2, 3), and its icon is the memory card rather than any single tunnel,
        // since the tunnel list varies.
        AbstractQuest P2P = CHAPTER.addQuest("p2p", -2, 3)
            .withTitle("P2P Tunnels")
            .withDependencies(CABLE)
            .withDescription("""
                P2P Tunnels are portals - a cable can come into one, come out of another, and it's like they're directly connected. P2P tunnels can be linked to one another with a Memory Card.
                Different types of P2P tunnels support different cables: item and fluid pipes, energy cables, and even AE2's own cables carrying channels.
                A connection between linked P2P tunnels takes one channel of the network.""")
            .withIcon("ae2:memory_card")
            .withFtbShape(FtbShape.DIAMOND).optional();
        // Uses the p2plist assembled above, so which tunnels count depends on the mods present
        // when build() runs.
        P2P.addItemListTask("1", p2plist)
                .withTitle("Any P2P Tunnel");
        // The memory card is a separate required task, because the description uses it to link
        // tunnels.
        P2P.addItemTask("2", "ae2:memory_card");

        // Placed far right at (2, -1) and depending on PROCESSORS at (-3, 0). It is the parent of
        // PLANES, IO_PORT, MOD_BUS, STOCK_BUS and IO_BUS, and the fallback parent of ME_CANNER and
        // EXTENDED_INTERFACE.
        AbstractQuest IO = CHAPTER.addQuest("io", 2, -1)
            .withTitle("IO")
            .withDependencies(PROCESSORS)
            .withDescription("""
                The Import Bus imports items &ointo&r the system, and the Export Bus exports &ofrom&r the system. The Export Bus needs to be filtered to tell it what to export.
                The Interface is an inventory that keeps items (fluids, etc.) in constant stock up to set amount. Click items (or drag from JEI) into the top slots to set what to stock, middle-click to change amount.
                
                Did you know? If you place a storage bus of one AE2 system on the interface of another, the first will gain access to the entire contentsof the second!""")
            .withIcon("ae2:interface");
        // Incoming lines are hidden because the link from PROCESSORS would cross five units of the
        // chapter.
        IO.ftbHideIncomingLines();
        // Three item tasks follow, for the interface, the import bus and the export bus.
        IO.addItemTask("1", "ae2:interface");
        IO.addItemTask("2", "ae2:import_bus");
        IO.addItemTask("3", "ae2:export_bus");

        // PLANES sits at (1, -0.5), left of IO. The formation plane is both the icon and the first
        // of the two tasks.
        AbstractQuest PLANES = CHAPTER.addQuest("planes", 1, -0.5)
            .withTitle("Formation and Annihilation Planes")
            .withDependencies(IO)
            .withDescription("""
                The Annihilation Plane is an import bus for blocks placed in the world: it breaks them and immediately pulls the drops into the system; it doesn't do this if there's nowhere to store the drops, so you can kinda filter it by only giving it access to storage of certain item types. It can be enchanted with Silk Touch or Fortune!

                The Formation Plane, somewhat confusingly, is a &ostorage bus&r for blocks placed in the world: not an export bus! It places blocks from its filter into the world, but only when these blocks are actively imported into the system! You will probably need a subnet for this.""")
            .withIcon("ae2:formation_plane")
            .withFtbShape(FtbShape.DIAMOND).optional();
        PLANES.addItemTask("1", "ae2:formation_plane");
        PLANES.addItemTask("2", "ae2:annihilation_plane");

        // Depends on LEVEL_EMITTER, which is directly above it at (-1, 3).
        AbstractQuest MONITOR = CHAPTER.addQuest("monitor", 0, 3)
            .withTitle("Storage Monitor")
            .withDependencies(LEVEL_EMITTER)
            .withDescription("This fella displays the total amount of a filtered item that your system is storing!")
            .withFtbShape(FtbShape.DIAMOND).optional();
        MONITOR.addItemTask("1", "ae2:storage_monitor");

        // IO_PORT is the first step of the IO column going down: IO_PORT at y 0, SPATIAL_IO at y
        // 1, SPATIAL_TP at y 2, all at x 2.
        AbstractQuest IO_PORT = CHAPTER.addQuest("io_port", 2, 0)
            .withTitle("ME IO Port")
            .withDependencies(IO)
            .withDescription("This block allows to quickly load and empty storage cells, exchanging contents between them and the main system.")
            .withFtbShape(FtbShape.DIAMOND).optional();
        IO_PORT.addItemTask("1", "ae2:io_port");
        // Created directly after the IO_PORT task with no blank line, but it is a separate quest
        // that depends on IO_PORT.
        AbstractQuest SPATIAL_IO = CHAPTER.addQuest("spatial_io", 2, 1)
                .withTitle("Spatial IO")
                .withDependencies(IO_PORT)
                .withDescription("""
                    Spatial IO allows you to cut and paste parts of the world, with all the blocks and entities in them. To use it, you should have a structure of Spatial Pylons on your AE2 network spanning the length of the box you're planning to cut, plus one block, on all three axes (the quest asks for 6, giving you a 1x1x1 working area to move e.g. a flawless budding certus block); a Spatial IO port; and an empty Spatial Storage Cell of adequate size to store the structure inside. Once everything is ready, place the cell inside the IO port and give the port a redstone signal.
                    To paste, construct a box of pylons of the same dimensions in another location and do the same procedure on a filled cell.
                    Spatial IO uses a lot of energy for the larger structures! Bring on your dense energy cells!""")
                .withIcon("ae2:spatial_storage_cell_2")
                .withFtbShape(FtbShape.DIAMOND).optional();
        SPATIAL_IO.addItemTask("1", "ae2:spatial_io_port");
        // Six pylons is the count the description pairs with a 1x1x1 working area.
        SPATIAL_IO.addItemTask("2", Utils.count("ae2:spatial_pylon", 6));
        // Titled "Any Spatial Storage Cell", listing the three spatial cell sizes 2, 16 and 128.
        SPATIAL_IO.addItemListTask("3", List.of("ae2:spatial_storage_cell_2", "ae2:spatial_storage_cell_16", "ae2:spatial_storage_cell_128"))
            .withTitle("Any Spatial Storage Cell");

        // Black concrete is set as the icon because the only task is a dimension task, with no
        // item of its own.
        AbstractQuest SPATIAL_TP = CHAPTER.addQuest("spatial_tp", 2, 2)
            .withTitle("Where am I??")
            .withDependencies(SPATIAL_IO)
            .withDescription("You can teleport &oyourself&r to the Spatial Storage pocket dimension if you stand inside the box while it's cut! Now how would I get out of here...")
            .withIcon("minecraft:black_concrete")
            .withFtbShape(FtbShape.DIAMOND).optional();
        // A dimension task keyed to ae2:spatial_storage instead of an item, matching the teleport
        // the description talks about.
        SPATIAL_TP.addDimensionTask("1", "ae2:spatial_storage");

        // Uses the GEAR shape, one of only two quests in the file with it, and is enlarged below.
        AbstractQuest ANCHOR = CHAPTER.addQuest("anchor", .5, 4)
            .withTitle("Spatial Anchor")
            .withDescription("This block makes your AE2 system always load all chunks it spans, within a single dimension.")
            .withDependencies(PROCESSORS)
            .withFtbShape(FtbShape.GEAR).optional();
        // Size factor 1.25 is set only here in this file; every other quest keeps the default
        // size.
        ANCHOR.setFtbSize(1.25);
        ANCHOR.addItemTask("1", "ae2:spatial_anchor");
        // Hides incoming lines, since its parent PROCESSORS at (-3, 0) is far from this quest at
        // (0.5, 4).
        ANCHOR.ftbHideIncomingLines();

        // Sits at (-3, -1), directly above PROCESSORS. Its two children go one row further up at
        // (-3.5, -2) and (-2.5, -2).
        AbstractQuest UPGRADE_CARDS = CHAPTER.addQuest("upgrade_cards", -3, -1)
            .withTitle("Upgrade Cards")
            .withDependencies(PROCESSORS)
            .withDescription("These are the base for making all sorts of upgrades to your AE2 machines!")
            .withIcon("ae2:basic_card");
        // Either the basic or the advanced card satisfies this list task, as its title says.
        UPGRADE_CARDS.addItemListTask("1", List.of("ae2:basic_card", "ae2:advanced_card"))
            .withTitle("Basic or Advanced Card");

        // One task for the acceleration card, whose id is ae2:speed_card.
        AbstractQuest CARD_ACC = CHAPTER.addQuest("card_acc", -3.5, -2)
            .withTitle("Acceleration Card")
            .withDependencies(UPGRADE_CARDS)
            .withDescription("These accelerate AE2 machines! I recommend using your first calculation processors on these to speed up your inscribers.");
        CARD_ACC.addItemTask("1", "ae2:speed_card");

        // Mirrors CARD_ACC on the other side of UPGRADE_CARDS.
        AbstractQuest CARD_CRAFT = CHAPTER.addQuest("card_craft", -2.5, -2)
            .withTitle("Crafting Card")
            .withDependencies(UPGRADE_CARDS)
            .withDescription("These make Interfaces and Export Buses request autocrafting of the items they need if there are none in stock.");
        CARD_CRAFT.addItemTask("1", "ae2:crafting_card");

        // Extended
        if (Platform.INSTANCE.isModLoaded(extendedae)) {

            // Horizontal nudge for the layout without above20. In that case the x = -8 slots at y
            // = 0 and y = 1 (CRYSTAL_ASSEMBLER and CONCURRENT) are never filled. Quests placed at
            // -7 - shift and -9 + shift then move inward to -7.5 and -8.5, closing the gap. With
            // above20, shift is 0 and they sit at -7 and -9.
            double shift = above20 ? 0 : 0.5;

            // The void cell quest exists only in the above20 layout. It is placed at (-2, 5),
            // under SINGULARITY at (-2, 4), and depends on MATTER_CONDENSER.
            if (above20) {
                AbstractQuest VOID_CELL = CHAPTER.addQuest("void_cell", -2, 5)
                    .withTitle("Void Cell")
                    .withDependencies(MATTER_CONDENSER)
                    .withDescription("Extended AE allows you to have a pocket Matter Condenser in the form of a Storage Cell! " +
                        "Pro tip: it works wonders in on a subnet with an infinite cobblestone cell being imported from in a ME IO port :D")
                    .withFtbShape(FtbShape.DIAMOND).optional();
                VOID_CELL.addItemTask("1", "extendedae:void_cell");
            }


            // Exists in both layouts. Sits at (1, -1.5) beside IO and names all its items through
            // ex(), so they follow the active namespace.
            AbstractQuest MOD_BUS = CHAPTER.addQuest("mod_bus", 1, -1.5)
                .withTitle("Tag and Mod Buses")
                .withDependencies(IO)
                .withDescription("These export items filtered by item tag or by mod that adds them! There are Storage Bus versions as well!")
                .withIcon(ex("mod_storage_bus"))
                .withFtbShape(FtbShape.DIAMOND).optional();
            // Titled "Any Tag or Mod Bus": the four ids are the tag and mod versions of the
            // storage and export buses.
            MOD_BUS.addItemListTask("1", List.of(ex("tag_storage_bus"), ex("tag_export_bus"), ex("mod_storage_bus"), ex("mod_export_bus"))).withTitle("Any Tag or Mod Bus");

            // The icon follows the same split as the tasks below: the water cell with above20, the
            // single infinity cell otherwise.
            AbstractQuest INF_CELLS = CHAPTER.addQuest("infinity_cells", 0, -2)
                    .withTitle("Infinity Cells")
                    .withDependencies(DRIVE)
                    .withIcon(above20 ? ex("infinity_water_cell") : ex("infinity_cell"))
                    .withDescription("Infinite water and cobblestone cells, courtesy of Extended AE!");
            // With above20 there are two tasks, for the water and cobblestone cells. Otherwise
            // there is one task for ex("infinity_cell"), which resolves to
            // expatternprovider:infinity_cell because above20 is false on that path.
            if (above20) {
                INF_CELLS.addItemTask("1", "extendedae:infinity_water_cell");
                INF_CELLS.addItemTask("2", "extendedae:infinity_cobblestone_cell");
            } else {
                INF_CELLS.addItemTask("1", ex("infinity_cell"));
            }

            // Starts as null and is assigned only inside the above20 branch below. Every later use
            // sits behind an above20 ternary, so the null value is never passed as a dependency.
            AbstractQuest CRYSTAL_ASSEMBLER = null;
            if (above20) {
                // ENTRO, ENTRO_INGOT and CRYSTAL_ASSEMBLER form the column at x -8 from y -2 to 0.
                // That is the start of the above20 chain, and every other Extended AE quest in
                // this layout hangs from it.
                AbstractQuest ENTRO = CHAPTER.addQuest("entro", -8, -2)
                    .withTitle("Entro Crystals")
                    .withDependencies(FLUIX)
                    .withIcon("extendedae:entro_crystal")
                    .withDescription("""
                        Welcome to Extended AE! To start in this mod, you'll need a new type of resource, Entro Crystals. Craft an Entro Seed and click it on a Fluix Block: this will create a Budding Block that grows them. Growth Accelerators work!

                        There is no Flawless version of this, unfortunately, but you will get a way to prevent the decay down the line (@see Crystal Fixer)""");
                // Hides incoming lines because ENTRO's parent FLUIX is at (-4, 3), far from this
                // quest at (-8, -2).
                ENTRO.ftbHideIncomingLines();
                // Three item tasks follow: the seed, the fluix block it is clicked on, and the
                // crystal that grows from the result.
                ENTRO.addItemTask("1", "extendedae:entro_seed");
                ENTRO.addItemTask("2", "ae2:fluix_block");
                ENTRO.addItemTask("3", "extendedae:entro_crystal");

                // Depends on ENTRO and requires the ingot itself.
                AbstractQuest ENTRO_INGOT = CHAPTER.addQuest("entro_ingot", -8, -1)
                    .withTitle("Entro Infused Ingot")
                    .withDependencies(ENTRO)
                    .withDescription("An alloy of Entro Dust, Gold and Lapis Lazuli, made in the same way Fluix Crystals are. You need these to craft machine frames for this mod.");
                ENTRO_INGOT.addItemTask("1", "extendedae:entro_ingot");

                // Assigns the outer variable instead of declaring a new one, so the quests below
                // can use it as their dependency after this branch ends.
                CRYSTAL_ASSEMBLER = CHAPTER.addQuest("crystal_assembler", -8, 0)
                    .withTitle("Crystal Assembler")
                    .withDependencies(ENTRO_INGOT)
                    .withDescription("This machine can make processors of all kinds from printed circuits at a much faster rate than the Inscriber, but it also opens the floodgates for crafting every other machine in Extended AE.");
                CRYSTAL_ASSEMBLER.addItemTask("1", "extendedae:crystal_assembler");
            }

            // x is -7 with above20 and -7.5 without. With above20 the parent is CRYSTAL_ASSEMBLER,
            // which is non-null on that path; without it the parent is WIRELESS. Both operands are
            // AbstractQuest, so the single-quest overload is used either way.
            AbstractQuest WIRELESS_CONNECTOR = CHAPTER.addQuest("wireless_connector", -7 - shift, 1)
                .withTitle("Wireless Connector")
                .withDependencies(above20 ? CRYSTAL_ASSEMBLER : WIRELESS)
                .withIcon(ex("wireless_tool"))
                .withDescription("Pairs of these blocks can facilitate wireless connections and are much less bulky than Quantum Network Bridges! "
                    + "Though unlike these, they can't work cross-dimensionally and also eat energy proportional to distance between the pair." +
                    "\n\nTo link the pair to one another, use the Wireless Setup Kit.");
            // Lines are hidden only in the fallback layout, where the parent is WIRELESS at (-5,
            // 5) rather than a neighbour in the x -8 column. The same pattern repeats for each
            // quest below whose fallback parent is elsewhere.
            if (!above20) WIRELESS_CONNECTOR.ftbHideIncomingLines();
            // Two connectors, because they only work as a pair; the setup tool is the second task.
            WIRELESS_CONNECTOR.addItemTask("1", Utils.count(ex("wireless_connect"), 2));
            WIRELESS_CONNECTOR.addItemTask("2", ex("wireless_tool"));

            // x is -9 + shift, so -9 with above20 and -8.5 without. The sentence about Budding
            // Entroized Fluix is appended only with above20, since entro exists only in that
            // layout.
            AbstractQuest CRYSTAL_FIXER = CHAPTER.addQuest("crystal_fixer", -9 + shift, 0)
                .withTitle("Crystal Fixer")
                .withDependencies(above20 ? CRYSTAL_ASSEMBLER : FLUIX)
                .withDescription("This machine requires Charged Certus Quartz Crystals and energy to fix Budding Certus Quartz blocks! It even has a 5% chance to upgrade a Flawed one into a Flawless!"
                    + (above20 ? "\n\nIt can also fix Budding Entroized Fluix, using Ender Dust instead of Charged Certus Quartz." : ""))
                .withFtbShape(FtbShape.DIAMOND).optional();
            // In the fallback layout the parent is FLUIX at (-4, 3), so the connecting line is
            // hidden.
            if (!above20) CRYSTAL_FIXER.ftbHideIncomingLines();
            CRYSTAL_FIXER.addItemTask("1", ex("crystal_fixer"));

            // Shares x -9 + shift with CRYSTAL_FIXER, one row lower at y 1. Its fallback parent is
            // IO.
            AbstractQuest ME_CANNER = CHAPTER.addQuest("me_canner", -9 + shift, 1)
                .withTitle("ME Canner")
                .withDependencies(above20 ? CRYSTAL_ASSEMBLER : IO)
                .withDescription("This machine can put fluids into buckets and take them back out.")
                .withFtbShape(FtbShape.DIAMOND).optional();
            if (!above20) ME_CANNER.ftbHideIncomingLines();
            // The item path is taken exactly as written under ex(), so it resolves in whichever
            // namespace is active.
            ME_CANNER.addItemTask("1", ex("caner"));

            // x is -7.0 - shift, so -7 or -7.5. It lines up with WIRELESS_CONNECTOR one row above;
            // its fallback parent is PATTERN_ACCESS.
            AbstractQuest EXT_PATTERN_TERMINAL = CHAPTER.addQuest("ext_pattern_terminal", -7.0 - shift, 0)
                .withTitle("Extended Pattern Access Terminal")
                .withDependencies(above20 ? CRYSTAL_ASSEMBLER : PATTERN_ACCESS)
                .withDescription("Finally, a Pattern Access Terminal with a search bar!")
                .withFtbShape(FtbShape.DIAMOND).optional();
            if (!above20) EXT_PATTERN_TERMINAL.ftbHideIncomingLines();
            EXT_PATTERN_TERMINAL.addItemTask("1", ex("ex_pattern_access_part"));

            // Null until the above20 branch assigns it. CIRCUIT_SLICER, EXTENDED_CRAFTING,
            // EXTENDED_INTERFACE, WIRELESS_HUB and EXTENDED_DRIVE all read it only through above20
            // ternaries.
            AbstractQuest CONCURRENT = null;
            if (above20) {
                // Placed at (-8, 1), directly below CRYSTAL_ASSEMBLER. Its two tasks are the
                // concurrent processor press and the processor.
                CONCURRENT = CHAPTER.addQuest("concurrent", -8, 1)
                    .withTitle("Concurrent Processors")
                    .withDependencies(CRYSTAL_ASSEMBLER)
                    .withDescription("Needed to craft some of the more advanced machines in the mod :D")
                    .withIcon("extendedae:concurrent_processor");
                CONCURRENT.addItemTask("1", "extendedae:concurrent_processor_press");
                CONCURRENT.addItemTask("2", "extendedae:concurrent_processor");
            }

            // Not shifted. It stays at x = -9 in both layouts.
            AbstractQuest CIRCUIT_SLICER = CHAPTER.addQuest("circuit_slicer", -9, 2)
                .withTitle("Circuit Slicer")
                .withDependencies(above20 ? CONCURRENT : PRESSES)
                .withDescription("This machine can do all Inscriber Press recipes and processes blocks at a time! With this and a Crystal Assembler you officially don't need inscribers anymore :D");
            if (!above20) CIRCUIT_SLICER.ftbHideIncomingLines();
            CIRCUIT_SLICER.addItemTask("1", ex("circuit_cutter"));

            // Stays at (-8, 2) in both layouts. Its fallback parent is AUTOCRAFTING. ASS_MATRIX
            // depends on it, so the matrix follows whichever parent applies.
            AbstractQuest EXTENDED_CRAFTING = CHAPTER.addQuest("extended_crafting", -8, 2)
                .withTitle("Extended Crafting")
                .withDependencies(above20 ? CONCURRENT : AUTOCRAFTING)
                .withDescription("Extended Pattern Providers hold 36 patterns each, and Extended Molecular Assemblers can craft eight things at once!")
                .withIcon(ex("ex_pattern_provider"));
            // Hides the line from AUTOCRAFTING at (-1, 1) in the fallback layout only.
            if (!above20) EXTENDED_CRAFTING.ftbHideIncomingLines();
            EXTENDED_CRAFTING.addItemTask("1", ex("ex_pattern_provider"));
            EXTENDED_CRAFTING.addItemTask("2", ex("ex_molecular_assembler"));

            // Placed at (-9, 3), below CIRCUIT_SLICER. Its fallback parent is IO, like ME_CANNER.
            AbstractQuest EXTENDED_INTERFACE = CHAPTER.addQuest("extended_interface", -9, 3)
                .withTitle("Extended Interface")
                .withDependencies(above20 ? CONCURRENT : IO)
                .withDescription("Has 36 configuration slots. I used these with Gregtech once :D")
                .withFtbShape(FtbShape.DIAMOND).optional();
            if (!above20) EXTENDED_INTERFACE.ftbHideIncomingLines();
            EXTENDED_INTERFACE.addItemTask("1", ex("ex_interface"));

            // The ternary chooses between two lists instead of building one with CONCURRENT in it,
            // because List.of throws NullPointerException on a null element and CONCURRENT is null
            // when above20 is false. Without above20 the hub depends only on WIRELESS_CONNECTOR.
            AbstractQuest WIRELESS_HUB = CHAPTER.addQuest("wireless_hub", -7, 2)
                .withTitle("Wireless Hub")
                .withDependencies(above20 ? List.of(CONCURRENT, WIRELESS_CONNECTOR) : List.of(WIRELESS_CONNECTOR))
                .withDescription("A version of the Wireless Connector that can connect to up to 8 others at once.");
            // No lines are hidden here, because both possible parents are close by in the Extended
            // AE area.
            WIRELESS_HUB.addItemTask("1", ex("wireless_hub"));

            // Placed at (-7, 3), under WIRELESS_HUB; its fallback parent is DRIVE.
            AbstractQuest EXTENDED_DRIVE = CHAPTER.addQuest("extended_drive", -7, 3)
                .withTitle("Extended Drive")
                .withDependencies(above20 ? CONCURRENT : DRIVE)
                .withDescription("Can hold 20 Storage Cells compared to the normal Drive's 10.")
                .withFtbShape(FtbShape.DIAMOND).optional();
            if (!above20) EXTENDED_DRIVE.ftbHideIncomingLines();
            EXTENDED_DRIVE.addItemTask("1", ex("ex_drive"));

            // Depends only on EXTENDED_CRAFTING in both layouts. The counts below describe the
            // 5x5x5 box the description asks for.
            AbstractQuest ASS_MATRIX = CHAPTER.addQuest("ass_matrix", -8, 3)
                .withTitle("Assembler Matrix")
                .withDependencies(EXTENDED_CRAFTING)
                .withDescription("""
                        This multiblock can replace all of your Molecular Assemblers with their associated Pattern Providers. Prepare a lot of matter balls!
                        It holds 36 patterns per pattern core, can perform 8 recipes in parallel per craft core, and speed cores are its acceleration cards (you can install no more than 5). It has to be a framed rectangular box with no empty space inside, with the maximum size being 7x7x7 (requiring 5 speed cores, 60 pattern cores, 60 craft cores, 68 frames and 150 walls/glass). This quest asks for a more modest 5x5x5 one, which should be plenty for most uses :D""")
                .withIcon(ex("assembler_matrix_frame"));
            // A 5x5x5 box has 8 corners and 12 edges with 3 inner blocks each, so its frame is 8 +
            // 12 × 3 = 44. The 7x7x7 case in the text works the same way: 8 + 12 × 5 = 68.
            ASS_MATRIX.addItemTask("1", Utils.count(ex("assembler_matrix_frame"), 44));
            // Each of the 6 faces has a 3x3 centre inside the frame, so 6 × 9 = 54 walls or glass,
            // in any mix of the two. The third argument is that shared count.
            ASS_MATRIX.addItemListTask("2", List.of(ex("assembler_matrix_wall"), ex("assembler_matrix_glass")), 54).withTitle("Assembler Matrix Wall or Glass");
            // The 3x3x3 interior holds 27 blocks, split as 11 pattern cores, 11 craft cores and 5
            // speed cores: 11 + 11 + 5 = 27.
            ASS_MATRIX.addItemTask("3", Utils.count(ex("assembler_matrix_pattern"), 11));
            ASS_MATRIX.addItemTask("4", Utils.count(ex("assembler_matrix_crafter"), 11));
            // Five speed cores is the cap the description gives, so this count is the same for the
            // small and the maximum matrix.
            ASS_MATRIX.addItemTask("5", Utils.count(ex("assembler_matrix_speed"), 5));

            // The only Extended AE quest with no dependency call, so it stands alone in the
            // chapter at (-8, 4).
            AbstractQuest PLUSHIES = CHAPTER.addQuest("plushies", -8, 4)
                .withTitle("Plushies!")
                .withDescription("Hell yeah!")
                .withIcon(ex("fishbig"));
            PLUSHIES.addItemTask("1", ex("fishbig"));
            // The second plush is asked for only with above20. In the other layout the quest has
            // just the one task.
            if (above20) PLUSHIES.addItemTask("2", ex("mddyue"));
        }

        // Advanced AE
        if (Platform.INSTANCE.isModLoaded("advanced_ae")) {

            // more IO
            AbstractQuest STOCK_BUS = CHAPTER.addQuest("stock_bus", 3, -1.5)
                .withTitle("Stock Export Bus")
                .withDependencies(IO)
                .withDescription("The Stock Export Bus only exports items to machines up to a set amount, which is neat for processes with several inputs - with it, the machine will never overfill on just one type of input!")
                .withFtbShape(FtbShape.DIAMOND).optional();
            STOCK_BUS.addItemTask("1", "advanced_ae:stock_export_bus_part");

            AbstractQuest IO_BUS = CHAPTER.addQuest("io_bus", 3, -.5)
                .withTitle("Import Export Bus")
                .withDependencies(IO)
                .withDescription("The Import Export Bus combines the powers of its two component buses! Everything filtered will be exported, everything else will be imported.")
                .withFtbShape(FtbShape.DIAMOND).optional();
            // Single task for the import/export bus part.
            IO_BUS.addItemTask("1", "advanced_ae:import_export_bus_part");

            // Lists both buses, so it must come after both quest statements above.
            AbstractQuest ADV_BUS = CHAPTER.addQuest("adv_bus", 3.5, -1)
                .withTitle("Advanced IO Bus")
                .withDependencies(List.of(STOCK_BUS, IO_BUS))
                .withDescription("This one combines the Stock Export Bus with the Import Export Bus for the ultimate all-purpose IO bus! It takes Quantum Circuits to craft, though; refer to my notes on these on the right.")
                .withFtbShape(FtbShape.DIAMOND).optional();
            ADV_BUS.addItemTask("1", "advanced_ae:advanced_io_bus_part");

            // other stuff

            AbstractQuest ADV_PROV = CHAPTER.addQuest("adv_prov", 1.0, 0.5)
                    .withTitle("Advanced Pattern Provider")
                    .withDependencies(CRAFTING_CPU)
                    .withDescription("Advanced AE has an upgraded Pattern Provider that can simulate inserting different items from different sides of the block! " +
                            "This is relevant e.g. for automating Mekanism infusing factories. To configure what goes where, modify your patterns in the Advanced Pattern Encoder!")
                    .withIcon("advanced_ae:small_adv_pattern_provider")
                    .withFtbShape(FtbShape.DIAMOND).optional();
            // Lists the small advanced pattern provider and the upgrade item as the accepted
            // items. The encoder is a separate required task.
            ADV_PROV.addItemListTask("1", List.of("advanced_ae:small_adv_pattern_provider", "advanced_ae:adv_pattern_provider_upgrade"));
            ADV_PROV.addItemTask("2", "advanced_ae:adv_pattern_encoder");

            // Depends on MONITOR at (0, 3) and sits one unit right of it at (1, 3).
            AbstractQuest THROUGHPUT_M = CHAPTER.addQuest("throughput_m", 1, 3)
                    .withTitle("Throughput Monitor")
                    .withDependencies(MONITOR)
                    .withDescription("This monitor shows the rate of change of an item's stored amount, rather than the amount itself! Use the Throughput Monitor Configurator to change the units of time in which it displays.")
                    .withIcon("advanced_ae:throughput_monitor_configurator")
                    .withFtbShape(FtbShape.DIAMOND).optional();
            THROUGHPUT_M.addItemTask("1", "advanced_ae:throughput_monitor");
            THROUGHPUT_M.addItemTask("2", "advanced_ae:throughput_monitor_configurator");

            // Built before the description because the crystal list in the text depends on whether
            // the literal id extendedae is loaded; entro crystals are mentioned only then.
            String crystals = Platform.INSTANCE.isModLoaded("extendedae") ? "certus quartz, fluix and entro crystals" : "certus quartz and fluix crystals";
            // Depends on MATTER_CONDENSER at (-3, 4) while placed at (3, 0.5). The line is hidden
            // below. It is the root of the quantum chain.
            AbstractQuest REACTION_CHAMBER = CHAPTER.addQuest("reaction_chamber", 3, .5)
                    .withTitle("Reaction Chamber")
                    .withDependencies(MATTER_CONDENSER)
                    .withDescription("Welcome to Advanced AE!\n\nThe Reaction Chamber is a neat block simplifying many parts of AE2. It can "
                            + "charge certus quartz, make fluix, &oduplicate&r " + crystals + " at the only cost of power and water, process matter balls into "
                            + "singularities at a much more lenient rate than the matter condenser (though at the cost of lava) and create Advanced AE's "
                            + "own resources, of which I talk in the next quest!");
            REACTION_CHAMBER.addItemTask("1", "advanced_ae:reaction_chamber");
            // Hides the long line from MATTER_CONDENSER, the same treatment given to IO, ANCHOR
            // and ENTRO.
            REACTION_CHAMBER.ftbHideIncomingLines();

            // The quantum chain runs straight down column x 3: REACTION_CHAMBER at 0.5,
            // QUANTUM_AGE at 1.5, QUANTUM_PROCESSOR at 2.5, QUANTUM_COMPUTER at 3.5 and QC_UPGRADE
            // at 4.5.
            AbstractQuest QUANTUM_AGE = CHAPTER.addQuest("quantum_age", 3, 1.5)
                    .withTitle("Quantum Resources")
                    .withDependencies(REACTION_CHAMBER)
                    .withDescription("Using the power of Singularities and associate mumbo-jumbo, we can hobble together a few resources to make a Quantum Computer out of!\n\nDon't try this at home :)")
                    .withIcon("advanced_ae:quantum_alloy");
            // Three item tasks follow, for the three intermediate resources in the order they are
            // made.
            QUANTUM_AGE.addItemTask("1", "advanced_ae:shattered_singularity");
            QUANTUM_AGE.addItemTask("2", "advanced_ae:quantum_infused_dust");
            QUANTUM_AGE.addItemTask("3", "advanced_ae:quantum_alloy");

            // QUANTUM_PROCESSOR fans out to three quests at y 3.5: QUANTUM_CRAFTER at x 2,
            // QUANTUM_COMPUTER at x 3 and QUANTUM_ARMOR at x 4.
            AbstractQuest QUANTUM_PROCESSOR = CHAPTER.addQuest("quantum_processor", 3, 2.5)
                .withTitle("Quantum Processors")
                .withDependencies(QUANTUM_AGE)
                .withDescription("Who knew making these was so easy?")
                .withIcon("advanced_ae:quantum_processor");
            QUANTUM_PROCESSOR.addItemTask("1", "advanced_ae:quantum_processor_press");
            QUANTUM_PROCESSOR.addItemTask("2", "advanced_ae:quantum_processor");
            
            // One task per armour piece, so all four slots are required.
            AbstractQuest QUANTUM_ARMOR = CHAPTER.addQuest("quantum_armor", 4, 3.5)
                .withTitle("Quantum Armor")
                .withDependencies(QUANTUM_PROCESSOR)
                .withDescription("This endgame armor has base stats equal to netherite armor, comes with fall damage protection, and can be augmented further with a wide range of upgrade cards!")
                .withIcon("advanced_ae:quantum_chestplate")
                .withFtbShape(FtbShape.DIAMOND).optional();
            QUANTUM_ARMOR.addItemTask("1", "advanced_ae:quantum_helmet");
            QUANTUM_ARMOR.addItemTask("2", "advanced_ae:quantum_chestplate");
            QUANTUM_ARMOR.addItemTask("3", "advanced_ae:quantum_leggings");
            QUANTUM_ARMOR.addItemTask("4", "advanced_ae:quantum_boots");
            
            // GEAR-shaped like ANCHOR, and placed under QUANTUM_ARMOR at (4, 4.5).
            AbstractQuest FLIGHT_CARD = CHAPTER.addQuest("flight_card", 4, 4.5)
                .withTitle("Flight Card")
                .withDependencies(QUANTUM_ARMOR)
                .withDescription("Congratulations! You have unlocked Creative Flight!")
                .withFtbShape(FtbShape.GEAR).optional();
            FLIGHT_CARD.addItemTask("1", "advanced_ae:flight_card");

            // Only the core block is asked for here; the larger build is QC_UPGRADE's job.
            AbstractQuest QUANTUM_COMPUTER = CHAPTER.addQuest("quantum_computer", 3, 3.5)
                .withTitle("Quantum Computer")
                .withDependencies(QUANTUM_PROCESSOR)
                .withDescription("This is an involved craft requiring a lot of items, but it is very worth it! This block is your ultimate "
                        + "Crafting CPU: it can run unlimited crafting jobs in parallel as long as it doesn't run out of storage, and it "
                        + "has 256 &omillion&r bytes of storage. The more real limit is its co-processing threads, which are only 8, but you can upgrade "
                        + "it to a multiblock to raise it!");
            QUANTUM_COMPUTER.addItemTask("1", "advanced_ae:quantum_core");

            // Asks for a 5x5x5 build. By the description's placement, the exterior holds 125 - 27
            // = 98 glass blocks, and the 27 interior blocks are the core plus 26 accelerators. The
            // same split for 7x7x7 gives 343 - 125 = 218 glass and 125 - 1 = 124 accelerators, the
            // figures the description quotes.
            AbstractQuest QC_UPGRADE = CHAPTER.addQuest("qc_upgrade", 3, 4.5)
                .withTitle("Upgrading your Quantum Computer")
                .withDependencies(QUANTUM_COMPUTER)
                .withDescription("The maximum size a Quantum Computer can be is 7x7x7, requiring 218 Quantum Computer Structural Glass snd somewhere "
                        + "in the ballpark of 124 Quantum Computer Accelerators, depending on what else you have installed in it; the maximum amount "
                        + "of threads it can have is &o3936&r! This is abnormally ridiculous for everything but the most grindy packs (or, you know, "
                        + "crafting a 6x compressed block of cobblestone), so in this quest I'm asking for a comparatively modest 208-thread computer. "
                        + "Glass goes on the exterior, accelerators on the inside, the core in the center.")
                .withIcon("advanced_ae:quantum_accelerator")
                .withFtbShape(FtbShape.DIAMOND).optional();
            // The core appears again here, in addition to QUANTUM_COMPUTER's own core task.
            QC_UPGRADE.addItemTask("1", "advanced_ae:quantum_core");
            // Twenty-six accelerators fill the 3x3x3 interior except the centre that the core
            // takes.
            QC_UPGRADE.addItemTask("2", Utils.count("advanced_ae:quantum_accelerator", 26));
            // Ninety-eight structure blocks cover the outer shell of the 5x5x5 box.
            QC_UPGRADE.addItemTask("3", Utils.count("advanced_ae:quantum_structure", 98));

            // Third child of QUANTUM_PROCESSOR, placed left of QUANTUM_COMPUTER at (2, 3.5).
            AbstractQuest QUANTUM_CRAFTER = CHAPTER.addQuest("qcrafter", 2, 3.5)
                .withTitle("Quantum Crafter")
                .withDependencies(QUANTUM_PROCESSOR)
                .withDescription("This block automatically crafts based on patterns given to it as soon as their base ingredients are available! Can be configured to leave a buffer of a certain amount of these base ingredients to not use.\n\nThere is also a corresponding Terminal to manage all Quantum Crafters on your network from one place!")
                .withFtbShape(FtbShape.DIAMOND).optional();
            QUANTUM_CRAFTER.addItemTask("1", "advanced_ae:quantum_crafter");
        }
        // Independent of the other add-on sections; its one quest depends on CRAFTING_CPU, which
        // always exists.
        if (Platform.INSTANCE.isModLoaded("merequester")) {

            // Placed at (1, 1.5), below ADV_PROV at (1, 0.5) when Advanced AE is loaded. The two
            // quests do not depend on each other.
            AbstractQuest REQUESTER = CHAPTER.addQuest("requester", 1, 1.5)
                .withTitle("ME Requester")
                .withDependencies(CRAFTING_CPU)
                .withDescription("The Requester schedules autocrafting jobs to always keep in stock at least a set amount of items! This is very useful if you have most of your things on autocraft, but do manual crafts once in a while and then have to request i.e. glass every time... the Requester saves you that!\n\nThere's also a Terminal for these, if you have more than one and want to configure them all from a central location!");
            REQUESTER.addItemTask("1", "merequester:requester");
        }

        // Wtlib

        if (Platform.INSTANCE.isModLoaded("ae2wtlib")) {
            
            // Placed at (-6, 4), directly above BOOSTER, and depends on WIRELESS.
            AbstractQuest UNIVERSAL_TERMINAL = CHAPTER.addQuest("universal_terminal", -6, 4)
                .withTitle("Universal Terminal")
                .withDependencies(WIRELESS)
                .withDescription("Ever wanted to bring more than just the Crafting Terminal on the go with you? Well, not only can you do that now, but you can combine them all into a single device: the Wireless Universal Terminal!");
            UNIVERSAL_TERMINAL.addItemTask("1", "ae2wtlib:wireless_universal_terminal");

            // Needs both UNIVERSAL_TERMINAL and BRIDGE. BRIDGE's outgoing lines were hidden
            // earlier, which matters here because BRIDGE is six units away at (-1, 4).
            AbstractQuest QUANTUM_CARD = CHAPTER.addQuest("quantum_card", -7, 4)
                .withTitle("Quantum Bridge Card")
                .withDependencies(List.of(UNIVERSAL_TERMINAL, BRIDGE))
                .withDescription("This upgrade card allows you to use your terminal from anywhere, even other dimensions! Simply build one side of a Quantum Network Bridge like normal "
                    + "and put the paired entangled singularity into your terminal together with this card.");
            // A single task for the bridge card.
            QUANTUM_CARD.addItemTask("1", "ae2wtlib:quantum_bridge_card");
        }

        // Applied Flux

        if (Platform.INSTANCE.isModLoaded("appflux")) {
            // Depends on FLUIX at (-4, 3) and starts the Applied Flux row along y 5, from x -1 to
            // 2.
            AbstractQuest REDSTONE_CRYSTAL = CHAPTER.addQuest("redstone_crystal", -1, 5)
                .withTitle("Applied Flux")
                .withDependencies(FLUIX)
                .withIcon("appflux:redstone_crystal")
                .withDescription("Welcome to Applied Flux, a mod that can make your AE2 system into a power grid!\n\nThe base material here is "
                    + "Redstone Crystal, which is an alloy of Fluix, Redstone Blocks, and Glowstone Dust. Throw them in water, same thing "
                    + "as fluix. You'll need to charge these to make energy processors.");
            // Hides the line from FLUIX, which would otherwise cross the ENERGY_CELL row.
            REDSTONE_CRYSTAL.ftbHideIncomingLines();
            // Both the crystal and its charged form are required, matching the two steps in the
            // description.
            REDSTONE_CRYSTAL.addItemTask("1", "appflux:redstone_crystal");
            REDSTONE_CRYSTAL.addItemTask("2", "appflux:charged_redstone");

            // Sits in the Applied Flux row at (0, 5). Its tasks are the press and the processor.
            AbstractQuest ENERGY_PROCESSOR = CHAPTER.addQuest("energy_processor", 0, 5)
                .withTitle("Energy Processors")
                .withDependencies(REDSTONE_CRYSTAL)
                .withDescription("The inscriber press for these is a charged iron block which I find fun, like how does a &ocharger&r make a &opress&r :D")
                .withIcon("appflux:energy_processor");
            ENERGY_PROCESSOR.addItemTask("1", "appflux:energy_processor_press");
            ENERGY_PROCESSOR.addItemTask("2", "appflux:energy_processor");

            // The insulating resin is a separate required task, ahead of the cell list.
            AbstractQuest APPFLUX_CELLS = CHAPTER.addQuest("appflux_cells", 1, 5)
                .withTitle("Energy Storage Cells")
                .withDependencies(ENERGY_PROCESSOR)
                .withIcon("appflux:fe_1k_cell")
                .withDescription("These can store over a &obillion&r FE per kilobyte... are you sure you need more than a 1k?" +
                    "\n\nPro tip: slime, which you need for the housing, can be bought from a Fluix Researcher villager at master tier :3");
            APPFLUX_CELLS.addItemTask("1", "appflux:insulating_resin");
            // Titled "Any FE Storage Cell", listing ten tiers that quadruple from 1k to 256m.
            APPFLUX_CELLS.addItemListTask("2", List.of(
                "appflux:fe_1k_cell", "appflux:fe_4k_cell", "appflux:fe_16k_cell", "appflux:fe_64k_cell",
                "appflux:fe_256k_cell", "appflux:fe_1m_cell", "appflux:fe_4m_cell", "appflux:fe_16m_cell",
                "appflux:fe_64m_cell", "appflux:fe_256m_cell"
            )).withTitle("Any FE Storage Cell");

            // Last of the Applied Flux row at (2, 5). Its tasks are the flux accessor and the
            // induction card.
            AbstractQuest INDUCTION_CARD = CHAPTER.addQuest("induction_card", 2, 5)
                .withTitle("Power Input and Output")
                .withDependencies(APPFLUX_CELLS)
                .withIcon("appflux:induction_card")
                .withDescription("The Flux Accessor can serve as both power plug and point for the batteries that are your FE Storage Cells, and it can be made into an Induction Card, which enables the same capabilities on Pattern Providers and Interfaces. One more side of your machines can be free now!\n\nTo set an Interface to stock power, right-click with anything that has power in it, for example, your wireless terminal.");
            INDUCTION_CARD.addItemTask("1", "appflux:flux_accessor");
            INDUCTION_CARD.addItemTask("2", "appflux:induction_card");
        }

        // Other cells
        AbstractQuest EXTRA_CELLS = CHAPTER.addQuest("extra_cells", 0, -1)
            .withTitle("Other types of Cells")
            .withDependencies(DRIVE)
            .withDescription("AE2 can store more things than just items!")
            .withIcon("ae2:fluid_storage_cell_4k")
            .withFtbShape(FtbShape.DIAMOND).optional();
        // Always added; the fluid cell list holds task id "1" whatever else is loaded.
        EXTRA_CELLS.addItemListTask("1",
                List.of("ae2:fluid_storage_cell_1k", "ae2:fluid_storage_cell_4k", "ae2:fluid_storage_cell_16k", "ae2:fluid_storage_cell_64k", "ae2:fluid_storage_cell_256k"))
            .withTitle("Any Fluid Storage Cell");
        // Task ids 2 to 5 are tied to particular mods rather than assigned in sequence, so each
        // mod's cell task keeps its id whichever of the others are present, even when that leaves
        // gaps in the numbering.
        if (Platform.INSTANCE.isModLoaded("appex"))
            EXTRA_CELLS.addItemListTask("2",
                List.of("appex:experience_storage_cell_1k", "appex:experience_storage_cell_4k", "appex:experience_storage_cell_16k", "appex:experience_storage_cell_64k", "appex:experience_storage_cell_256k"))
                .withTitle("Any Experience Storage Cell");
        // The appmek check also adds the chemical tunnel to p2plist earlier, so that mod affects
        // both P2P and EXTRA_CELLS.
        if (Platform.INSTANCE.isModLoaded("appmek"))
            EXTRA_CELLS.addItemListTask("3",
                List.of("appmek:chemical_storage_cell_1k", "appmek:chemical_storage_cell_4k", "appmek:chemical_storage_cell_16k", "appmek:chemical_storage_cell_64k", "appmek:chemical_storage_cell_256k"))
                .withTitle("Any Chemical Storage Cell");
        // Same five-tier pattern for mana cells, with task id "4".
        if (Platform.INSTANCE.isModLoaded("appbot"))
            EXTRA_CELLS.addItemListTask("4",
                List.of("appbot:mana_storage_cell_1k", "appbot:mana_storage_cell_4k", "appbot:mana_storage_cell_16k", "appbot:mana_storage_cell_64k", "appbot:mana_storage_cell_256k"))
                .withTitle("Any Mana Storage Cell");
        // Task id "5" is the last; each of these lists repeats the 1k to 256k tiers in a different
        // namespace.
        if (Platform.INSTANCE.isModLoaded("arseng"))
            EXTRA_CELLS.addItemListTask("5",
                List.of("arseng:source_storage_cell_1k", "arseng:source_storage_cell_4k", "arseng:source_storage_cell_16k", "arseng:source_storage_cell_64k", "arseng:source_storage_cell_256k"))
                .withTitle("Any Source Storage Cell");

    }

    /**
     * Returns the tail of the CERTUS description. With none of the three mods, the result is "; "
     * plus the AE2 sentence. With any of them, it becomes a list that starts ":\n- " and then adds
     * one "\n- " line per loaded mod, in the fixed order gadgets, Mekanism, Create. For example,
     * Mekanism alone gives the AE2 line followed by the Cardboard Box line.
     */
    public String waysToMoveFlawless() {
        // Holds Platform.INSTANCE in a local so the three checks below share one reference.
        Platform p = Platform.INSTANCE;
        boolean mek = p.isModLoaded("mekanism");
        boolean create = p.isModLoaded("create");
        boolean gadgets = p.isModLoaded("buildinggadgets2");
        // The AE2 Spatial IO sentence is always part of the result, either inline or as the first
        // list item.
        String res = "AE2 itself provides Spatial IO, which can cut and paste blocks form the world, albeit with a slightly bulky setup.";
        // Early return for the no-extras case, so the text stays one sentence joined by a
        // semicolon instead of a one-item list.
        if (!mek && !create && !gadgets) return "; " + res;
        // From here on, res is the first list item, and each later item is appended with its own
        // "\n- " prefix.
        res = ":\n- " + res;
        // Checks run in the order gadgets, Mekanism, Create, which fixes the order of the lines in
        // the description regardless of which mods are loaded.
        if (gadgets) res += "\n- Building Gadgets can do the same thing with a single item, the Copy Paste Gadget.";
        if (mek)
            res += "\n- Mekanism adds a Cardboard Box, which can move individual blocks. Refer to the Mekanism questline.";
        if (create) res += "\n- With Create, you can move budding certus on a minecart contraption or train.";
        // Returns the accumulated text; CERTUS concatenates it directly after "depending on the
        // mods installed".
        return res;
    }

    /**
     * The constructor calls this to decide whether to create CHAPTER, so its answer at
     * construction time is what makes build() usable.
     */
    @Override
    public boolean isActive() {
        return Platform.INSTANCE.isModLoaded("ae2");
    }
}
