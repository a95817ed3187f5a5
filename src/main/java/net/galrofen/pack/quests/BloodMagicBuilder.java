/*
 * Builds a Blood Magic chapter for a quest book, but only when the bloodmagic mod is loaded. The
 * constructor registers an empty chapter in the magic chapter group. build() later fills it: it
 * creates each quest on CHAPTER, attaches item, item-list, checkmark or dimension tasks, and links
 * prerequisites by passing earlier quest objects to withDependencies. Block and item ids go
 * through bm(), so they carry the mod's namespace. The required progression sits where addQuest's
 * second number is 0, with the first number rising by one per stage from 0 to 15; quests with
 * other second numbers branch off it.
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
 * Fulfils QuestBuilder through isActive() and build(). build() dereferences CHAPTER on its first
 * line, and CHAPTER is only assigned when isActive() was true at construction. Calling build()
 * without the mod loaded therefore throws NullPointerException at the first addQuest.
 */
public class BloodMagicBuilder implements QuestBuilder {

    /**
     * Holds the chapter made in the constructor and stays null when bloodmagic is not loaded. It
     * is public and not final, so build() adds its quests to whatever chapter the field holds at
     * the moment build() is called.
     */
    public AbstractChapter CHAPTER;

    /**
     * Created eagerly while the class initializes, so the constructor runs at that point.
     * Platform.INSTANCE and QuestbookBuilder.INSTANCE must already be assigned by then, or class
     * initialization fails. Each further construction calls addChapter again with the same id.
     */
    public static BloodMagicBuilder INSTANCE = new BloodMagicBuilder();

    public BloodMagicBuilder() {
        // The mod check gates chapter creation, so nothing is added to the magic group when
        // bloodmagic is absent.
        if (isActive()) {
            // Registers the chapter under the id oq_blood_magic. The icon goes through bm, so it
            // is the id bloodmagic:altar.
            CHAPTER = QuestbookBuilder.INSTANCE.CHAPTER_GROUP_MAGIC.addChapter("oq_blood_magic")
                    .withTitle("Blood Magic")
                    .withIcon(bm("altar"));
        }
    }

    /**
     * Prefixes an id with the bloodmagic namespace; for example, bm("altar") returns
     * "bloodmagic:altar". The input is not checked, so an id that already has a namespace gets a
     * second prefix.
     */
    static String bm(String id) {
        return "bloodmagic:"+id;
    }

    /**
     * Each quest is kept in a local variable so that later quests can name it as a dependency. A
     * quest therefore has to be created above every quest that depends on it, or the code will not
     * compile. Task ids restart at "1" in every quest, so they only need to be unique within one
     * quest.
     */
    @Override
    public void build() {
        // START sits at 0,0, and most quests lead back to it through their dependencies. GUIDE is
        // the only other quest here with no withDependencies call.
        AbstractQuest START = CHAPTER.addQuest("start", 0, 0)
                .withTitle("Welcome to Blood Magic!")
                .withSubtitle("Ouch.")
                .withDescription("In this mod you'll be working with Life Essence (definitely not blood), which " +
                        "is a type of fluid. To start getting some, create and place down a Blood Altar and click with " +
                        "a Sacrificial Knife near it to extract some of your own life into it. You can then use it " +
                        "for crafts!")
                .withIcon(bm("altar"));
        // Each item task takes a task id and a namespaced item id: here the altar and the knife,
        // both passed through bm.
        START.addItemTask("1", bm("altar"));
        START.addItemTask("2", bm("sacrificialdagger"));

        // T1_RES sits one step to the right of START on the required row and depends only on
        // START. Four quests branch from it: BLANK_RUNE, ALCHEMY_TABLE, GUIDE's neighbours aside,
        // and HELLFIRE_FORGE.
        AbstractQuest T1_RES = CHAPTER.addQuest("t1_res", 1, 0)
                .withTitle("Tier I Resources")
                .withDescription("These are the first resources you can craft with Life Essence, required " +
                        "to upgrade your altar.\n" +
                        "The Blood Orb is an accessor point for storing life essence in a personal wireless " +
                        "network called the Soul Network. Some processes in Blood Magic not directly tied to " +
                        "the altar still require Life Essence to be initiated; it is thus taken from this network.\n" +
                        "&oNota Bene:&r the amount of life essence is also sometimes called life points, LP.")
                .withDependencies(START)
                .withIcon(bm("blankslate"));
        T1_RES.addItemTask("1", bm("blankslate"));
        T1_RES.addItemTask("2", bm("weakbloodorb"));

        // GUIDE declares no dependencies and uses fractional numbers, .5 and 1.5, to sit between
        // rows. Its ids are vanilla ones written out in full, because bm would give them the wrong
        // namespace.
        AbstractQuest GUIDE = CHAPTER.addQuest("guide", .5, 1.5)
                .withTitle("Sanguine Scientiem")
                .withDescription("You can craft the guidebook for Blood Magic from a book and a block of glass!")
                .withIcon("minecraft:book");
        GUIDE.addItemTask("1", "minecraft:book");
        GUIDE.addItemTask("2", "minecraft:glass");

        // BLANK_RUNE continues the required row at 2,0. Both TIER_2 and R_SPEED depend on it.
        AbstractQuest BLANK_RUNE = CHAPTER.addQuest("blank_rune", 2, 0)
                .withTitle("Blank Rune")
                .withDescription("This is your introduction to the Rune blocks, which are needed to extend " +
                        "the altar. The Blank Rune by itself does nothing to the altar except raise its level.")
                .withDependencies(T1_RES);
        BLANK_RUNE.addItemTask("1", bm("blankrune"));

        // ALCHEMY_TABLE starts the branch at negative second numbers. ASHES, and through ASHES
        // both sigil quests, depend on it.
        AbstractQuest ALCHEMY_TABLE = CHAPTER.addQuest("alchemy_table", 1, -1)
                .withTitle("Alchemy Table")
                .withDescription("This is Blood Magic's third crafting station, allowing you to double ores, " +
                        "turn rotten flesh into leather, make cobwebs... as well as providing some unique Blood " +
                        "Magic recipes!")
                .withDependencies(T1_RES);
        ALCHEMY_TABLE.addItemTask("1", bm("alchemytable"));

        // SOULSNARES depends on START directly, not on T1_RES. This lets the Demon Will branch
        // open alongside the altar line.
        AbstractQuest SOULSNARES = CHAPTER.addQuest("soul_snares", 0, -1)
                .withTitle("Soul Snares and Demon Will")
                .withDescription("Demon Will is the fuel for Blood Magic's second crafting station, the Hellfire " +
                        "Forge. To get some to start, make Soul Snares at the blood sltar and throw them at mobs - " +
                        "when killed, these mobs will drop Demon Will!")
                .withDependencies(START)
                .withIcon(bm("basemonstersoul"));
        SOULSNARES.addItemTask("1", bm("soulsnare"));
        SOULSNARES.addItemTask("2", bm("basemonstersoul"));

        // A List is passed whenever a quest names more than one prerequisite. Here SOULSNARES and
        // T1_RES are listed together; T3_RES and REINFORCED use the same form, while every other
        // quest passes a single quest.
        AbstractQuest HELLFIRE_FORGE = CHAPTER.addQuest("hellfire_forge", 0, -2)
                .withTitle("Hellfire Forge")
                .withDescription("This is where you craft with Demon Will!")
                .withDependencies(List.of(SOULSNARES, T1_RES));
        HELLFIRE_FORGE.addItemTask("1", bm("soulforge"));

        // The Demon Will branch continues as a vertical chain at first number 0: SOULSNARES at -1,
        // HELLFIRE_FORGE at -2 and TARTARIC_GEM at -3. SENTIENT_SWORD then steps one to the right.
        AbstractQuest TARTARIC_GEM = CHAPTER.addQuest("tartaric_gem", 0, -3)
                .withTitle("Tartaric Gem")
                .withDescription("When you have this in inventory, it absorbs and accumulates all the " +
                        "Demon Will you pick up.")
                .withDependencies(HELLFIRE_FORGE);
        TARTARIC_GEM.addItemTask("1", bm("soulgempetty"));

        AbstractQuest SENTIENT_SWORD = CHAPTER.addQuest("sentient_sword", 1, -3)
                .withTitle("Sentient Sword")
                .withDescription("Killing mobs with this sword drops Demon Will without the need for " +
                        "Soul Snares.")
                .withDependencies(TARTARIC_GEM);
        SENTIENT_SWORD.addItemTask("1", bm("soulsword"));

        AbstractQuest ASHES = CHAPTER.addQuest("ashes", 1, -2)
                .withTitle("Arcane Ashes")
                .withDescription("This is the base of the fourth and final crafting method in Blood Magic: " +
                        "the Alchemy Array. Place the ashes on the ground, then click the required items in.\n" +
                        "\n" +
                        "Don't trust JEI in the recipes that show bedrock as output! These are functional " +
                        "arrays that do things other than give you an item!")
                .withDependencies(ALCHEMY_TABLE);
        ASHES.addItemTask("1", bm("arcaneashes"));

        // Every quest in this file that is given a shape through withFtbShape is also marked
        // optional(), and no quest on the required row gets a shape. DIVINATION_SIGIL and
        // WATER_LAVA share ASHES as their only dependency, placed half a unit on either side of
        // it.
        AbstractQuest DIVINATION_SIGIL = CHAPTER.addQuest("divination", 2, -2.5)
                .withTitle("Divination Sigil")
                .withDescription("Shows the amount of life points stored in the Soul Network, as well as the level, " +
                        "fullness and capacity of a Blood Altar.")
                .withDependencies(ASHES)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        DIVINATION_SIGIL.addItemTask("1", bm("divinationsigil"));

        // WATER_LAVA sets its icon to the water sigil because its two tasks give no single item to
        // stand for the quest.
        AbstractQuest WATER_LAVA = CHAPTER.addQuest("water_lava", 2, -1.5)
                .withTitle("Water and Lava sigils")
                .withDescription("Infinite fluids at the cost of LP!")
                .withDependencies(ASHES)
                .withIcon(bm("watersigil"))
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        WATER_LAVA.addItemTask("1", bm("watersigil"));
        WATER_LAVA.addItemTask("2", bm("lavasigil"));

        // TIER_2 sits at 3,0 on the required row. SACRIFICE, T2_RES and TIER_3 all depend on it.
        AbstractQuest TIER_2 = CHAPTER.addQuest("tier_2", 3, 0)
                .withTitle("Tier II Blood Altar")
                .withDescription("To upgrade your Blood Altar to Tier II, you need a ring of 8 rune " +
                        "blocks of any type under it. The upgrades quickly get more complicated than this, " +
                        "refer to the guidebook!")
                .withDependencies(BLANK_RUNE)
                .withIcon(bm("altar"));
        // A checkmark task takes only its id and no item, so this quest has no item requirement.
        TIER_2.addCheckmarkTask("1");

        AbstractQuest R_SPEED = CHAPTER.addQuest("r_speed", 2, 1)
                .withTitle("Speed Rune")
                .withDescription("Increases the altar's crafting speed.")
                .withDependencies(BLANK_RUNE);
        R_SPEED.addItemTask("1", bm("speedrune"));

        AbstractQuest SACRIFICE = CHAPTER.addQuest("sacrifice", 3, -1)
                .withTitle("Dagger of Sacrifice")
                .withDescription("With this weapon you can finally use life essence of other mobs at the altar! " +
                        "Near the altar it kills in one hit, and the more HP the mob had, the more life essence " +
                        "the altar receives.")
                .withDependencies(TIER_2);
        SACRIFICE.addItemTask("1", bm("daggerofsacrifice"));

        AbstractQuest T2_RES = CHAPTER.addQuest("t2_res", 3.5, 1)
                .withTitle("Tier II Resources")
                .withDescription("A better Altar allows to craft better Slates.")
                .withDependencies(TIER_2)
                .withIcon(bm("reinforcedslate"));
        T2_RES.addItemTask("1", bm("reinforcedslate"));
        // optional() is chained on the task returned by addItemTask, not on the quest. Only the
        // orb task is optional here, and the slate task stays required. T3_RES, T4_RES and T5_RES
        // repeat this for their orbs.
        T2_RES.addItemTask("2", bm("apprenticebloodorb")).optional();

        AbstractQuest R_SACRIFICE = CHAPTER.addQuest("r_sacrifice", 3.5, 2)
                .withTitle("Runes of (Self) Sacrifice")
                .withDescription("Get more Life Essence out of your sacrifices!")
                .withDependencies(T2_RES)
                .withIcon(bm("sacrificerune"));
        // A list task holds several ids in one task. withTitle is chained on the returned task, so
        // it names the task rather than the quest.
        R_SACRIFICE.addItemListTask("1", List.of(bm("sacrificerune"),bm("selfsacrificerune")))
                .withTitle("Any Rune of Sacrifice");

        AbstractQuest TIER_3 = CHAPTER.addQuest("tier_3", 4, 0)
                .withTitle("Tier III Blood Altar")
                .withDescription("To upgrade a Tier II blood altar to Tier III, you'll need 20 more Runes " +
                        "and 4 Glowstone or Shroomlight Blocks.")
                .withDependencies(TIER_2)
                .withIcon(bm("altar"));
        // The trailing 4 is an extra argument to the list task. TIER_4 passes 4 in the same
        // position, matching the four blocks both descriptions ask for.
        TIER_3.addItemListTask("1", List.of("minecraft:glowstone", "minecraft:shroomlight"), 4)
                .withTitle("Glowstone Blocks or Shroomlights");

        // Requires both T2_RES and TIER_3, which joins the resource branch back into the required
        // row at 5,0.
        AbstractQuest T3_RES = CHAPTER.addQuest("t3_res", 5, 0)
                .withTitle("Tier III Resources")
                .withDescription("Even more powerful Slates!")
                .withDependencies(List.of(T2_RES, TIER_3))
                .withIcon(bm("infusedslate"));
        T3_RES.addItemTask("1", bm("infusedslate"));
        T3_RES.addItemTask("2", bm("magicianbloodorb")).optional();

        // R_CAPACITY stays required, unlike the other quests that depend on T3_RES. Every other
        // one of those is shaped and optional, apart from RITUALS.
        AbstractQuest R_CAPACITY = CHAPTER.addQuest("r_capacity", 4.5, 1)
                .withTitle("Rune of Capacity")
                .withDescription("Increases the storage buffer of the Blood Altar.")
                .withDependencies(T3_RES);
        R_CAPACITY.addItemTask("1", bm("altarcapacityrune"));

        // The 20 mb/s and +20% figures exist only in the description text; nothing in this builder
        // computes them.
        AbstractQuest R_DISPLACEMENT = CHAPTER.addQuest("r_displacement", 5.5, 1)
                .withTitle("Rune of Displacement")
                .withDescription("The Blood Altar is rather finicky when it comes to fluid automation, limiting " +
                        "transfer by external pipe to 20 mb/s. Runes of Displacement can raise that limit by " +
                        "a multiplicative +20% per rune.")
                .withDependencies(T3_RES)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        R_DISPLACEMENT.addItemTask("1", bm("dislocationrune"));

        // NODES uses the exact filter as its icon, which is also the first id in task 5's list.
        AbstractQuest NODES = CHAPTER.addQuest("nodes", 5, -1)
                .withTitle("Routing Nodes")
                .withDescription("Blood Magic has a wireless item transfer system! Per a network of nodes " +
                        "you'll need one Master Node - the network's controller; Input and Output Nodes; " +
                        "filters for them; and a Node Router to link them all together.")
                .withDependencies(T3_RES)
                .withFtbShape(FtbShape.DIAMOND)
                .withIcon(bm("itemrouterfilterexact"))
                .optional();
        NODES.addItemTask("1", bm("masterroutingnode"));
        NODES.addItemTask("2", bm("inputroutingnode"));
        NODES.addItemTask("3", bm("outputroutingnode"));
        NODES.addItemTask("4", bm("noderouter"));
        // Tasks 1 to 4 each require their own node item, while task 5 accepts any one of the four
        // filter ids.
        NODES.addItemListTask("5", List.of(
                bm("itemrouterfilterexact"),
                bm("itemrouterfilteroredict"),
                bm("itemrouterfilterenchant"),
                bm("itemrouterfiltermoditems")
        )).withTitle("Any Item Filter");

        AbstractQuest TOME = CHAPTER.addQuest("tome", 5, -2)
                .withTitle("Tome of Peritia")
                .withDescription("A way of storing Experience!")
                .withDependencies(T3_RES)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        TOME.addItemTask("1", bm("experiencebook"));

        AbstractQuest S_LAMP = CHAPTER.addQuest("s_lamp", 4.5, -1.5)
                .withTitle("Sigil of the Blood Lamp")
                .withSubtitle("and it's like the fog has lifted!")
                .withDescription("Places light sources at a distance, at a cost of LP of course!")
                .withDependencies(T3_RES)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        S_LAMP.addItemTask("1", bm("bloodlightsigil"));

        AbstractQuest S_MAGNET = CHAPTER.addQuest("s_magnet", 5.5, -1.5)
                .withTitle("Sigil of Magnetism")
                .withSubtitle("Blood-powered magnet")
                .withDependencies(T3_RES)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        S_MAGNET.addItemTask("1", bm("sigilofmagnetism"));

        // RITUALS continues the required row at 6,0 and feeds R_ZEPHYR, R_TIMBER, R_MAGNET and
        // R_EDGE.
        AbstractQuest RITUALS = CHAPTER.addQuest("rituals", 6, 0)
                .withTitle("Rituals!")
                .withDescription("Blood Magic has a bunch of rituals, and with a Ritual Diviner you get access to " +
                        "some starting ones (the rest will come with the Tier IV of the Altar).\n" +
                        "Every ritual requires a variable amount of Ritual Stones and one Master Ritual Stone; " +
                        "place the master one down and click on it with the diviner with the ritual selected " +
                        "to place the rest.\n" +
                        "To activate a ritual, you need an Activation Crystal: click it on the Master Ritual " +
                        "Stone. This will consume a lot of LP from your Soul Network!")
                .withIcon(bm("ritualdiviner"))
                .withDependencies(T3_RES);
        // Four separate item tasks: the diviner, a ritual stone, the master stone and the
        // activation crystal.
        RITUALS.addItemTask("1", bm("ritualdiviner"));
        RITUALS.addItemTask("2", bm("ritualstone"));
        RITUALS.addItemTask("3", bm("masterritualstone"));
        RITUALS.addItemTask("4", bm("activationcrystalweak"));

        // The description uses &o and &9, Minecraft formatting codes for italic and blue, in front
        // of its final note.
        AbstractQuest R_ZEPHYR = CHAPTER.addQuest("r_zephyr", 6, -1)
                .withTitle("Call of the Zephyr")
                .withSubtitle("You are a good pony :D")
                .withDescription("Item collection ritual!\n\n&o&9Requires 8 rune")
                .withIcon("minecraft:hopper")
                .withDependencies(RITUALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        // Utils.count pairs the ritual stone id with a number chosen per ritual: 8, 12, 16, 24,
        // 36, 69, 100 or 108 across this file. R_ZEPHYR, R_TIMBER, R_MAGNET, R_SUFFERING,
        // R_HARVEST, R_METEOR and R_FLIGHT each follow it with checkmark task 2; R_EDGE and
        // R_ENDLESS do not.
        R_ZEPHYR.addItemTask("1", Utils.count(bm("ritualstone"), 12));
        R_ZEPHYR.addCheckmarkTask("2");

        AbstractQuest R_TIMBER = CHAPTER.addQuest("r_timber", 6, -2)
                .withTitle("Crash of the Timberman")
                .withSubtitle("Shiver me timbers!")
                .withDescription("Cuts down trees in the working area.")
                .withIcon("minecraft:oak_sapling")
                .withDependencies(RITUALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        R_TIMBER.addItemTask("1", Utils.count(bm("ritualstone"), 8));
        R_TIMBER.addCheckmarkTask("2");

        // R_MAGNET sits at 6.5 on the first number, between R_ZEPHYR and R_TIMBER's column and the
        // required row's next stage.
        AbstractQuest R_MAGNET = CHAPTER.addQuest("r_magnet", 6.5, -1.5)
                .withTitle("Ritual of Magnetism")
                .withDescription("Pulls ores up to the surface")
                .withIcon("minecraft:redstone_ore")
                .withDependencies(RITUALS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        R_MAGNET.addItemTask("1", Utils.count(bm("ritualstone"), 16));
        R_MAGNET.addCheckmarkTask("2");

        // R_EDGE is on the required row and is not optional. It mixes three task kinds: a counted
        // item, a dimension and a plain item.
        AbstractQuest R_EDGE = CHAPTER.addQuest("r_edge", 7, 0)
                .withTitle("Edge of the Hidden Realm")
                .withSubtitle("The Demon Realm's reception desk")
                .withDescription("To proceed to Tier IV of the Blood Altar, you'll need some ingredients from " +
                        "the Demon Realm. You can't quite reach the Demon Realm yet, but you can just about " +
                        "access the edge of it, which should be enough.\n" +
                        "\n" +
                        "The Demon Realm is a procedurally generated dungeon that expands with the use of Iron " +
                        "Keys, summoning new rooms out of the void. The Edge only has four rooms, which you " +
                        "should have enough keys for in loot chests at the start of the dungeon, but for the " +
                        "real deal down the line you might need to craft more in the Hellfire Forge.")
                .withIcon(bm("simplekey"))
                .withDependencies(RITUALS);
        R_EDGE.addItemTask("1", Utils.count(bm("ritualstone"), 36));
        // The dimension id also goes through bm, so the task names bloodmagic:dungeon.
        R_EDGE.addDimensionTask("2", bm("dungeon"));
        R_EDGE.addItemTask("3", bm("simplekey"));

        // TAU, BLOOD_SHARD, TIER_4 and T4_RES form a straight chain along the required row, from
        // 8,0 to 11,0.
        AbstractQuest TAU = CHAPTER.addQuest("tau", 8, 0)
                .withTitle("Tau Fruit")
                .withSubtitle("For the Greater Good")
                .withDescription("In loot chests in the Demon Realm you'll find the Tau Fruit. You'll need to " +
                        "grow it to progress... but there are some requirements to that.\n" +
                        "\n" +
                        "The fruit needs blood to grow into the Saturated version (which is what we need), " +
                        "and it draws that blood from mobs standing on top of it. It will then\n" +
                        "need more blood in the same way for each growth stage until maturation.")
                .withIcon(bm("strong_tau"))
                .withDependencies(R_EDGE);
        TAU.addItemTask("1", bm("weak_tau"));
        // Both tau forms are separate required tasks, so the weak form and the strong form each
        // have to be obtained.
        TAU.addItemTask("2", bm("strong_tau"));

        AbstractQuest BLOOD_SHARD = CHAPTER.addQuest("blood_shard", 9, 0)
                .withTitle("Weak Blood Shard")
                .withDescription("Now that you have the Saturated Tau, you need to put it together with a " +
                        "Sanguine Reverter into an Alchemical Reaction Chamber to procure Weak Blood Shards - " +
                        "which you need to craft the caps for the next tier of altar, as well as your next " +
                        "blood orb.\n" +
                        "\n" +
                        "Fun fact: the texture of the Alchemical Reaction Chamber with the Reverter inside used" +
                        " to be missing for a very long time :D")
                .withIcon(bm("weakbloodshard"))
                .withDependencies(TAU);
        // The shard quest requires the chamber and the reverter as items of their own, as well as
        // the shard itself.
        BLOOD_SHARD.addItemTask("1", bm("alchemicalreactionchamber"));
        BLOOD_SHARD.addItemTask("2", bm("sanguinereverter"));
        BLOOD_SHARD.addItemTask("3", bm("weakbloodshard"));

        AbstractQuest TIER_4 = CHAPTER.addQuest("tier_4", 10, 0)
                .withTitle("Tier IV Blood Altar")
                .withDescription("To upgrade a Tier III Blood Altar to Tier IV, you'll need 28 additional " +
                        "Runes and 4 Bloodstone Bricks.")
                .withDependencies(BLOOD_SHARD)
                .withIcon(bm("altar"));
        // Unlike TIER_3's list task, this one gets no withTitle call.
        TIER_4.addItemListTask("1", List.of(
                bm("bloodstonebrick"),
                bm("largebloodstonebrick")
                ), 4);

        AbstractQuest T4_RES = CHAPTER.addQuest("t4_res", 11, 0)
                .withTitle("Tier IV Resources")
                .withSubtitle("Almost there!")
                .withDependencies(TIER_4)
                .withIcon(bm("demonslate"));
        T4_RES.addItemTask("1", bm("demonslate"));
        T4_RES.addItemTask("2", bm("masterbloodorb")).optional();

        // R_A_CAPACITY, R_ACCEL, R_CHARGING, R_ORB, TELEPOSER and R_TINKERER all depend directly
        // on T4_RES. Each of them is shaped and optional.
        AbstractQuest R_A_CAPACITY = CHAPTER.addQuest("r_a_capacity", 11, 1)
                .withTitle("Rune of Augmented Capacity")
                .withDescription("This provides a multiplicative buff to capacity in comparison to the Rune of " +
                        "Capacity's linear one, so the more of these runes you have, the more each rune buffs " +
                        "the altar!")
                .withDependencies(T4_RES)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        R_A_CAPACITY.addItemTask("1", bm("bettercapacityrune"));

        AbstractQuest R_ACCEL = CHAPTER.addQuest("r_accel", 11, 2)
                .withTitle("Rune of Acceleration")
                .withDescription("Provides an additional buff to Displacement and Charging runes, reducing " +
                        "their operation cooldown!")
                .withDependencies(T4_RES)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        R_ACCEL.addItemTask("1", bm("accelerationrune"));

        AbstractQuest R_CHARGING = CHAPTER.addQuest("r_charging", 10.5, 1.5)
                .withTitle("Charging Rune")
                .withDescription("Gives the Blood Altar a second buffer, the contents of which enter into " +
                        "items on the altar instantly when crafting.")
                .withDependencies(T4_RES)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        R_CHARGING.addItemTask("1", bm("chargingrune"));

        AbstractQuest R_ORB = CHAPTER.addQuest("r_orb", 11.5, 1.5)
                .withTitle("Rune of the Orb")
                .withDescription("When drawing LP into the Soul Network, the capacity of the network is limited " +
                        "by the capacity of the orb on top of the altar. These runes augment that capacity.")
                .withDependencies(T4_RES)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        R_ORB.addItemTask("1", bm("orbcapacityrune"));

        AbstractQuest TELEPOSER = CHAPTER.addQuest("teleposer", 10.5, 2.5)
                .withTitle("Teleposer")
                .withDescription("Warp plates from Blood Magic! Link a Teleposition Focus to one and stick " +
                        "it in the other :D")
                .withDependencies(T4_RES)
                .withFtbShape(FtbShape.DIAMOND)
                .withIcon(bm("teleposer"))
                .optional();
        TELEPOSER.addItemTask("1", bm("teleposerfocus"));
        // Utils.count with 2 for the teleposer, while the focus task uses the plain id.
        TELEPOSER.addItemTask("2", Utils.count(bm("teleposer"), 2));

        // S_TELE depends on TELEPOSER rather than on T4_RES, so it sits one level further out on
        // that branch.
        AbstractQuest S_TELE = CHAPTER.addQuest("s_tele", 11.5, 2.5)
                .withTitle("Teleposition Sigil")
                .withDescription("Warp to a Teleposer from anywhere!")
                .withDependencies(TELEPOSER)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        S_TELE.addItemTask("1", bm("telepositionsigil"));

        AbstractQuest R_TINKERER = CHAPTER.addQuest("r_tinkerer", 11, -1)
                .withTitle("Ritual Tinkerer")
                .withDescription("A useful tool for some rituals, able to move their area of effect, set a " +
                        "linked inventory etc.")
                .withDependencies(T4_RES)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        R_TINKERER.addItemTask("1", bm("ritualtinkerer"));

        // RITUALS2 continues the required row at 12,0. The four ritual quests below it and
        // R_ENDLESS all depend on it.
        AbstractQuest RITUALS2 = CHAPTER.addQuest("rituals2", 12, 0)
                .withTitle("Advanced Rituals")
                .withDescription("These need an upgraded ritual diviner!")
                .withDependencies(T4_RES);
        RITUALS2.addItemTask("1", bm("ritualdivinerdusk"));

        AbstractQuest R_SUFFERING = CHAPTER.addQuest("r_suffering", 12, -1)
                .withTitle("Well of Suffering")
                .withDescription("Drains life essence from mobs in the area and puts it into a Blood Altar.")
                .withDependencies(RITUALS2)
                .withIcon("minecraft:iron_sword")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        R_SUFFERING.addItemTask("1", Utils.count(bm("ritualstone"), 36));
        R_SUFFERING.addCheckmarkTask("2");

        AbstractQuest R_HARVEST = CHAPTER.addQuest("r_harvest", 11.5, -1.5)
                .withTitle("Reap of the Harvest Moon")
                .withDescription("Harvests crops within an area (but does not gather the drops to a chest :/)")
                .withDependencies(RITUALS2)
                .withIcon("minecraft:wheat")
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        R_HARVEST.addItemTask("1", Utils.count(bm("ritualstone"), 24));
        R_HARVEST.addCheckmarkTask("2");

        AbstractQuest R_METEOR = CHAPTER.addQuest("r_meteor", 12.5, -1.5)
                .withTitle("Mark of the Falling Tower")
                .withSubtitle("A second meteor has hit the ritual")
                .withDescription("Summons a meteor full of ores from the heavens! A catalyst item is required " +
                        "to specify what kind of meteor: it must be dropped on top of the master ritual stone.\n" +
                        "\n" +
                        "By default, the meteor will fall all the way down and destroy the ritual stones (and " +
                        "quite possibly you too). To prevent that, place a block of obsidian high in the sky " +
                        "directly above the centerpoint of the ritual, to catch the incoming meteor (obsidian " +
                        "is used so the block doesn't get destroyed).")
                .withIcon("minecraft:fire_charge")
                .withDependencies(RITUALS2)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        R_METEOR.addItemTask("1", Utils.count(bm("ritualstone"), 108));
        R_METEOR.addCheckmarkTask("2");

        // R_FLIGHT is the only quest in this file given the GEAR shape; every other shaped quest
        // uses DIAMOND.
        AbstractQuest R_FLIGHT = CHAPTER.addQuest("r_flight", 12, -2.5)
                .withTitle("Reverence of the Condor")
                .withDescription("Provides Creative Flight within range (max 100 blocks horizontally and " +
                        "200 vertically).")
                .withIcon("minecraft:feather")
                .withDependencies(RITUALS2)
                .withFtbShape(FtbShape.GEAR)
                .optional();
        R_FLIGHT.addItemTask("1", Utils.count(bm("ritualstone"), 100));
        R_FLIGHT.addCheckmarkTask("2");

        // R_ENDLESS keeps the required row going from RITUALS2. Its second task asks for the
        // hellforged ingot, which the description says both ore and sand lead to.
        AbstractQuest R_ENDLESS = CHAPTER.addQuest("r_endless", 13, 0)
                .withTitle("Pathway to the Endless Realm")
                .withDescription("Finally, we can properly enter the Demon Realm, and with a nice amount " +
                        "of ritual stones no less!\n" +
                        "\n" +
                        "The first thing we're after here is Demonite, an ore spawning in some rooms. It will " +
                        "allow us to upgrade our Blood Altar to Tier V! If you find Hellforged Sand in the chests, " +
                        "take that too, it can be smelted into the same Hellforged Ingots!")
                .withDependencies(RITUALS2)
                .withIcon(bm("rawdemonite"));
        R_ENDLESS.addItemTask("1", Utils.count(bm("ritualstone"), 69));
        R_ENDLESS.addItemTask("2", bm("ingot_hellforged"));

        // TIER_5 depends on R_ENDLESS alone, so the MINES branch is not needed to reach it.
        AbstractQuest TIER_5 = CHAPTER.addQuest("tier_5", 14, 0)
                .withTitle("Tier V Blood Altar")
                .withDescription("With 4 Hellforged Blocks and 52 additional Runes you can upgrade your Tier IV " +
                        "altar to the maximum tier!")
                .withDependencies(R_ENDLESS)
                .withIcon(bm("altar"));
        // Four of the dungeon_metal id through Utils.count, matching the four blocks named in the
        // description.
        TIER_5.addItemTask("1", Utils.count(bm("dungeon_metal"), 4));

        // MINES branches off R_ENDLESS. Through HELLFORGED_PARTS, it is one of the two
        // prerequisites of REINFORCED.
        AbstractQuest MINES = CHAPTER.addQuest("mines", 13, 1)
                .withTitle("Demon Mines")
                .withDescription("The Demon Realm has within it an area called the mines, which is rather tricky " +
                        "and time-consuming to find. While you're opening doors, keep an eye on the chat for " +
                        "messages about a «spatial distortion». The first time that happens, the room you just " +
                        "opened will have a special seal you can't open with an Iron Key; mark it and keep " +
                        "exploring. The second time you will also have a room with a special seal, which leads " +
                        "you to a chest with a Foreman's Key; this is what you need to open the first seal, " +
                        "get back to it and you're in!\n" +
                        "\n" +
                        "Iron Keys won't work in the Mines either; thankfully, the required Miner's Keys are " +
                        "craftable in the Hellfire Forge.")
                .withDependencies(R_ENDLESS)
                .withIcon(bm("mineentrancekey"))
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        // Two separate key tasks: the entrance key and the mine key.
        MINES.addItemTask("1", bm("mineentrancekey"));
        MINES.addItemTask("2", bm("minekey"));

        AbstractQuest HELLFORGED_PARTS = CHAPTER.addQuest("hellforged_parts", 14, 1)
                .withTitle("Intricate Hellforged Parts")
                .withDescription("This is what you're for in the Mines! These allow you to craft " +
                        "Reinforced Runes!")
                .withDependencies(MINES)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        HELLFORGED_PARTS.addItemTask("1", bm("hellforgedparts"));

        // T5_RES is shaped and optional, unlike every earlier resource quest, so the last required
        // stage on the row is TIER_5.
        AbstractQuest T5_RES = CHAPTER.addQuest("t5_res", 15, 0)
                .withTitle("Tier V Resources")
                .withDescription("You have reached the top tiers of slate!")
                .withDependencies(TIER_5)
                .withFtbShape(FtbShape.DIAMOND)
                .withIcon(bm("etherealslate"))
                .optional();
        T5_RES.addItemTask("1", bm("etherealslate"));
        T5_RES.addItemTask("2", bm("archmagebloodorb")).optional();

        // REINFORCED needs both T5_RES and HELLFORGED_PARTS, which merges the two optional
        // branches.
        AbstractQuest REINFORCED = CHAPTER.addQuest("reinforced", 15, 1)
                .withTitle("Reinforced Runes")
                .withDescription("There's a Reinforced version of every rune, they have twice the stats!")
                .withDependencies(List.of(T5_RES, HELLFORGED_PARTS))
                .withIcon(bm("speedrune2"))
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        // Any one of the nine reinforced rune ids satisfies this single task.
        REINFORCED.addItemListTask("1", List.of(
                bm("speedrune2"),
                bm("sacrificerune2"),
                bm("selfsacrificerune2"),
                bm("dislocationrune2"),
                bm("altarcapacityrune2"),
                bm("bettercapacityrune2"),
                bm("orbcapacityrune2"),
                bm("accelerationrune2"),
                bm("chargingrune2")
        )).withTitle("Any Reinforced Rune");
    }

    /**
     * The constructor reads this result to decide whether CHAPTER is created at all.
     */
    @Override
    public boolean isActive() {
        // Checks the same mod id that bm uses as its namespace.
        return Platform.INSTANCE.isModLoaded("bloodmagic");
    }
}
