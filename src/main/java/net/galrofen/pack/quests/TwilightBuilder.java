/*
 * Builds the Twilight Forest chapter of a quest book, but only when the platform reports the
 * twilightforest mod as loaded. One shared instance is made during class initialization. Its
 * constructor checks isActive and, when that passes, adds the chapter to the exploration group of
 * QuestbookBuilder.INSTANCE and keeps it in CHAPTER. build then fills that chapter with quests,
 * gives each quest its tasks and links them by dependencies: a main boss chain runs from the entry
 * quest through Naga and Lich, splits into three boss paths, rejoins at Highlands and ends at the
 * Final Castle, with optional side quests hung off it. build reads CHAPTER, so it belongs after a
 * construction in which isActive was true.
 */
package net.galrofen.pack.quests;

import java.util.List;

import net.galrofen.api.abstr.AbstractChapter;
import net.galrofen.api.ftb.FtbShape;
import net.galrofen.pack.Platform;
import net.galrofen.api.quests.QuestBuilder;
import net.galrofen.api.quests.QuestbookBuilder;

/**
 * Supplies the QuestBuilder pair this class uses, isActive and build, where isActive decides
 * whether the constructor creates any chapter at all.
 */
public class TwilightBuilder implements QuestBuilder {
    /**
     * Created when the class is initialized, so the mod check and the chapter creation run as soon
     * as TwilightBuilder is first touched. The field is public and not final, so other code can
     * replace it.
     */
    public static TwilightBuilder INSTANCE = new TwilightBuilder();

    /**
     * When isActive is false the constructor returns before anything is added to the quest book,
     * and CHAPTER stays at its default of null.
     */
    public TwilightBuilder() {
        if (!this.isActive()) {
            return;
        }

        // The chained calls register a chapter with id "oq_twilight" in the exploration group,
        // then set its title and its icon, and the returned chapter is kept for build. This needs
        // QuestbookBuilder.INSTANCE and its exploration group to exist before this class is
        // initialized.
        CHAPTER = QuestbookBuilder.INSTANCE.CHAPTER_GROUP_EXPLORATION
                .addChapter("oq_twilight")
                .withTitle("Twilight Forest")
                .withIcon(twi("hollow_oak_sapling"));
    }

    /**
     * Prefixes an id with the mod's namespace and a colon, so twi("naga_trophy") gives
     * "twilightforest:naga_trophy". Every mod item, entity, structure and biome id in this class
     * goes through this method, while vanilla ids such as "minecraft:diamond" are written out in
     * full.
     */
    public static String twi(String id) {
        return "twilightforest:" + id;
    }

    /**
     * Quests are created in dependency order, because a quest can only be passed to
     * withDependencies once its variable exists. In the text-block descriptions a trailing
     * backslash joins a line to the next without a newline, and an empty line inside a block stays
     * as a paragraph break.
     */
    public void build() {
        // Generic dimension entry quest.
        var START = CHAPTER.addQuest("start", 0, 0)
                .withTitle("Welcome to the Twilight Forest!")
                .withDescription("""
                        To go to this magical dimension, make a one-block-deep pool of at least four blocks of water, \
                        surround it with flowers, and throw a Diamond in! This will summon a lighting bolt in the process of \
                        opening a portal, which is a quick and easy way to get lightning outside of thunderstorms by the way!

                        Did you know you can make these in really cursed shapes?

                        &oNota Bene:&o there is no ingame documentation for the mod, but there is an official wiki, located at &9http://www.mod-wiki.example/tfwiki&r.""")
                .withIcon("minecraft:poppy");
        // The entry quest has two tasks, the diamond item and reaching the twilight_forest
        // dimension. Task ids restart at "1" in each quest, so they are only distinct within one
        // quest.
        START.addItemTask("1", "minecraft:diamond");
        START.addDimensionTask("2", twi("twilight_forest"));

        // Side quests follow a fixed pattern here: every quest that ends in optional() is also
        // given the DIAMOND shape, while the boss-chain quests get neither call.
        var MAP = CHAPTER.addQuest("map", 1.5, 0)
                .withTitle("Magic Map")
                .withDescription("This will show you all the biomes and structures of the mod! Sadly, it requires you to kill a Raven :/")
                .withDependencies(START)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        MAP.addItemTask("1", twi("magic_map"));

        var HOLLOW_HILL = CHAPTER.addQuest("hollow_hill", -1.5, 0)
                .withTitle("Hollow Hills")
                .withDescription("These are dungeons outside of Twilight Forest's main progression that have absolute buttloads of ores on the ceiling! Also some loot :D")
                .withIcon(twi("steeleaf_block"))
                .withDependencies(START)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        // Each of the three hollow hill structure tasks is marked optional on its own, separately
        // from the quest itself being optional.
        HOLLOW_HILL.addStructureTask("1", twi("small_hollow_hill")).optional();
        HOLLOW_HILL.addStructureTask("2", twi("medium_hollow_hill")).optional();
        HOLLOW_HILL.addStructureTask("3", twi("large_hollow_hill")).optional();

        var CUTIES = CHAPTER.addQuest("cuties", -1, -0.5)
                .withTitle("Cuties!")
                .withDescription("""
                        There are some really cute mobs in the Twilight Forest! Why not pet them all? :D
                        You can even make some of these out of regular mobs with Transformation Powder, which can be found in Hollow Hill loot chests. \
                        The powder works both ways!""")
                .withIcon(twi("transformation_powder"))
                .withDependencies(START)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        // Eight pet tasks with ids "1" to "8" cover the listed mobs, and the transformation powder
        // item follows as task "9" so the numbering stays unique.
        CUTIES.addPetTask("1", twi("bighorn_sheep"));
        CUTIES.addPetTask("2", twi("boar"));
        CUTIES.addPetTask("3", twi("deer"));
        CUTIES.addPetTask("4", twi("dwarf_rabbit"));
        CUTIES.addPetTask("5", twi("raven"));
        CUTIES.addPetTask("6", twi("squirrel"));
        CUTIES.addPetTask("7", twi("tiny_bird"));
        CUTIES.addPetTask("8", twi("penguin"));
        CUTIES.addItemTask("9", twi("transformation_powder"));

        // The Quest Ram quest depends on START but, unlike the other side quests in this chapter,
        // gets neither optional() nor a DIAMOND shape.
        var QUEST_RAM = CHAPTER.addQuest("quest_ram", 0, -1)
                .withTitle("Quest Ram")
                .withDescription("""
                        The Quest Ram provides a fun side «challenge» outside of the main progression! He spawns in a \
                        rare Enchanted Forest biome (where you can also get some very pretty Rainbow Oak trees) and to \
                        complete his quest, you need to give him one of every color of wool!""")
                .withIcon(twi("quest_ram_trophy"))
                .withDependencies(START);
        QUEST_RAM.addStructureTask("1", twi("quest_grove"));
        QUEST_RAM.addItemTask("2", twi("quest_ram_trophy"));

        var CHARMS = CHAPTER.addQuest("charms", 1, -0.5)
                .withTitle("Charms")
                .withDescription("""
                        The Charm of Life is an alternative to the totem of undying, and the Charm of Keeping preserves \
                        parts of your inventory on death! Both are found in treasure chests and can be upgraded to higher \
                        tiers by crafting. Charm of Keeping I is also a rare drop from Maze Slimes.""")
                .withIcon(twi("charm_of_keeping_1"))
                .withDependencies(START)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        // A single task that takes a list of five charm ids, three keeping tiers and two life
        // tiers. The title is set on the returned task, not on the quest.
        CHARMS.addItemListTask("1", List.of(twi("charm_of_keeping_1"), twi("charm_of_keeping_2"), twi("charm_of_keeping_3"), twi("charm_of_life_1"), twi("charm_of_life_2")))
                .withTitle("Any Twilight Forest Charm");

        // First quest of the boss chain, and its only dependency is START. The later boss quests
        // each depend on the boss before them.
        var NAGA = CHAPTER.addQuest("naga", 0, 1)
                .withTitle("Naga")
                .withDescription("""
                        The Naga is the first of the bosses of the Twilight Forest. By default, the progression order \
                        of bosses is forced, so you have to defeat them in order to access the next areas - think of \
                        that what you will.
                        The Naga in particular resides in a maze made of, honestly, pretty cute Nagastone blocks. It cares \
                        not for the maze and will destroy the henges it's made of, though :/
                        Once defeated, it summons a loot chest where you can get her trophy! Holding one is required for \
                        the mod to register your progress. This is more or less the same for all bosses!""")
                .withIcon(twi("naga_trophy"))
                .withDependencies(START);
        NAGA.addStructureTask("1", twi("naga_courtyard"));
        NAGA.addItemTask("2", twi("naga_trophy"));

        // The Lich follows the Naga, and the three boss paths below all branch from it.
        var LICH = CHAPTER.addQuest("lich", 0, 2)
                .withTitle("The Lich")
                .withDescription("""
                        The Lich resides in a tall tower with a birch plank roof! It's a good place to get books and \
                        paintings, the place is teaming with them. There are also Death Tomes spawning, peculiar little \
                        mobs they are; if only you knew the Lich's name to write it in one... alas!
                        To defeat the Lich, you have to first break through his shields, which is done by redirecting \
                        ender pearl projectiles he shoots back at him. Be careful not to confuse him with his copies!
                        Once the Lich is defeated, you can go down three progression paths, defeating swamp, dark forest \
                        and snow bosses in any order. All three of these must be complete to go to the Highlands and the \
                        Final Castle!""")
                .withIcon(twi("lich_trophy"))
                .withDependencies(NAGA);
        // Boss quests here use the same two tasks: task "1" is the boss's structure and task "2"
        // is its trophy item.
        LICH.addStructureTask("1", twi("lich_tower"));
        LICH.addItemTask("2", twi("lich_trophy"));

        // The swamp path starts here. MAZE depends on LICH, as do KNIGHTS and ALPHA_YETI, which
        // start the other two paths.
        var MAZE = CHAPTER.addQuest("maze", -1, 3)
                .withTitle("The Minoshroom")
                .withDescription("""
                        The Minoshroom resides in an underground maze in the Twilight Swamp biome, on the bottommost of \
                        three layers! You can't just mine through sadly, the blocks are tough to mine plus there's bedrock \
                        in the way :/
                        There are chests throughout and even secret ones in the walls! In one of these you can find the \
                        Mazebreaker, which smashes the walls of the maze faster and takes less durability damage for it. \
                        Beware of TNT-trapped chests!
                        Once you defeat the Minoshroom, eat one of the Meef Stroganoff items in his loot chest - not only \
                        is it a wicked good food source, but eating one is also a requirement for proceeding to the Hydra!""")
                .withDependencies(LICH)
                .withIcon(twi("minoshroom_trophy"));
        MAZE.addStructureTask("1", twi("labyrinth"));
        MAZE.addItemTask("2", twi("minoshroom_trophy"));

        // The focus quest depends on LICH, not on MAZE, so it can open before the Minoshroom is
        // done.
        var MAZE_MAP_FOCUS = CHAPTER.addQuest("maze_map_focus", -2, 3.5)
                .withTitle("Maze Map Focus")
                .withDescription("This is a rare drop from the Minotaurs, which you will certainly encounter a lot of in the maze. It can also be found in maze loot chests!")
                .withDependencies(LICH)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        // Called on the focus quest, whose only dependency is LICH, as it is on E115, FIERY_INGOT
        // and YETI_FUR. Those quests each depend on a quest set apart from them in the numbers
        // passed to addQuest.
        MAZE_MAP_FOCUS.ftbHideIncomingLines();
        MAZE_MAP_FOCUS.addItemTask("1", twi("maze_map_focus"));

        // Both MAZE_MAP and UNCRAFTING depend on MAZE_MAP_FOCUS, so the focus quest has to be
        // created first.
        var MAZE_MAP = CHAPTER.addQuest("maze_map", -2.5, 4)
                .withTitle("Maze Map")
                .withDescription("You'll need a new one for each layer, but it's very helpful for navigating the Maze nonetheless!")
                .withDependencies(MAZE_MAP_FOCUS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        MAZE_MAP.addItemTask("1", twi("maze_map"));

        var UNCRAFTING = CHAPTER.addQuest("uncrafting", -2.5, 3)
                .withTitle("Uncrafting Table")
                .withDescription("You can now salvage loot into its base materials!")
                .withDependencies(MAZE_MAP_FOCUS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        UNCRAFTING.addItemTask("2", twi("uncrafting_table"));

        // Ends the swamp path. HYDRA is one of the three dependencies of HIGHLANDS and one of the
        // two of FIERY_INGOT.
        var HYDRA = CHAPTER.addQuest("hydra", -1, 4)
                .withTitle("Hydra")
                .withDescription("This boss spits fire at you, so fire resistance will be useful! She resides in the fiery centers of Swamps, and her lair also has a lot of ores.")
                .withDependencies(MAZE)
                .withIcon(twi("hydra_trophy"));
        HYDRA.addStructureTask("1", twi("hydra_lair"));
        HYDRA.addItemTask("2", twi("hydra_trophy"));

        // Starts the dark forest path from LICH. URGHAST depends on this quest.
        var KNIGHTS = CHAPTER.addQuest("knights", 1, 3)
                .withTitle("Knight Phantoms")
                .withDescription("""
                        The Knight Stronghold is located under the roof of the Dark Forest. To enter the strongold, you \
                        must place one of your boss trophies on a pedestal near the entrance; you can pick it back up after.
                        Some rather cute and unfortunately hostile goblins spawn here! Also the crabs!
                        The boss of the dungeon are the Knight Phsntoms, which spawn in a room surrounded by a wall of obsidian.""")
                .withDependencies(LICH)
                .withIcon(twi("knight_phantom_trophy"));
        KNIGHTS.addStructureTask("1", twi("knight_stronghold"));
        KNIGHTS.addItemTask("2", twi("knight_phantom_trophy"));

        // Ends the dark forest path. E115, FIERY_INGOT and HIGHLANDS all take this quest as a
        // dependency.
        var URGHAST = CHAPTER.addQuest("ur_ghast", 1, 4)
                .withTitle("Ur-Ghast")
                .withDescription("""
                        The Ur-Ghast spawns on top of a Dark Tower structure in the Dark Forest Center. This tower is full of \
                        little puzzles, devices and parkour courses and is honestly kinda fun to go through legit!

                        Here's a tip for fighting him: there are Ghast Trap blocks near the top of the tower, if you kill \
                        Ghastlings spawned near one to charge it, then activate it with redstone, it will attract and damage \
                        all ghasts in the area, including the Ur-Ghast, bringing him into melee range!""")
                .withDependencies(KNIGHTS)
                .withIcon(twi("ur_ghast_trophy"));
        URGHAST.addStructureTask("1", twi("dark_tower"));
        URGHAST.addItemTask("2", twi("ur_ghast_trophy"));

        // One of the quests here that sets a subtitle as well as a title. It depends only on
        // URGHAST.
        var E115 = CHAPTER.addQuest("e115", 2.5, 4)
                .withTitle("Experiment 115")
                .withSubtitle("Do I am cake?")
                .withDescription("""
                        Spawns in the chests of the Dark Tower and is a neat if funky food source. You can place it on the \
                        ground similar to a Cake, up to eight slices in a single block, and if you sprinkle Redstone on \
                        top of that full block, it becomes an infinite food source, regenerating eaten slices!""")
                .withDependencies(URGHAST)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        E115.ftbHideIncomingLines();
        E115.addItemTask("2", twi("experiment_115"));

        // Takes a two-element dependency list, HYDRA and URGHAST, rather than a single quest.
        var FIERY_INGOT = CHAPTER.addQuest("fiery", 2, 3.5)
                .withTitle("Fiery Ingots")
                .withDescription("Armor made out of this metal is better than Diamond and also sets attackers on fire, and the pickaxe has autosmelt!")
                .withDependencies(List.of(HYDRA, URGHAST))
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        FIERY_INGOT.ftbHideIncomingLines();
        FIERY_INGOT.addItemTask("1", twi("fiery_ingot"));
        // Called only after the dependency list has been set. HIGHLANDS takes a three-element list
        // without this call.
        FIERY_INGOT.setDepsEither();

        // Built with string concatenation instead of a text block, so the single line break in
        // this description comes from the explicit \n escape.
        var ALPHA_YETI = CHAPTER.addQuest("yeti", 0, 3)
                .withTitle("Alpha Yeti")
                .withDescription("In the snowy taigas of the Twilight Forests you find a ziggurat-shaped hill of snow. This is the " +
                        "lair of the Alpha Yeti!\nThe yetis main mode of attack is grabbing you and throwing you into the air, they don't " +
                        "do direct damage which is just so adorably cute~")
                .withDependencies(LICH)
                .withIcon(twi("alpha_yeti_trophy"));
        ALPHA_YETI.addStructureTask("1", twi("yeti_cave"));
        ALPHA_YETI.addItemTask("2", twi("alpha_yeti_trophy"));

        // Depends on ALPHA_YETI only, so it can open before SNOW_QUEEN.
        var YETI_FUR = CHAPTER.addQuest("yeti_fur", 2.5, 3)
                .withTitle("Alpha Yeti Fur")
                .withDescription("One of the drops of the Alpha Yeti is his fur, which can be crafted into Netherite-tier armor that also deals frost damage to attackers!")
                .withDependencies(ALPHA_YETI)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        YETI_FUR.ftbHideIncomingLines();
        YETI_FUR.addItemTask("1", twi("alpha_yeti_fur"));

        // Ends the snow path, and HIGHLANDS lists it among its dependencies.
        var SNOW_QUEEN = CHAPTER.addQuest("snow_queen", 0, 4)
                .withTitle("Snow Queen")
                .withDescription("She resides in an Aurora Palace on top of the Glacier, in the center of the snow forests; everbloom the blocks it's made of are so beautiful!")
                .withIcon(twi("snow_queen_trophy"))
                .withDependencies(ALPHA_YETI);
        SNOW_QUEEN.addStructureTask("1", twi("aurora_palace"));
        SNOW_QUEEN.addItemTask("2", twi("snow_queen_trophy"));

        // Takes the last boss of each of the three paths, SNOW_QUEEN, URGHAST and HYDRA, as its
        // dependencies. This is where the paths rejoin the main chain.
        var HIGHLANDS = CHAPTER.addQuest("highlands", 0, 5)
                .withTitle("Highlands")
                .withDescription("""
                        Once you're done with all the Twilight Forest bosses, you can proceed to the Highlands! This is \
                        close to where progression ends,but there are still a couple things you can do here!""")
                .withIcon(twi("uberous_soil"))
                .withDependencies(List.of(SNOW_QUEEN, URGHAST, HYDRA));
        // The only biome task in the chapter: it targets the highlands biome id rather than a
        // structure or an item.
        HIGHLANDS.addBiomeTask("1", twi("highlands"));

        // BEANS, PICKAXE and CINDER are three optional quests that all depend on HIGHLANDS.
        var BEANS = CHAPTER.addQuest("beans", -1, 6)
                .withTitle("Magic Beans")
                .withDescription("""
                        Under the Highlands you find the Troll Caves, full of monsters including the namesake Trolls. \
                        These rarely drop Magic Beans, or you can find them in obsidian-encased loot chests!
                        This item can be planted on the Uberous Soil on the surface of the Highlands, growing a giant \
                        bean stalk which you can use to ascend to the cloud above.""")
                .withDependencies(HIGHLANDS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        BEANS.addItemTask("1", twi("magic_beans"));

        var PICKAXE = CHAPTER.addQuest("pickaxe", 1, 6)
                .withTitle("Giant's Pickaxe")
                .withDescription("This drops from the Giant Miners that live on the clouds above the Highlands! It can break Giant Obsidian blocks in the Troll Caves below much faster than normal tools! There's also a Giant's Sword with 12 attack damage :D")
                .withDependencies(HIGHLANDS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        PICKAXE.addItemTask("1", twi("giant_pickaxe"));

        var CINDER = CHAPTER.addQuest("cinder", 0, 6)
                .withTitle("Lamp of Cinders")
                .withSubtitle("Red like roses...")
                .withDescription("This can be found in the big vault in the Troll Caves, inside of Giant Obsidian! It can burn away the Thorns that permeate the area surrounding the Final Castle.")
                .withDependencies(HIGHLANDS)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        CINDER.addItemTask("1", twi("lamp_of_cinders"));

        // Last quest of the main chain. It depends on HIGHLANDS alone and has one structure task.
        var FINAL_CASTLE = CHAPTER.addQuest("final_castle", 0, 7)
                .withTitle("Final Castle")
                .withDescription("There's nothing to do here for now (the mod isn't finished), but you can snatch some cool-looking blocks!")
                .withDependencies(HIGHLANDS)
                .withIcon(twi("pink_castle_door"));
        FINAL_CASTLE.addStructureTask("1", twi("final_castle"));

        // Created near the end of build but depends only on START, so its place in the code has no
        // effect on when it opens.
        var TREES = CHAPTER.addQuest("trees", -1, 0.5)
                .withTitle("Magic Trees")
                .withDescription("""
                        In the crowns of colossal Twilight Oak trees you can find spider spawners, but also rarely one of \
                        the four special sapling types (in loot chests). These trees don't drop more saplings when broken, \
                        so be careful!

                        These trees have a magic core - an immovable block with special effects, which can be toggled by \
                        clicking on it. Trees of Transformation spread a magical-looking biome around them, Trees of Time \
                        speed up ticking of block entities and crop growth, Miner's Trees bring ores to the surface, and \
                        Sorting Trees function as an item collection system!""")
                .withIcon(twi("time_sapling"))
                .withDependencies(START)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        // An any-of item task over the four sapling ids, again titled on the task itself.
        TREES.addItemListTask("1", List.of(twi("time_sapling"), twi("transformation_sapling"), twi("mining_sapling"), twi("sorting_sapling")))
                .withTitle("Any Magical Tree Sapling");

        // The variable is named RABBIT, but the quest id passed to addQuest is "pocket_watch".
        var RABBIT = CHAPTER.addQuest("pocket_watch", 1, 0.5)
                .withTitle("Rabbit's Pocket Watch")
                .withSubtitle("How high am I supposed to be?")
                .withDescription("Grants Speed I and Jump Boost I when in the hotbar, Haste I when in the offhand, and prevents Mining Fatigue! Found in Medium Hollow Hills.")
                .withDependencies(START)
                .withFtbShape(FtbShape.DIAMOND)
                .optional();
        RABBIT.addItemTask("1", twi("pocket_watch"));

    }

    /**
     * Asks the platform each time it is called, and the constructor calls it once while the class
     * is being initialized.
     */
    public boolean isActive() {
        return Platform.INSTANCE.isModLoaded("twilightforest");
    }

    /**
     * Set only by the constructor, and only when isActive was true. Otherwise it stays null, and
     * build reads it to add every quest.
     */
    public AbstractChapter CHAPTER;
}
