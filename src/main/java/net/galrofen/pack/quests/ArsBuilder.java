/*
 * Builds an Ars Nouveau quest chapter, created only when the ars_nouveau mod is loaded, inside the
 * magic chapter group of QuestbookBuilder. The shared INSTANCE creates the chapter once in its
 * constructor, and build() then adds each quest with an id, a position, a title and text, its
 * dependencies and numbered tasks. Static flags read once from Platform decide which addon quests,
 * extra list entries and description sentences appear. Quests are local variables, so a quest must
 * be created before any later quest names it as a dependency. The ars, elem, add, cont and tech
 * helpers turn short ids into namespaced ids.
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
 * Implements QuestBuilder through isActive(), which gates creation of the chapter, and build(),
 * which fills it. build() uses CHAPTER with no null check, so it may only run when isActive() was
 * true at the moment INSTANCE was constructed.
 */
public class ArsBuilder implements QuestBuilder {
    
    /**
     * The chapter that every quest in build() is added to. It is assigned only in the constructor
     * and keeps its default null when ars_nouveau is absent.
     */
    public AbstractChapter CHAPTER;
    /**
     * Created during class initialization, before the four addon flags below are assigned, because
     * static fields initialize in textual order. The constructor therefore decides through
     * isActive(), which asks Platform directly; reading any of the flags there would see false.
     */
    public static ArsBuilder INSTANCE = new ArsBuilder();
    
    //Optional addons
    public static boolean iselem = Platform.INSTANCE.isModLoaded("ars_elemental");
    /**
     * iselem, declared just above, adds the advanced prism and its sentence, the trinket pouch
     * sentence and curio_bag task, and three Elemental quests. iscont adds the warping prism, its
     * sentence in the prism text, and three Controle quests placed at negative x.
     */
    public static boolean iscont = Platform.INSTANCE.isModLoaded("ars_controle");
    /**
     * isadd adds the locate-structure tablet, the xp_jar trinket entry, the item-based version of
     * the warp_index quest and four Additions quests, two of which have no dependencies.
     */
    public static boolean isadd = Platform.INSTANCE.isModLoaded("ars_additions");
    /**
     * istech is read only in the Technica block near the end of build(), which adds three quests
     * whose tasks use tech() ids.
     */
    public static boolean istech = Platform.INSTANCE.isModLoaded("ars_technica");
    
    
    /**
     * Creates the chapter only when ars_nouveau is loaded; otherwise CHAPTER stays null and
     * build() must not be called. The chapter id oq_ars, its title and the archmage spellbook icon
     * are fixed here rather than in build().
     */
    public ArsBuilder() {
        if (isActive()) {
            // addChapter registers the chapter under the magic group, and the result of the whole
            // withTitle and withIcon chain is what CHAPTER ends up holding for the addQuest calls
            // in build().
            CHAPTER = QuestbookBuilder.INSTANCE.CHAPTER_GROUP_MAGIC.addChapter("oq_ars")
                .withTitle("Ars Nouveau")
                .withIcon("ars_nouveau:archmage_spell_book");
        } 
    }
    
    /**
     * Adds the quests section by section, as marked by the banner comments. Each addQuest call
     * takes an id followed by x and y; values such as 0.5 or 3.5 place a quest between grid cells.
     * Task ids restart at "1" within each quest, and many side quests are marked optional with a
     * diamond shape while the progression line keeps the default shape.
     */
    @Override
    public void build() {
        
        //=================         Arch & spell book & spell glyphs         =================
        AbstractQuest ARCH = CHAPTER.addQuest("arch", 0, 0)
                .withTitle("Archwood")
                    .withDescription("Find a colorful Archwood Tree and collect its logs!\n"
                                + "\n"
                                + "Did you know these grow from a single sapling despite being two by two blocks thick? You can revolutionize your wood farm with them!")
                    .withIcon(ars("red_archwood_sapling"));
            // ARCH has no dependencies, so it is a root of the chapter. Its task accepts any item
            // in the common archwood log tag from Utils.commonTag, so logs of any archwood colour
            // count instead of one fixed log id.
            ARCH.addItemTagTask("1", Utils.commonTag("logs/archwood"))
                .withTitle("Any Archwood Logs");
        // SPELLBOOK has no dependencies either; together with ARCH it gates the Scribe's Table,
        // which lists both as parents.
        AbstractQuest SPELLBOOK = CHAPTER.addQuest("spellbook", 0, 1)
                .withTitle("Novice Spell Book")
                    .withDescription("With the power of shoving a variety of iron tools into a book, you are now a sorcerer!\n"
                                + "\n"
                                + "The default keybind to opening the spellbook is C, then X and Z to switch between the ten spells in the book. Of course, you can change all of these.\n"
                                + "\n"
                                + "Spells are made of several glyphs. Every spell starts with a form glyph, then one or several effect glyphs, optionally with one or several augment glyphs after each.\n"
                                + "\n"
                                + "The spellbook also has documentation for the mod inside! Consult it if stuck!");
            SPELLBOOK.addItemTask("1", ars("novice_spell_book"));
        // The Scribe's Table takes a List of parents because it needs both ARCH and SPELLBOOK;
        // single-parent quests pass the quest itself. Both TIER_1 and TIER_2, as well as TURRET,
        // hang from this quest.
        AbstractQuest SCRIBES_TABLE = CHAPTER.addQuest("scribes_table", 1, 1)
                .withTitle("Scribe's Table")
                    .withDescription("Your new Spellbook doesn't have that many glyphs in it, but we can fix it with this new table! Click your spellbook on it, "
                                + "then you can select the glyph you want to craft. Toss the ingredients on the table to satisfy the craft!"
                                + "\n"
                                + "\n&oNota Bene:&o the Scribe's Table can pull items out of nearby inventories to use once the glyph is selected!")
                    .withDependencies(List.of(ARCH, SPELLBOOK));
            SCRIBES_TABLE.addItemTask("1", ars("scribes_table"));
            
        //=================         Tier 1 glyphs         =================
        AbstractQuest TIER_1 = CHAPTER.addQuest("tier_1", 1, 2)
                .withTitle("Simplest glyphs")
                    .withDescription("Ars Nouveau has a lot of different glyphs, so for this and other similar sections I will only provide a handful which were most useful in my experience playing with the mod. "
                                + "In this section I'm showing Tier 1 glyhs that don't require elemental essences - so anything you can craft right out the gate without progressing into Ars further.")
                    .withDependencies(SCRIBES_TABLE);
            // TIER_1 has only a checkmark task, so it is finished by ticking it. It serves as the
            // shared parent of the five Tier 1 glyph quests that follow.
            TIER_1.addCheckmarkTask("1");
        // Each glyph quest follows the same pattern: one gate quest as parent, the diamond shape,
        // optional, and a single item task for the glyph. Amplify sits at (1, 3), directly under
        // TIER_1 at (1, 2).
        AbstractQuest G_AMPLIFY = CHAPTER.addQuest("g_amplify", 1, 3)
                .withTitle("Glyph of Amplify")
                    .withDescription("Arguably the most important glyph in the game, as it makes all other glyphs more powerful. "
                                + "In particular it makes the Break spell as powerful as a diamond pickaxe (which is why it requires one), so you can break obsidian really fast!")
                    .withDependencies(TIER_1)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_AMPLIFY.addItemTask("1", ars("glyph_amplify"));
        // G_MAGELIGHT is later the sole parent of the LIGHTS quest, so changing its variable or
        // removing it breaks that dependency.
        AbstractQuest G_MAGELIGHT = CHAPTER.addQuest("g_magelight", 0, 3)
                .withTitle("Glyph of Conjure Magelight")
                    .withDescription("Now you can shoot infinite magical torches! And applied to self, this gives night vision for a short time.")
                    .withDependencies(TIER_1)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_MAGELIGHT.addItemTask("1", ars("glyph_light"));
        AbstractQuest G_PICKUP = CHAPTER.addQuest("g_pickup", 2, 3)
                .withTitle("Glyph of Item Pickup")
                    .withDescription("You can place it on a projectile+break spell and collect blocks from a great distance!")
                    .withDependencies(TIER_1)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_PICKUP.addItemTask("1", ars("glyph_pickup"));
        // Craft at (0.5, 3.5) and Steed at (1.5, 3.5) form a second row offset by half a cell
        // between the three glyphs at y 3.
        AbstractQuest G_CRAFT = CHAPTER.addQuest("g_craft", 0.5, 3.5)
                .withTitle("Glyph of Craft")
                    .withDescription("Crafting table on a stick? No, crafting table in a spellbook!")
                    .withDependencies(TIER_1)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_CRAFT.addItemTask("1", ars("glyph_craft"));
        AbstractQuest G_STEED = CHAPTER.addQuest("g_steed", 1.5, 3.5)
                .withTitle("Glyph of Summon Steed")
                    .withDescription("Your first travel spell!")
                    .withDependencies(TIER_1)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_STEED.addItemTask("1", ars("glyph_summon_steed"));
            
        //=================         Imbuement Chamber and source         =================
        AbstractQuest IMBUEMENT = CHAPTER.addQuest("imbuement", 1, 0)
                .withTitle("Making Source Gems")
                    .withDescription("You will need an Imbuement Chamber to create the basic materials of Ars, the first of which, source gems, are made from either amethyst or lapis. "
                                + "For now they process rather slowly, but a way to speed it up is on the horizon!")
                    .withIcon(ars("source_gem"))
                    .withDependencies(ARCH);
            // IMBUEMENT depends only on ARCH and has two tasks, the chamber and one source gem. It
            // is the parent of both SOURCE and, further down, SCRY_CRYSTAL.
            IMBUEMENT.addItemTask("1", ars("imbuement_chamber"));
            IMBUEMENT.addItemTask("2", ars("source_gem"));
        AbstractQuest SOURCE = CHAPTER.addQuest("source", 2, 0)
                .withTitle("Working with Source")
                    .withDescription("Ars Nouveau utilises a form of substance called source for the functioning of its various apparata. It is not a fluid!\n"
                                + "\n"
                                + "Source is generated by Sourcelinks, stored in Source Jars and used by many things, but for example, "
                                + "Imbuement Chambers run faster when it is provided. All of these components connect together by themselves - you don't need any pipes or linking tools! Magic!\n"
                                + "\n"
                                + "Different Sourcelinks generate source from different things. Agronomic Sourcelinks do it from crop growth, Vitalic Sourcelinks from mobs breeding and dying, "
                                + "Mycelial from food, Volcanic from furnace fuel, and Alchemical from potions (you probably won't need that Sourcelink at the start).\n"
                                + "\n&oNota Bene:&o the Mycelial Sourcelink generates extra source from Source Berries, the gathering of which can be automated with Starbuncles, see their quest further on!")
                    .withDependencies(IMBUEMENT)
                    .withIcon(ars("source_jar"));
            // Any one of the five sourcelinks completes task 1; task 2 separately asks for a
            // source jar, so the quest needs both.
            SOURCE.addItemListTask("1", List.of(ars("agronomic_sourcelink"),
                    ars("volcanic_sourcelink"), 
                    ars("vitalic_sourcelink"), 
                    ars("mycelial_sourcelink"), 
                    ars("alchemical_sourcelink")))
                .withTitle("Any Sourcelink");
            SOURCE.addItemTask("2", ars("source_jar"));
                
        //=================         Pedestals and essences         =================
        AbstractQuest PEDESTAL = CHAPTER.addQuest("pedestal", 3, 0)
                .withTitle("Arcane Pedestals")
                    .withDescription("These can hold one item at a time; apart from being useful for sourcelink automation (mycelial and volcanic sourcelinks can take items from them),"
                                + " they can also provide crafting catalysts for imbuing Essences!\n"
                                + "They can also be crafted into a platform version, which works for all the same things, but is smaller and can be placed on walls or upside down.")
                    .withDependencies(SOURCE)
                    .withIcon(ars("arcane_pedestal"));
            // Either the pedestal or the platform completes the task. PEDESTAL then gates ESSENCE,
            // ENCH_APPARATUS and RITUAL, which are the three main branches of the chapter.
            PEDESTAL.addItemListTask("1", List.of(ars("arcane_pedestal"), ars("arcane_platform")))
                .withTitle("Arcane Pedestal or Platform");
        // Built as a mutable ArrayList rather than the immutable List.of used for other tasks, so
        // the Sauce essence can be appended on the next line before the list reaches the ESSENCE
        // quest.
        List<String> essenceList = new ArrayList<>(List.of(
                    ars("water_essence"), 
                    ars("earth_essence"), 
                    ars("fire_essence"), 
                    ars("air_essence"), 
                    ars("manipulation_essence"), 
                    ars("abjuration_essence")));
            // The Sauce id is written in full because no namespace helper exists for that mod.
            // With Sauce loaded the list grows from six to seven entries, and the mod is checked
            // inline rather than through a cached flag.
            if (Platform.INSTANCE.isModLoaded("sauce")) essenceList.add("sauce:anima_essence");
        // WILDEN has no dependencies and sits at (0, -1), beside the tree root. It is one of the
        // parents of G_LEAP, G_WOLVES and WILDEN_TRIBUTE.
        AbstractQuest WILDEN = CHAPTER.addQuest("wilden", 0, -1)
                .withTitle("Wilden Drops")
                    .withDescription("These have three main ways of getting them: you either find them in a loot chest somewhere, or find a Wilden Den (a small hill with Wilden mobs spawning inside), "
                                + "or perform a Ritual of Summon Wilden (see the ritual quests).")
                    .withIcon(ars("wilden_wing"));
            WILDEN.addItemListTask("1", List.of(ars("wilden_wing"), ars("wilden_horn"), ars("wilden_spike")))
                .withTitle("Any Wilden item drop");
            // Outgoing lines are hidden for WILDEN; the quests that depend on it still list it in
            // withDependencies.
            WILDEN.ftbHideOutgoingLines();
        // ESSENCE is the parent of the five glyph quests in the next section and of POTION_JAR in
        // the potion section.
        AbstractQuest ESSENCE = CHAPTER.addQuest("essence", 4, 1)
                .withTitle("Ars Essences")
                    .withDescription("These are needed for making many of the spell glyphs! All of them are made in an Imbuement Chamber with three adjacent pedestals providing crafting catalysts, which are not consumed.")
                    .withDependencies(PEDESTAL)
                    .withIcon(ars("manipulation_essence"));
            // The list may hold six or seven essences depending on the Sauce check above. Any one
            // of them satisfies the task.
            ESSENCE.addItemListTask("1", essenceList);
            
        //=================         Tier 1 Essential glyphs         =================
        AbstractQuest G_BOUNCE = CHAPTER.addQuest("g_bounce", 3, 2)
                .withTitle("Glyph of Bounce")
                    .withDescription("Makes you bounce on everything, preventing fall damage. Useful with the glyph of Leap.")
                    .withDependencies(ESSENCE)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_BOUNCE.addItemTask("1", ars("glyph_bounce"));
        // Leap, like Summon Wolves, needs both ESSENCE and WILDEN, whereas Bounce, Fell and Dispel
        // need ESSENCE alone.
        AbstractQuest G_LEAP = CHAPTER.addQuest("g_leap", 3.5, 2.5)
                .withTitle("Glyph of Leap")
                    .withDescription("Launches you in the direction you're facing. Slap a few amplifys on this bad boy and you've got yourself makeshift early-game flight!")
                    .withDependencies(List.of(ESSENCE, WILDEN))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_LEAP.addItemTask("1", ars("glyph_leap"));
        AbstractQuest G_FELL = CHAPTER.addQuest("g_fell", 4, 2)
                .withTitle("Glyph of Fell")
                    .withDescription("Cuts trees down in like... three casts max :D")
                    .withDependencies(ESSENCE)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_FELL.addItemTask("1", ars("glyph_fell"));
        AbstractQuest G_DISPEL = CHAPTER.addQuest("g_dispel", 4.5, 2.5)
                .withTitle("Glyph of Dispel")
                    .withDescription("Can be used to return Ars pets into their charms and release mobs out of Containment Jars!")
                    .withDependencies(ESSENCE)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_DISPEL.addItemTask("1", ars("glyph_dispel"));
        AbstractQuest G_WOLVES = CHAPTER.addQuest("g_wolves", 5, 2)
                .withTitle("Glyph of Summon Wolves")
                    .withDescription("There are two wolves inside of you, and with this glyph you can summon them both to an outside fight!")
                    .withDependencies(List.of(ESSENCE, WILDEN))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_WOLVES.addItemTask("1", ars("glyph_summon_wolves"));
            
        //=================         Enchanting Apparatus and its items         =================
        AbstractQuest ENCH_APPARATUS = CHAPTER.addQuest("ench_apparatus", 4, 0)
                .withTitle("Enchanting Apparatus")
                    .withDescription("This multiblock crafts most unique items in Ars Nouveau. It is made of an Arcane Core with an Enchanting Apparatus on top of it and eight Arcane Pedestals "
                                + "surrounding the core.")
                    .withDependencies(PEDESTAL)
                    .withIcon(ars("enchanting_apparatus"));
            // The apparatus quest checks three separate tasks: the apparatus, the core and a stack
            // of pedestals, matching the parts the description lists.
            ENCH_APPARATUS.addItemTask("1", ars("enchanting_apparatus"));
            ENCH_APPARATUS.addItemTask("2", ars("arcane_core"));
            // Utils.count pairs the pedestal id with 8, matching the eight pedestals around the
            // core, so this task asks for more than the single pedestal checked by PEDESTAL.
            ENCH_APPARATUS.addItemTask("3", Utils.count(ars("arcane_pedestal"), 8));
        // The Dominion Wand sits at y -0.5 and Magebloom at 0.5, on either side of ENCH_APPARATUS
        // at y 0. The wand is a parent of the golem, bookwyrm, relay, redstone relay and wixie
        // quests.
        AbstractQuest DOMINION_WAND = CHAPTER.addQuest("dominion_wand", 5, -0.5)
                .withTitle("Dominion Wand")
                .withSubtitle("Domain expansion!")
                    .withDescription("I know I just said Ars blocks all magically connect to each other, but that's only true of the simple blocks like Source Jars. "
                                + "More advanced sourcery requires the use of a Dominion Wand")
                    .withDependencies(ENCH_APPARATUS);
            DOMINION_WAND.addItemTask("1", ars("dominion_wand"));
            DOMINION_WAND.ftbHideOutgoingLines();
        AbstractQuest MAGEBLOOM = CHAPTER.addQuest("magebloom", 5, 0.5)
                .withTitle("Magebloom")
                    .withDescription("An arcane plant that grows magical fiber!")
                    .withDependencies(ENCH_APPARATUS)
                    .withIcon(ars("magebloom"));
            // Magebloom hides its outgoing lines, but it is still a parent of binding,
            // whirlisprigs, runes, mirrorweave, warp scrolls, armor, the oculus and the pet bed.
            // Its three tasks check crop, plant and fiber.
            MAGEBLOOM.ftbHideOutgoingLines();
            MAGEBLOOM.addItemTask("1", ars("magebloom_crop"));
            MAGEBLOOM.addItemTask("2", ars("magebloom"));
            MAGEBLOOM.addItemTask("3", ars("magebloom_fiber"));
            
        //=================         Ritual Brazier and rituals         =================
        AbstractQuest RITUAL = CHAPTER.addQuest("ritual", 4, -1)
                .withTitle("Ritual Brazier")
                    .withDescription("Rituals are magical effects cast from a Ritual Brazier. Some of them require source to operate, and some of them require augmentation with an item: "
                                + "to do that, toss the item needed into the brazier!")
                    .withDependencies(PEDESTAL);
            // The brazier depends on PEDESTAL, not ENCH_APPARATUS, and every tablet quest in this
            // section names RITUAL as a parent.
            RITUAL.addItemTask("1", ars("ritual_brazier"));
        AbstractQuest R_CHALLENGE = CHAPTER.addQuest("r_challenge", 4, -2)
                .withTitle("Tablet of Challenge")
                    .withDescription("If you can't find a pillager captain, this can summon a raid instead!")
                    .withDependencies(RITUAL)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            R_CHALLENGE.addItemTask("1", ars("ritual_challenge"));
        // R_WEATHER has no description; its icon is the sunrise tablet, and it needs all three
        // weather tablets as separate tasks.
        AbstractQuest R_WEATHER = CHAPTER.addQuest("r_weather", 3, -2)
                .withTitle("Controlling Time and Weather")
                    .withIcon(ars("ritual_sunrise"))
                    .withDependencies(RITUAL)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            R_WEATHER.addItemTask("1", ars("ritual_sunrise"));
            R_WEATHER.addItemTask("2", ars("ritual_moonfall"));
            R_WEATHER.addItemTask("3", ars("ritual_cloudshaping"));
        AbstractQuest R_SCRYING = CHAPTER.addQuest("r_scrying", 5, -2)
                .withTitle("Tablet of Scrying")
                    .withDescription("Augment it with any block, and the ritual will highlight all blocks of the same time through walls. Yes, this is ore x-ray, but you can also search for e.g. "
                                + "mob spawner dungeons by scrying mossy cobblestone! Incredibly versatile :3")
                    .withDependencies(RITUAL)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            R_SCRYING.addItemTask("1", ars("ritual_scrying"));
        AbstractQuest R_SANCTUARY = CHAPTER.addQuest("r_sanctuary", 4.5, -2.5)
                .withTitle("Tablet of Sanctuary")
                    .withDescription("Intercepts hostile mob spawning in a large radius.")
                    .withDependencies(RITUAL)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            R_SANCTUARY.addItemTask("1", ars("ritual_sanctuary"));
        AbstractQuest R_HARVEST = CHAPTER.addQuest("r_harvest", 3.5, -2.5)
                .withTitle("Tablet of Harvest")
                    .withDescription("Harvests crops in an area and deposits them into a nearby chest.")
                    .withDependencies(RITUAL)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            R_HARVEST.addItemTask("1", ars("ritual_harvest"));
        // The locate-structure quest exists only with ars_additions, so without it there is no
        // r_locate quest at (4, -3). Its task uses add() because the tablet comes from that addon.
        if (isadd) {
            AbstractQuest R_LOCATE = CHAPTER.addQuest("r_locate", 4, -3)
                    .withTitle("Tablet of Locate Structure")
                        .withDescription("This gives you a wayfinder pointing to a structure! The structure type is set by the item you augment with. "
                                    + "You can see all options by looking up uses of the tablet in JEI.")
                        .withDependencies(RITUAL)
                        .withFtbShape(FtbShape.DIAMOND).optional();
                R_LOCATE.addItemTask("1", add("ritual_locate_structure"));
        }
        // Flight uses the gear shape and is not marked optional, unlike the diamond optional
        // tablets around it.
        AbstractQuest R_FLIGHT = CHAPTER.addQuest("r_flight", 4, -4)
                .withTitle("Tablet of Flight")
                    .withDescription("Creative flight - for the cost of source in a range around the brazier!")
                    .withDependencies(RITUAL)
                    .withFtbShape(FtbShape.GEAR);
            R_FLIGHT.addItemTask("1", ars("ritual_flight"));
        // R_WILDEN hides its outgoing lines and is one of the three parents of WILDEN_TRIBUTE,
        // together with WILDEN and TIER_2.
        AbstractQuest R_WILDEN = CHAPTER.addQuest("r_wilden", 2.5, -3.5)
                .withTitle("Tablet of Summon Wilden")
                    .withDescription("This can summon wilden mobs if you don't have any of their drops! "
                                + "Alternatively, you can augment it with one of each of Wilden Wing, Horn and Spike to summon a boss - the Wilden Chimera!")
                    .withDependencies(RITUAL);
            R_WILDEN.ftbHideOutgoingLines();
            R_WILDEN.addItemTask("1", ars("ritual_wilden_summon"));
        // Binding needs both RITUAL and MAGEBLOOM. Task 1 is the tablet, and task 2 accepts any
        // one of six bound familiar scripts.
        AbstractQuest R_BINDING = CHAPTER.addQuest("r_binding", 2, -2)
                .withTitle("Familiars")
                    .withDescription("Some creatures in Ars Nouveau can become your magical familiars! Perform a Ritual of Binding near them: "
                                + "after that you will be able to summon them from your spellbook!")
                    .withDependencies(List.of(RITUAL, MAGEBLOOM))
                    .withIcon(ars("familiar_bookwyrm"));
            R_BINDING.addItemTask("1", ars("ritual_binding"));
            R_BINDING.addItemListTask("2", 
                    List.of(ars("familiar_amethyst_golem"),
                            ars("familiar_starbuncle"),
                            ars("familiar_wixie"),
                            ars("familiar_whirlisprig"),
                            ars("familiar_drygmy"),
                            ars("familiar_bookwyrm"))
            ).withTitle("Any Bound Script");
        // The containment quest asks for the tablet and a jar, and is one of the two parents of
        // DRYGMY.
        AbstractQuest R_CONTAINMENT = CHAPTER.addQuest("r_containment", 6, -2)
                .withTitle("Jars of Containment")
                    .withDescription("A Tablet of Containment can be used to pick mobs up into Containment Jars! It needs source for every activation after the first. To release the mob, cast Dispel on the jar.\n"
                                + "\n"
                                + "&oNota Bene:&r Containment Jars are not limited to mobs - they can contain pretty much any entity, including dropped items and even lightning bolts!")
                    .withDependencies(RITUAL)
                    .withIcon(ars("mob_jar"));
            R_CONTAINMENT.addItemTask("1", ars("ritual_containment"));
            R_CONTAINMENT.addItemTask("2", ars("mob_jar"));
        AbstractQuest R_AWAKENING = CHAPTER.addQuest("r_awakening", 5.5, -3.5)
                .withTitle("Tablet of Awakening")
                    .withDescription("Performing this near Archwood Trees creates Weald Walkers, near Budding Amethyst - Amethyst Golems, "
                                + "and if you augment the ritual with a Book and Quill, you'll get a Bookwyrm charm!")
                    .withDependencies(RITUAL);
            R_AWAKENING.addItemTask("1", ars("ritual_awakening"));
        // AMETHYST_GOLEM and BOOKWYRM both need the awakening tablet plus the Dominion Wand; each
        // pairs item tasks with an addPetTask for the creature.
        AbstractQuest AMETHYST_GOLEM = CHAPTER.addQuest("amethyst_golem", 6.5, -4)
                .withTitle("Amethyst Golems")
                    .withDescription("This yonic-looking item can be used to summon Amethyst Golems, which can farm Amethyst! The charm drops from the golems upon the use of a Dispel spell. "
                                + "Set their home to a chest with a Dominion Wand, and they will deposit collected amethyst shards there!")
                    .withDependencies(List.of(R_AWAKENING, DOMINION_WAND))
                    .withIcon(ars("amethyst_golem_charm"))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            AMETHYST_GOLEM.addItemTask("1", ars("amethyst_golem_charm"));
            // Task 2 goes through addPetTask with the golem id, separate from the charm item
            // checked by task 1.
            AMETHYST_GOLEM.addPetTask("2", ars("amethyst_golem"));
        AbstractQuest BOOKWYRM = CHAPTER.addQuest("bookwyrm", 6.5, -3)
                .withTitle("Bookwyrms and the Storage Lectern")
                    .withDescription("This is Ars Nouveau's storage system! It's very easy to assemble and use, accessible relatively earlygame!\n"
                                + "\n"
                                + "Use Bookwyrm charms on a Storage Lectern to summon Bookwyrms in; they are the «cables» of the system, in a matter of speaking. "
                                + "Then use the Dominion Wand to link the lectern to inventories; every bookwyrm can support up to eight inventories, which can be chests or any modded containers.\n"
                                + "\n"
                                + "&oNota Bene:&r items in all unlinked containers placed directly against the Storage Lectern will be automagically imported into the system!")
                    .withDependencies(List.of(R_AWAKENING, DOMINION_WAND))
                    .withIcon(ars("storage_lectern"));
            BOOKWYRM.addItemTask("1", ars("bookwyrm_charm"));
            BOOKWYRM.addItemTask("2", ars("storage_lectern"));
            BOOKWYRM.addPetTask("3", ars("bookwyrm"));
        // The repository depends only on ARCH although it sits beside the storage quests at (7.5,
        // -2.5), and its incoming lines are hidden.
        AbstractQuest REPOSITORY = CHAPTER.addQuest("repository", 7.5, -2.5)
                .withTitle("Repository")
                .withSubtitle("Version control for your items")
                    .withDescription("A Repository has a double chest worth of storage space in a single block, and a Repository Catalog functions as a controller "
                                + "for all Repositories connected to it - so you can link a wall of them to a Storage Lectern by linking only one inventory!")
                    .withDependencies(ARCH)
                    .withIcon(ars("repository"));
            REPOSITORY.ftbHideIncomingLines();
            REPOSITORY.addItemTask("1", ars("repository"));
            REPOSITORY.addItemTask("2", ars("repository_controller"));
            
        //=================         Tier 2 glyphs         =================
        AbstractQuest TIER_2 = CHAPTER.addQuest("mage_spellbook", 4, 4)
                .withTitle("Mage's Spell Book")
                    .withDescription("With some diamonds and blaze rods you can now cast Tier 2 glyphs!")
                    .withDependencies(SCRIBES_TABLE);
            // TIER_2 depends on SCRIBES_TABLE rather than TIER_1. It gates the five Tier 2 glyphs
            // below and is one of the parents of WILDEN_TRIBUTE.
            TIER_2.addItemTask("1", ars("apprentice_spell_book"));
        AbstractQuest G_AOE = CHAPTER.addQuest("g_aoe", 4, 5)
                .withTitle("Glyph of AOE")
                    .withDescription("The big brother of the Glyph of Amplify, this augments specifically the block range of compatible spells.\n"
                                + "\n"
                                + "The firework star required to craft this doesn't show a recipe in JEI/EMI, so in case you don't know how to craft it, it's gunpowder with any kind of dye.")
                    .withDependencies(TIER_2)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_AOE.addItemTask("1", ars("glyph_aoe"));
        AbstractQuest G_EXTRACT = CHAPTER.addQuest("g_extract", 5, 5)
                .withTitle("Glyph of Extract")
                    .withDescription("Silk Touch for your break spell!")
                    .withDependencies(TIER_2)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_EXTRACT.addItemTask("1", ars("glyph_extract"));
        AbstractQuest G_LUCK = CHAPTER.addQuest("g_luck", 3, 5)
                .withTitle("Glyph of Luck")
                    .withDescription("Fortune for your break spell! Rabbit's feet are mighty annoying to get, though - consider a drygmy farm?")
                    .withDependencies(TIER_2)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_LUCK.addItemTask("1", ars("glyph_fortune"));
        AbstractQuest G_GROW = CHAPTER.addQuest("g_grow", 4.5, 5.5)
                .withTitle("Glyph of Grow")
                    .withDescription("Infinite bonemeal from your spellbook!")
                    .withDependencies(TIER_2)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_GROW.addItemTask("1", ars("glyph_grow"));
        AbstractQuest G_ANIMATE = CHAPTER.addQuest("g_animate", 3.5, 5.5)
                .withTitle("Glyph of Animate Block")
                    .withDescription("Gives a block legs! It can't do much, but it will try to fight for you :3\n"
                                + "\n"
                                + "If this entity is dispelled (or killed), the block falls back out, but it reverts to an item if it can't be placed "
                                + "(i'e' if it's within a blockspace of a torch), which allows you to get access to some normally unobtainable items like budding amethyst!")
                    .withDependencies(TIER_2)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_ANIMATE.addItemTask("1", ars("glyph_animate_block"));
        //NEW BRANCH: DRYGMY
        AbstractQuest DRYGMY = CHAPTER.addQuest("drygmy", 6, -1)
                .withTitle("Drygmies")
                    .withDescription("Drygmy Tokens can be found in loot chests or obtained by giving a wild Drygmy a Wilden Horn. They can then be converted into Drygmy Charms.\n"
                                + "To summon a Drygmy, use a Charm on a block of Mossy Cobblestone; this will convert the block into a Drygmy Henge. "
                                + "More drygmies can be summoned into said henge.\n"
                                + "When provided source and an inventory adjacent to the henge to deposit items into, Drygmies will harmlessly simulate and collect "
                                + "drops from nearby mobs, including those in Containment Jars. The greater the variety of mobs, the happier the Drygmies and greater the output.")
                    .withDependencies(List.of(R_CONTAINMENT, ENCH_APPARATUS))
                    .withIcon(ars("drygmy_charm"));
            // Drygmies need both containment and the apparatus; the three tasks go from shard to
            // charm to the pet itself.
            DRYGMY.addItemTask("1", ars("drygmy_shard"));
            DRYGMY.addItemTask("2", ars("drygmy_charm"));
            DRYGMY.addPetTask("3", ars("drygmy"));
        //NEW BRANCH: STARBUNCLE
        AbstractQuest STARBUNCLE = CHAPTER.addQuest("starbuncle", 6, 0)
                .withTitle("Starbuncles")
                .withSubtitle("Cannot evolve into a Sylveon :/")
                    .withDescription("Starbuncles can move items between chests and collect Source Berries! To tell one where to deposit the items, "
                                + "use the Dominion Wand, and to obtain a starbuncle token in the first place, give a wild starbuncle a gold nugget.\n"
                                + "\n"
                                + "&oNota Bene:&r if you like the color of a wild starbuncle, nametag it before giving it a gold nugget - this will give you a named token, "
                                + "which when converted into a charm will summon a starbuncle of the same name and color!")
                    .withDependencies(ENCH_APPARATUS)
                    .withIcon(ars("starbuncle_charm"));
            // STARBUNCLE follows the same shard, charm and pet sequence and is the parent of
            // PLUSHIE, PET_BED and, with ars_creo, STARBUNCLE_WHEEL.
            STARBUNCLE.addItemTask("1", ars("starbuncle_shards"));
            STARBUNCLE.addItemTask("2", ars("starbuncle_charm"));
            STARBUNCLE.addPetTask("3", ars("starbuncle"));
        //NEW BRANCH: WHIRLISPRIG
        AbstractQuest WHIRLISPRIG = CHAPTER.addQuest("whirlisprig", 6, 1)
                .withTitle("Whirlisprigs")
                .withSubtitle("aren't they the cutest little florets :3")
                    .withDescription("To obtain this &oadorable&r cutie's token, grow a tree near a wild one!~ You can summon it back by using the charm on any flower, "
                                + "which will convert said flower into a Whirlisprig Blossom - the cutie's new home!\n"
                                + "\n"
                                + "Whirlisprigs duplicate plants (logs, flowers and even lilypads) around their home when provided with source and an output inventory, "
                                + "which should be adjacent to the flower. They are happiest when their home has a great variety of plants, leading to increased outputs!")
                    .withDependencies(List.of(ENCH_APPARATUS, MAGEBLOOM))
                    .withIcon(ars("whirlisprig_charm"));
            // Whirlisprigs need ENCH_APPARATUS and MAGEBLOOM, with the same three-step task
            // sequence as the other creatures.
            WHIRLISPRIG.addItemTask("1", ars("whirlisprig_shards"));
            WHIRLISPRIG.addItemTask("2", ars("whirlisprig_charm"));
            WHIRLISPRIG.addPetTask("3", ars("whirlisprig"));
        AbstractQuest PLUSHIE = CHAPTER.addQuest("plushie", 7, 0)
                .withTitle("Starbuncle Plushie")
                .withSubtitle("uwuuu ^-^")
                    .withDependencies(STARBUNCLE)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            PLUSHIE.addItemTask("1", ars("starbuncle_plush"));
        // The tribute needs WILDEN, R_WILDEN and TIER_2. It is the sole parent of TIER_3 and is
        // also needed by FOCUS_OF_SUMMONING and the Controle brazier relay.
        AbstractQuest WILDEN_TRIBUTE = CHAPTER.addQuest("wilden_tribute", 7, 1)
                .withTitle("Wilden Tribute")
                    .withDescription("Defeat the Wilden Chimera!")
                    .withDependencies(List.of(WILDEN, R_WILDEN, TIER_2));
            WILDEN_TRIBUTE.addItemTask("1", ars("wilden_tribute"));
            
        //=================         Tier 3 glyphs         =================
        AbstractQuest TIER_3 = CHAPTER.addQuest("tier_3", 7, 2)
                .withTitle("Archmage's Spell Book")
                    .withDescription("Tier 3 spells are within your reach!")
                    .withDependencies(WILDEN_TRIBUTE);
            // TIER_3 gates the five Tier 3 glyphs, which are laid out between x 6 and 8 at y 3 and
            // 3.5.
            TIER_3.addItemTask("1", ars("archmage_spell_book"));
        AbstractQuest G_SPLIT = CHAPTER.addQuest("g_split", 7, 3)
                .withTitle("Glyph of Split")
                    .withDescription("Using this on a projectile creates an additional projectile, so twice the spell!")
                    .withDependencies(TIER_3)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_SPLIT.addItemTask("1", ars("glyph_split"));
        AbstractQuest G_BURST = CHAPTER.addQuest("g_burst", 6, 3)
                .withTitle("Glyph of Burst")
                    .withDescription("Resolves the spell many times over in an area of effect - a better version of the Glyph of AOE!")
                    .withDependencies(TIER_3)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_BURST.addItemTask("1", ars("glyph_burst"));
        AbstractQuest G_ORBIT = CHAPTER.addQuest("g_orbit", 8, 3)
                .withTitle("Glyph of Orbit")
                .withSubtitle("Not to be confused with the Sharingan")
                    .withDescription("Copies the remainder of the spell three times over into projectiles orbiting the current target.")
                    .withDependencies(TIER_3)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_ORBIT.addItemTask("1", ars("glyph_orbit"));
        AbstractQuest G_LINGER = CHAPTER.addQuest("g_linger", 6.5, 3.5)
                .withTitle("Glyph of Linger")
                    .withDescription("Transforms the spell into a lingering potion-type effect cloud that periodically applies it!")
                    .withDependencies(TIER_3)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_LINGER.addItemTask("1", ars("glyph_linger"));
        // Lightning passes a one-element List to withDependencies, giving the same single parent
        // as passing TIER_3 directly; it has no description.
        AbstractQuest G_LIGHTNING = CHAPTER.addQuest("g_lightning", 7.5, 3.5)
                .withTitle("Glyph of Lightning")
                    .withDependencies(List.of(TIER_3))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            G_LIGHTNING.addItemTask("1", ars("glyph_lightning"));
            
        //=================         Traps and stuff         =================
        AbstractQuest RUNES = CHAPTER.addQuest("runes", 9, 0)
                .withTitle("Runes")
                    .withDependencies(MAGEBLOOM)
                    .withDescription("Runes cast spells inscribed in them when an entity steps on them! Runes you can make with a Glyph of Rune are one-use, "
                                + "but you can reinforce them with Runic Chalk. They need source for each cast after the first.")
                    .withIcon(ars("runic_chalk"))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            // Runes track two items: the rune glyph and runic chalk.
            RUNES.addItemTask("1", ars("glyph_rune"));
            RUNES.addItemTask("2", ars("runic_chalk"));
        AbstractQuest MIRRORWEAVE = CHAPTER.addQuest("mirrorweave", 10, 0)
                .withTitle("Mirrorweave")
                    .withDependencies(MAGEBLOOM)
                    .withDescription("Mirrorweave can take the appearance of any block, Falseweave is the same but you can walk through it, "
                                + "Ghostweave can make invisible walls and Skyweave mimics the appearance of the sky!")
                    .withIcon(ars("sky_block"))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            // Any of the four weave blocks completes the task, including sky_block, which is also
            // the quest icon.
            MIRRORWEAVE.addItemListTask("1", 
                    List.of(ars("mirrorweave"), 
                            ars("falseweave"), 
                            ars("ghostweave"), 
                            ars("sky_block"))
            ).withTitle("Any Mirrorweave");
        AbstractQuest RELAY = CHAPTER.addQuest("relay", 8.5, -0.5)
                .withTitle("Source Relay")
                    .withDependencies(DOMINION_WAND)
                    .withSubtitle("Transports source long distances")
                    .withFtbShape(FtbShape.DIAMOND).optional();
            // The source relay depends on DOMINION_WAND, as does the redstone relay further down.
            RELAY.addItemTask("1", ars("relay"));
        AbstractQuest TURRET = CHAPTER.addQuest("turret", 9.5, -0.5)
                .withTitle("Spell Turret")
                    .withDependencies(List.of(SOURCE, SCRIBES_TABLE))
                    .withDescription("These can cast spells for you using Source! "
                                + "To inscribe the parchment, place it on the Scribe's Table and shift-right-click with your spellbook with the spell selected.")
                    .withFtbShape(FtbShape.DIAMOND).optional();
            // TURRET needs both SOURCE and SCRIBES_TABLE, hides its incoming lines, and is the
            // parent of SPELL_PRISM.
            TURRET.ftbHideIncomingLines();
            TURRET.addItemTask("1", ars("basic_spell_turret"));
        AbstractQuest DISPLAY_CASE = CHAPTER.addQuest("display_case", 10.5, -0.5)
                .withTitle("Display Case")
                    .withDescription("Not only can it display items, but you can also link it to an inventory and it will act as a smart comparator!")
                    .withDependencies(ARCH)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            DISPLAY_CASE.ftbHideIncomingLines();
            DISPLAY_CASE.addItemTask("1", ars("item_detector"));
        //Prism description and task list depend on which prism addons are loaded
        boolean anyPrismAddon = iselem || iscont, bothPrismAddons = iselem && iscont;
        // The base sentence has no ending punctuation, so clauses can be appended before the final
        // exclamation mark.
        String desc = "Spell Prisms redirect spell projectiles passing through them";
        // With only iselem, the text reads "...through them and Advanced Spell Prisms can aim at a
        // specific block!". With only iscont, it reads "...through them and Warping Spell Prisms
        // can teleport them anywhere (even cross-dimensionally)!". With both, it reads "...through
        // them, Advanced Spell Prisms can aim at a specific block, and Warping...!". With neither,
        // only the base sentence and "!" remain.
        if (anyPrismAddon) {
        if (iselem) {
            // When elemental is the only addon its clause is the last one, so " and " joins it;
            // when both are present it becomes ", " to start a three-part list.
            if (!bothPrismAddons) desc = desc + " and ";
            else desc = desc + ", ";
            desc = desc + "Advanced Spell Prisms can aim at a specific block";
        }
        if (iscont) {
            // In the both case a comma is added directly after "block", and the leading space in "
            // and Warping" follows it. Alone, that same " and " follows "them".
            if (bothPrismAddons) desc = desc + ",";
            desc = desc + " and Warping Spell Prisms can teleport them anywhere (even cross-dimensionally)"; 
        }
        }
        // The "!" is appended in all four cases, so any new clause has to be added before this
        // line.
        desc = desc + "!";
        // This list is mutable because up to two addon prisms are appended. Index 0 is always the
        // base Ars Nouveau prism, which the plain item task below relies on.
        List<String> prisms = new ArrayList<>(List.of(ars("spell_prism")));
        // The order of the appends sets the list order: base prism, then advanced, then warping.
        if (iselem) prisms.add(elem("advanced_prism"));
        if (iscont) prisms.add(cont("warping_spell_prism"));
        AbstractQuest SPELL_PRISM = CHAPTER.addQuest("spell_prism", 9, -1)
                .withDependencies(TURRET)
                .withTitle("Spell Prism")
                    .withDescription(desc)
                    .withIcon(ars("spell_prism"))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            SPELL_PRISM.ftbHideIncomingLines();
        // With no prism addon the list holds only the base prism, so a plain item task is used
        // instead of a one-entry list task; otherwise any listed prism completes task 1 under the
        // title Any Spell Prism.
        if (anyPrismAddon) SPELL_PRISM.addItemListTask("1", prisms).withTitle("Any Spell Prism");
        else SPELL_PRISM.addItemTask("1", prisms.get(0));
        AbstractQuest SENSOR = CHAPTER.addQuest("sensor", 9.5, 0.5)
                .withDependencies(ENCH_APPARATUS)
                .withTitle("Spell Sensor")
                    .withDescription("Emits a redstone signal when a spell is cast nearby")
                    .withFtbShape(FtbShape.DIAMOND).optional();
            SENSOR.ftbHideIncomingLines();
            SENSOR.addItemTask("1", ars("spell_sensor"));
        AbstractQuest LIGHTS = CHAPTER.addQuest("lights", 8.5, 0.5)
                .withTitle("Magical lights")
                    .withDescription("Cast Touch -> Conjure Magelight on these to turn them on!")
                    .withDependencies(G_MAGELIGHT)
                    .withIcon(ars("magelight_torch"))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            LIGHTS.ftbHideIncomingLines();
            // Any of the torch or four sconce variants completes the task; the quest hangs from
            // the magelight glyph rather than a machine quest.
            LIGHTS.addItemListTask("1", 
                    List.of(ars("magelight_torch"),
                            ars("sconce"),
                            ars("sourcestone_sconce"),
                            ars("polished_sconce"),
                            ars("archwood_sconce"))
            ).withTitle("Magelight Torch or Sconce");
        AbstractQuest REDSTONE_RELAY = CHAPTER.addQuest("redstone_relay", 10.5, 0.5)
                .withTitle("Redstone Relay")
                    .withDependencies(DOMINION_WAND)
                    .withSubtitle("Wireless redstone!")
                    .withFtbShape(FtbShape.DIAMOND).optional();
            REDSTONE_RELAY.addItemTask("1", ars("redstone_relay"));
        // The scry crystal depends on IMBUEMENT alone. It is a parent of ENCHANTERS_EYE,
        // SCRYERS_OCULUS and, with ars_controle, SCRYERS_LINKAGE.
        AbstractQuest SCRY_CRYSTAL = CHAPTER.addQuest("scry_crystal", 10, -1)
                .withTitle("Scry Crystal")
                    .withSubtitle("Access the world remotely!")
                    .withDependencies(IMBUEMENT)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            SCRY_CRYSTAL.ftbHideIncomingLines();
            SCRY_CRYSTAL.addItemTask("1", ars("scryers_crystal"));
        AbstractQuest ENCHANTERS_EYE = CHAPTER.addQuest("enchanters_eye", 8.5, -1.5)
                .withTitle("Enchanter's Eye")
                    .withSubtitle("Casts a spell through a Scry Crystal!")
                    .withDependencies(List.of(SCRY_CRYSTAL, ENCH_APPARATUS))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            ENCHANTERS_EYE.ftbHideIncomingLines();
            // The eye hides both incoming and outgoing lines. It is a parent of the warp_index
            // quest in either branch below.
            ENCHANTERS_EYE.ftbHideOutgoingLines();
            ENCHANTERS_EYE.addItemTask("1", ars("enchanters_eye"));
        // Both branches add a quest with the id warp_index at (7.5, -3.5) with the same two
        // parents, so exactly one such quest exists. The Additions branch accepts either warp
        // index item; the other branch asks for three Ars Nouveau items.
        if (isadd) {
            AbstractQuest WARP_INDEX = CHAPTER.addQuest("warp_index", 7.5, -3.5)
                    .withTitle("Warp Index")
                        .withDescription("This is a wireless terminal for your storage lectern! It has unlimited range, "
                                    + "and the Stabilized version even works cross-dimensionally! Needs chunkloading, of course.")
                        .withDependencies(List.of(BOOKWYRM, ENCHANTERS_EYE))
                        .withIcon(add("warp_index"));
                WARP_INDEX.addItemListTask("1", List.of(add("warp_index"), add("stabilized_warp_index"))).withTitle("Any Warp Index");
        } else {
            AbstractQuest WARP_INDEX = CHAPTER.addQuest("warp_index", 7.5, -3.5)
                    .withTitle("Accessing the Storage Lectern remotely")
                        .withDescription("You can create a makeshift wireless terminal for your storage system with the use of an Enchanter's Eye - bind it to a Scry Crystal "
                                    + "directed at the lectern and inscribe a spell with a Glyph of Interact! "
                                    + "It works with infinite range and even cross-dimensionally! Needs chunkloading, of course.")
                        .withDependencies(List.of(BOOKWYRM, ENCHANTERS_EYE))
                        .withIcon(ars("glyph_interact"));
                // Tasks 2 and 3 ask again for the crystal and the eye that the parent quests
                // SCRY_CRYSTAL and ENCHANTERS_EYE already require.
                WARP_INDEX.addItemTask("1", ars("glyph_interact"));
                WARP_INDEX.addItemTask("2", ars("scryers_crystal"));
                WARP_INDEX.addItemTask("3", ars("enchanters_eye"));
        }
        AbstractQuest SCRYERS_OCULUS = CHAPTER.addQuest("scryers_oculus", 9.5, -1.5)
                .withTitle("Scryer's Oculus")
                    .withDescription("Remote terminal for Scry Crystals, linked to them with Scryer's Scrolls.")
                    .withDependencies(List.of(SCRY_CRYSTAL, MAGEBLOOM))
                    .withIcon(ars("scryers_oculus"))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            SCRYERS_OCULUS.ftbHideIncomingLines();
            SCRYERS_OCULUS.addItemTask("1", ars("scryers_oculus"));
            SCRYERS_OCULUS.addItemTask("2", ars("scryer_scroll"));
        // Either warp scroll completes the task, and WARP is the sole parent of PLANARIUM.
        AbstractQuest WARP = CHAPTER.addQuest("warp", 9, 1)
                .withTitle("Warp Scrolls")
                    .withDependencies(MAGEBLOOM)
                    .withDescription("Warp scrolls are single-use teleports to a location set beforehand! The stabilized version has unlimited uses and can be used crossdimensionally. You can also throw one into a frame made of Sourcestone and/or Mirrorweave "
                                + "and it will create a portal to the scroll's stored location! Creating such a portal requires source, but using it doesn't.")
                    .withIcon(ars("stable_warp_scroll"))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            WARP.addItemListTask("1", List.of(ars("warp_scroll"), ars("stable_warp_scroll")))
                .withTitle("Any Warp Scroll");
        AbstractQuest PLANARIUM = CHAPTER.addQuest("planarium", 10, 1)
                .withTitle("Planarium")
                .withDependencies(WARP)
                .withSubtitle("A compact machine!")
                .withFtbShape(FtbShape.DIAMOND).optional();
            PLANARIUM.ftbHideIncomingLines();
            PLANARIUM.addItemTask("1", ars("planarium"));
            
        //=================         Tools, armor and trinkets         =================
        AbstractQuest DOWSING_ROD = CHAPTER.addQuest("dowsing_rod", 1, -1)
                .withTitle("Dowsing Rod")
                    .withDependencies(ARCH)
                    .withDescription("This can help you find Amrethyst Geodes!")
                    .withFtbShape(FtbShape.DIAMOND).optional();
            // The dowsing rod depends only on ARCH and sits at (1, -1), near the start of the
            // tree.
            DOWSING_ROD.addItemTask("1", ars("dowsing_rod"));
        // The armor quest has four list tasks, one per slot, each accepting any of three robe
        // variants. ARMOR is the sole parent of THREADS.
        AbstractQuest ARMOR = CHAPTER.addQuest("armor", 9.5, 1.5)
                .withTitle("Mage Robes")
                    .withDependencies(MAGEBLOOM)
                    .withDescription("You can make mage robes out of gold, iron or diamond armor, which give you increased mana reserves and mana regeneration! "
                                + "Higher tier base materials give more protection, but less thread slots (@see Threads and Alteration, also gold is considered a lower material than iron). "
                                + "It can also be directly upgraded with Nether and End materials to get more thread slots, and can be dyed!")
                    .withIcon(ars("arcanist_hood"))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            ARMOR.addItemListTask("1", List.of(ars("sorcerer_hood"), 
                                           ars("arcanist_hood"), 
                                           ars("battlemage_hood"))
            ).withTitle("Any Mage Hood");
            ARMOR.addItemListTask("2", List.of(ars("sorcerer_robes"), 
                                           ars("arcanist_robes"), 
                                           ars("battlemage_robes"))
            ).withTitle("Any Mage Robes");
            ARMOR.addItemListTask("3", List.of(ars("sorcerer_leggings"), 
                                           ars("arcanist_leggings"), 
                                           ars("battlemage_leggings"))
            ).withTitle("Any Mage Leggings");
            ARMOR.addItemListTask("4", List.of(ars("sorcerer_boots"), 
                                           ars("arcanist_boots"), 
                                           ars("battlemage_boots"))
            ).withTitle("Any Mage Boots");
        AbstractQuest THREADS = CHAPTER.addQuest("threads", 10.5, 1.5)
                .withTitle("Threads and Alteration")
                .withSubtitle("Multithreading for your armor")
                    .withDescription("The Alteration Table allows you to weave a variety of different threags into your mage armor, which give different buffs.")
                    .withIcon(ars("blank_thread"))
                    .withDependencies(ARMOR)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            THREADS.ftbHideIncomingLines();
            THREADS.addItemTask("1", ars("alteration_table"));
            THREADS.addItemTask("2", ars("blank_thread"));
        AbstractQuest WEAPONS = CHAPTER.addQuest("weapons", 8.5, 1.5)
                .withTitle("Magical Tools and Weapons")
                    .withDescription("There are quite a few different weapons in the arsenal of a sorcerer:\n"
                                + "- Enchanter's Wand casts projectile spells, allowing to exceed the glyph cap a little,\n"
                                + "- Enchanter's Mirror does the same with self spells,\n"
                                + "- Enchanter's Sword casts Touch spells with increased damage,\n"
                                + "- Enchanter's Gauntlet also casts with Touch and is a diamond-tier multitool,\n"
                                + "- Enchanter's Fishing Rod casts a touch spell on the hooked entity &ocontinuously&r,\n"
                                + "- Enchanter's Bow shoots arrows imbued with spells,\n"
                                + "- Enchanter's Shield gives Mana Regeneration and Spell Damage when used,\n"
                                + "- and the Splash Flask Cannon fires potions!\n")
                    .withDependencies(ENCH_APPARATUS)
                    .withIcon(ars("enchanters_sword"))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            WEAPONS.ftbHideIncomingLines();
            // Any one of eight weapon ids completes the task; WEAPONS is the parent of ARROWS.
            WEAPONS.addItemListTask("1", 
                    List.of(ars("enchanters_sword"),
                            ars("wand"),
                            ars("spell_bow"),
                            ars("enchanters_mirror"),
                            ars("enchanters_gauntlet"),
                            ars("enchanters_fishing_rod"),
                            ars("enchanters_shield"),
                            ars("splash_flask_cannon"))
            ).withTitle("Any Enchanter's Weapon");
        AbstractQuest ARROWS = CHAPTER.addQuest("arrows", 9, 2)
                .withTitle("Augment Arrows")
                    .withDescription("These can be used in an Enchanter's Bow!")
                    .withDependencies(WEAPONS)
                    .withIcon(ars("pierce_arrow"))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            ARROWS.ftbHideIncomingLines();
            // Any one of the three augment arrows completes the task.
            ARROWS.addItemListTask("1", List.of(ars("amplify_arrow"), ars("split_arrow"), ars("pierce_arrow")))
                .withTitle("Any Augment Arrow");
        // A mutable list with nine base entries, so xp_jar can be appended on the next line; with
        // ars_additions it holds ten.
        ArrayList<String> trinketlist = new ArrayList<>(List.of(
                    ars("ring_of_lesser_discount"), 
                    ars("ring_of_greater_discount"), 
                    ars("jump_ring"), 
                    ars("amulet_of_mana_boost"), 
                    ars("amulet_of_mana_regen"), 
                    ars("belt_of_levitation"), 
                    ars("belt_of_unstable_gifts"), 
                    ars("jar_of_light"), 
                    ars("void_jar")
            ));
            if (isadd) trinketlist.add(add("xp_jar"));
        // The description gains its trinket pouch sentence only when iselem holds, matching the
        // curio_bag task that is added under the same flag at the end of this section.
        AbstractQuest TRINKETS = CHAPTER.addQuest("trinkets", 10, -2)
                .withTitle("Trinkets")
                    .withDescription("Ars Nouveau has a variety of trinkets providing boosts to things like mana regeneration!"
                                + (iselem ? " A Trinket Pouch can hold multiple of them and provide all the effects!" : ""))
                    .withDependencies(ENCH_APPARATUS)
                    .withIcon(ars("ring_of_greater_discount"))
                    .withFtbShape(FtbShape.DIAMOND).optional();
            TRINKETS.ftbHideIncomingLines();
            TRINKETS.addItemListTask("1", trinketlist).withTitle("Any Ars Trinket");
        // Task 2 is added only with ars_elemental, so without it TRINKETS has a single task, and
        // its id remains free.
        if (iselem) TRINKETS.addItemTask("2", elem("curio_bag"));
            
        //=================         Food         =================
        AbstractQuest SOURCE_BERRIES = CHAPTER.addQuest("source_berry", -1, 0)
                .withTitle("Source Berries")
                    .withDescription("Source Berries grow in taigas and archwood forests! "
                                + "They give Mana Regeneration when eaten and can be crafted into more potent foods, "
                                + "as well as brewed into a Potion of Mana Regeneration.")
                    .withIcon(ars("sourceberry_bush"));
            // Source Berries has no dependencies and is another chapter root, at (-1, 0). It
            // tracks the bush and then either berry food.
            SOURCE_BERRIES.addItemTask("1", ars("sourceberry_bush"));
            SOURCE_BERRIES.addItemListTask("2", List.of(ars("source_berry_roll"), ars("source_berry_pie")))
                .withTitle("Source Berry Roll or Pie");
        
        //=================         Muh cuties         =================
            AbstractQuest PET_BED = CHAPTER.addQuest("pet_bed", 10.5, -1.5)
                    .withTitle("Magebloom Bed")
                        .withDescription("Drygmies and Whirlisprigs have their home blocks, but what about the Starbuncles? Fear not, as you can give them an adorable pet bed! "
                                    + "Everbloom, it's so soft I want to sleep in one :D")
                        .withDependencies(List.of(STARBUNCLE, MAGEBLOOM))
                        .withFtbShape(FtbShape.DIAMOND).optional();
                PET_BED.ftbHideIncomingLines();
                PET_BED.addItemTask("1", ars("orange_sbed"));
            AbstractQuest ALCHEMISTS_CROWN = CHAPTER.addQuest("alchemists_crown", 10, 2)
                    .withTitle("Alchemist's Crown")
                    .withSubtitle("Their names were to be replaced by shades ascending from scarlet")
                        .withDescription("Instantly drink potions! It's a shame this doesn't display on your player model, it's beautiful...")
                        .withDependencies(ENCH_APPARATUS)
                        .withFtbShape(FtbShape.DIAMOND).optional();
                ALCHEMISTS_CROWN.ftbHideIncomingLines();
                ALCHEMISTS_CROWN.addItemTask("1", ars("alchemists_crown"));
            // FOCUS_OF_SUMMONING needs WILDEN_TRIBUTE and ENCH_APPARATUS, and is later the sole
            // parent of the Additions source spawner, so it must stay declared before that block.
            AbstractQuest FOCUS_OF_SUMMONING = CHAPTER.addQuest("focus_of_summoning", 9, -2)
                .withTitle("Focus of Summoning")
                    .withDescription("Increases duration and damage of your summons and decreases the summoning cooldown!")
                    .withDependencies(List.of(WILDEN_TRIBUTE, ENCH_APPARATUS))
                    .withFtbShape(FtbShape.DIAMOND).optional();
                FOCUS_OF_SUMMONING.ftbHideIncomingLines();
                FOCUS_OF_SUMMONING.addItemTask("1", ars("summon_focus"));
            // The Alakarkinos quest pairs the charm item with a pet task for the creature.
            AbstractQuest ALAKARKINOS = CHAPTER.addQuest("alakarkinos", 9.5, -2.5)
                .withTitle("Alakarkinos")
                    .withDescription("This handsome gentleman can sift archaeology loot out of regular sand and gravel! "
                                + "Pottery sherds are now renewable!")
                    .withDependencies(ENCH_APPARATUS)
                    .withIcon(ars("alakarkinos_charm"))
                    .withFtbShape(FtbShape.DIAMOND).optional();
                ALAKARKINOS.ftbHideIncomingLines();
                ALAKARKINOS.addItemTask("1", ars("alakarkinos_charm"));
                ALAKARKINOS.addPetTask("2", ars("alakarkinos"));
            
        //=================         Potions         =================
        AbstractQuest POTION_JAR = CHAPTER.addQuest("potion_jar", 9.5, 3.5)
                .withTitle("Potion Jar")
                .withSubtitle("Stores up to 100 doses of a potion!")
                    .withDependencies(ESSENCE)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            POTION_JAR.ftbHideIncomingLines();
            // POTION_JAR depends on ESSENCE and is the parent of POTION_MELDER, while the flask
            // and the diffuser depend on ENCH_APPARATUS.
            POTION_JAR.addItemTask("1", ars("potion_jar"));
        AbstractQuest POTION_FLASK = CHAPTER.addQuest("potion_flask", 9, 4)
                .withTitle("Potion Flask")
                    .withDescription("Stores up to 8 doses of a potion and can be drunk from in inventory.")
                    .withDependencies(ENCH_APPARATUS)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            POTION_FLASK.ftbHideIncomingLines();
            POTION_FLASK.addItemTask("1", ars("potion_flask"));
        AbstractQuest POTION_MELDER = CHAPTER.addQuest("potion_melder", 10, 4)
                .withTitle("Potion Melder")
                    .withDescription("Mixes the effects of two potions into a single one!")
                    .withDependencies(POTION_JAR)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            POTION_MELDER.ftbHideIncomingLines();
            POTION_MELDER.addItemTask("1", ars("potion_melder"));
        AbstractQuest POTION_DIFFUSER = CHAPTER.addQuest("potion_diffuser", 9.5, 4.5)
                .withTitle("Potion Diffuser")
                    .withDescription("Spreads potions in an area of effect rather efficiently, at the cost of Source!")
                    .withDependencies(ENCH_APPARATUS)
                    .withFtbShape(FtbShape.DIAMOND).optional();
            POTION_DIFFUSER.ftbHideIncomingLines();
            POTION_DIFFUSER.addItemTask("1", ars("potion_diffuser"));
            
        //=================         Streamlined essential stuff         =================
        AbstractQuest WIXIE = CHAPTER.addQuest("wixie", 9.5, 2.5)
                .withTitle("Wixies")
                    .withSubtitle("Witchy Crafting Service")
                    .withDescription("Wixies are tiny with pixies that autocraft! They take items out of inventories linked with the Dominion Wand, and craft them into items placed on Arcane Pedestals adjacent to thieir home cauldron. "
                                + "They can also brew potions with Potion Jars!")
                    .withDependencies(DOMINION_WAND)
                    .withFtbShape(FtbShape.DIAMOND)
                    .withIcon(ars("wixie_charm"))
                    .optional();
            // The wixie quest depends on DOMINION_WAND; task 1 is the charm and task 2 is the pet.
            WIXIE.addItemTask("1", ars("wixie_charm"));
            WIXIE.addPetTask("2", ars("wixie"));
            
        //=================         Addon integrations         =================
        //Ars Controle
        if (iscont) {
            // The Controle quests sit at x -3 to -2, left of the roots. This block runs after
            // SCRY_CRYSTAL, ENCH_APPARATUS and WILDEN_TRIBUTE exist, and its quests depend on
            // them.
            AbstractQuest SCRYERS_LINKAGE = CHAPTER.addQuest("scryers_linkage", -3, -0.5)
                    .withTitle("Scryer's Linkage")
                    .withSubtitle("Entangled blocks!")
                        .withDependencies(List.of(SCRY_CRYSTAL, ENCH_APPARATUS))
                        .withFtbShape(FtbShape.DIAMOND).optional();
                SCRYERS_LINKAGE.ftbHideIncomingLines();
                SCRYERS_LINKAGE.addItemTask("1", cont("scryers_linkage"));
            AbstractQuest TEMPSTAB = CHAPTER.addQuest("tempstab", -2, -0.5)
                    .withTitle("Temporal Stability Sensor")
                        .withDescription("Gives off a comparator signal when the world is lagging.")
                        .withDependencies(ENCH_APPARATUS)
                        .withFtbShape(FtbShape.DIAMOND).optional();
                TEMPSTAB.ftbHideIncomingLines();
                TEMPSTAB.addItemTask("1", cont("temporal_stability_sensor"));
            AbstractQuest PORTBRAZ = CHAPTER.addQuest("portbraz", -2.5, -1)
                    .withTitle("Portable Brazier Relay")
                    .withSubtitle("Bring your rituals with you!")
                        .withDependencies(List.of(ENCH_APPARATUS, WILDEN_TRIBUTE))
                        .withFtbShape(FtbShape.DIAMOND).optional();
                PORTBRAZ.ftbHideIncomingLines();
                PORTBRAZ.addItemTask("1", cont("portable_brazier_relay"));
        }
        //Ars Additions
        if (isadd) {
            // RUINS and TOWER have no dependencies; each checks an Additions structure id through
            // addStructureTask, and RUINS also asks for two items found there.
            AbstractQuest RUINS = CHAPTER.addQuest("ruins", -3, 1.5)
                    .withTitle("Ruined Warp Portal")
                        .withDescription("Ruined Warp Portals provide some neat earlygame loot: Codex Entries, which teach random glyphs, "
                                    + "and Explorer's Warp Scrolls, which teleport you to another nearby structure!")
                        .withFtbShape(FtbShape.DIAMOND)
                        .withIcon(add("codex_entry"))
                        .optional();
                RUINS.addStructureTask("1", add("ruined_portal"));
                RUINS.addItemTask("2", add("codex_entry"));
                RUINS.addItemTask("3", add("exploration_warp_scroll"));
            AbstractQuest TOWER = CHAPTER.addQuest("tower", -2, 1.5)
                    .withTitle("Nexus Tower")
                        .withDescription("These large archwood towers can sometimes have a hidden room below the top platform housing an entire set of starting Ars gear!")
                        .withFtbShape(FtbShape.DIAMOND).optional();
                TOWER.addStructureTask("1", add("nexus_tower"));
            AbstractQuest ENDER_SOURCE_JAR = CHAPTER.addQuest("ender_source_jar", -2.5, 1)
                    .withTitle("Ender Source Jar")
                        .withDescription("They're all linked to each other!")
                        .withDependencies(ENCH_APPARATUS)
                        .withFtbShape(FtbShape.DIAMOND).optional();
                ENDER_SOURCE_JAR.ftbHideIncomingLines();
                ENDER_SOURCE_JAR.addItemTask("1", add("ender_source_jar"));
            // The source spawner's only parent is FOCUS_OF_SUMMONING, with its incoming lines
            // hidden like the other addon quests.
            AbstractQuest SPAWNER = CHAPTER.addQuest("source_spawner", -2.5, 2)
                .withTitle("Source Spawner")
                    .withDescription("Uses Source to spawn mobs, set by nearby Containment Jars!")
                    .withDependencies(FOCUS_OF_SUMMONING)
                    .withFtbShape(FtbShape.DIAMOND).optional();
                SPAWNER.ftbHideIncomingLines();
                SPAWNER.addItemTask("1", add("source_spawner"));
        }
        //Ars Elemental
        if (iselem) {
            // The lens depends on SPELL_PRISM, which under the same iselem flag accepts the
            // advanced prism among its items.
            AbstractQuest LENS = CHAPTER.addQuest("lens", -3, 0.5)
                    .withTitle("Chaining Prism Lens")
                    .withDescription("When placed on an Advanced Spell Prism, adds glyphs inscribed on it to passing projectiles, "
                                + "fully escaping the glyph count limit of 10 :D")
                    .withDependencies(List.of(SPELL_PRISM, ENCH_APPARATUS))
                    .withFtbShape(FtbShape.DIAMOND).optional();
                LENS.ftbHideIncomingLines();
                LENS.addItemTask("1", elem("chaining_prism_lens"));
            AbstractQuest ELEVATOR = CHAPTER.addQuest("elevator", -2, 0.5)
                    .withTitle("Current Elevators")
                    .withDescription("These blocks allow for vertical movement similar to bubble columns, but both ways (depends on if you shift) and not just in water: "
                                + "the Bubble one works in water, the Slipstream in air (needs source to work) and the Magmatic in lava "
                                + "(this last one also gives fire resistance!)")
                    .withIcon(elem("air_upstream"))
                    .withDependencies(ENCH_APPARATUS)
                    .withFtbShape(FtbShape.DIAMOND).optional();
                ELEVATOR.ftbHideIncomingLines();
                ELEVATOR.addItemListTask("1", 
                        List.of(elem("air_upstream"), 
                                elem("water_upstream"), 
                                elem("magma_upstream"))
                ).withTitle("Any Current Elevator");
            AbstractQuest HORN = CHAPTER.addQuest("horn", -2.5, 0)
                    .withTitle("Enchanter's Horn")
                        .withDescription("Casts the inscribed spell on everything in a large radius!")
                        .withDependencies(ENCH_APPARATUS)
                        .withFtbShape(FtbShape.DIAMOND).optional();
                HORN.ftbHideIncomingLines();
                HORN.addItemTask("1", elem("spell_horn"));
        }
        //Ars Technica
        if (istech) {
            // The three Technica quests have no descriptions and all depend on ENCH_APPARATUS.
            AbstractQuest SOURCE_MOTOR = CHAPTER.addQuest("source_motor", -3, -1.5)
                .withTitle("Source Motor")
                    .withDependencies(ENCH_APPARATUS)
                    .withFtbShape(FtbShape.DIAMOND).optional();
                SOURCE_MOTOR.ftbHideIncomingLines();
                SOURCE_MOTOR.addItemTask("1", tech("source_motor"));
            AbstractQuest MONOCLE = CHAPTER.addQuest("spy_monocle", -2, -1.5)
                .withTitle("Spy Monocle")
                    .withDependencies(ENCH_APPARATUS)
                    .withFtbShape(FtbShape.DIAMOND).optional();
                MONOCLE.ftbHideIncomingLines();
                MONOCLE.addItemTask("1", tech("spy_monocle"));
            AbstractQuest DISC = CHAPTER.addQuest("disc", -2.5, -2)
                .withTitle("Music Disc - Pocket Factory")
                    .withDependencies(ENCH_APPARATUS)
                    .withFtbShape(FtbShape.DIAMOND).optional();
                DISC.ftbHideIncomingLines();
                DISC.addItemTask("1", tech("pocket_factory"));
        }
        //AE2 addon
        if (Platform.INSTANCE.isModLoaded("arseng")) {
            // The ars_engine check is made inline, with no cached flag, and the task id is written
            // in full because no helper exists for that namespace.
            AbstractQuest ME_JAR = CHAPTER.addQuest("me_jar", -2.5, 3)
                .withTitle("ME Source Jar")
                .withSubtitle("An AE2 interface for source!")
                    .withDependencies(ENCH_APPARATUS)
                    .withFtbShape(FtbShape.DIAMOND).optional();
                ME_JAR.ftbHideIncomingLines();
                ME_JAR.addItemTask("1", "arseng:me_source_jar");
        }
        //Create addon
        if (Platform.INSTANCE.isModLoaded("ars_creo")) {
            // The ars_creo check is made inline as well. The wheel depends on STARBUNCLE, and its
            // task id is written in full.
            AbstractQuest STARBUNCLE_WHEEL = CHAPTER.addQuest("starbuncle_wheel", 7, -1)
                .withTitle("Starbuncle Wheel")
                    .withDescription("Generates a small amount of Create's rotational power.")
                    .withDependencies(STARBUNCLE)
                    .withFtbShape(FtbShape.DIAMOND).optional();
                STARBUNCLE_WHEEL.addItemTask("1", "ars_creo:starbuncle_wheel");
        }
    }
    
    /**
     * Joins the Ars Nouveau namespace to a short id, for example ars("source_gem") gives
     * "ars_nouveau:source_gem". The id is not checked, so a misspelled id shows up only where the
     * quest uses it.
     */
    public static String ars(String id) {
        return "ars_nouveau:" + id;
    }
    /**
     * Same joining for ars_elemental, for example elem("spell_horn") gives
     * "ars_elemental:spell_horn".
     */
    public static String elem(String id) {
        return "ars_elemental:" + id;
    }
    /**
     * Same joining for ars_additions, for example add("xp_jar") gives "ars_additions:xp_jar".
     * Structure ids for addStructureTask use it too.
     */
    public static String add(String id) {
        return "ars_additions:" + id;
    }
    /**
     * Same joining for ars_controle, for example cont("warping_spell_prism") gives
     * "ars_controle:warping_spell_prism".
     */
    public static String cont(String id) {
        return "ars_controle:" + id;
    }
    /**
     * Same joining for ars_technica, for example tech("source_motor") gives
     * "ars_technica:source_motor".
     */
    public static String tech(String id) {
        return "ars_technica:" + id;
    }
    
    /**
     * Asks Platform on each call, unlike the addon flags, which are cached once. The constructor
     * relies on this method to decide whether CHAPTER is created.
     */
    @Override
    public boolean isActive() {
        return Platform.INSTANCE.isModLoaded("ars_nouveau");
    }
}
