/*
 * Builds the Mekanism chapter of the quest book as a graph of quests. Each quest gets a string id,
 * a grid position, text, an icon or shape, and tasks that ask for items, tags, lists of items or a
 * checkmark. Its dependencies are quests created earlier in the same method. One instance is made
 * when the class loads, and its CHAPTER exists only if isActive() reports Mekanism loaded at that
 * moment. build() then fills that chapter and needs it to be non-null. Inside build, Platform mod
 * checks change text and tasks for mekanismgenerators, add a cover quest for mekanismcovers, and
 * add a generators-to-endgame section with a nested mekmm section.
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
 * Implements QuestBuilder through build() and isActive(). The chapter handle is an instance field,
 * so it belongs to whichever object was constructed, normally the static INSTANCE below.
 */
public class MekanismBuilder implements QuestBuilder {
	/**
	 * This is an instance field, so addChapter runs when INSTANCE is constructed during class
	 * initialization, and only when isActive() holds, so no empty chapter is added without Mekanism.
	 * QuestbookBuilder.INSTANCE.CHAPTER_GROUP_TECH must already be set up when this class is first
	 * loaded.
	 */
	public AbstractChapter CHAPTER = !isActive() ? null : QuestbookBuilder.INSTANCE.CHAPTER_GROUP_TECH.addChapter("oq_mekanism")
		.withTitle("Mekanism")
		.withIcon("mekanism:steel_casing");

	/**
	 * Building this object evaluates the CHAPTER initializer, so constructing a second instance
	 * while Mekanism is loaded would call addChapter with the same "oq_mekanism" id again.
	 */
	public static MekanismBuilder INSTANCE = new MekanismBuilder();

	/**
	 * Package-private, so only classes in net.galrofen.pack.quests can construct it. Field
	 * initializers, including CHAPTER, run before this empty body.
	 */
	MekanismBuilder() {}

	/**
	 * Precondition: CHAPTER must be non-null, which holds only when isActive() was true during
	 * construction. Otherwise the first CHAPTER.addQuest call throws NullPointerException. Quests
	 * are plain locals, so Java itself forces each dependency to be created above any quest that
	 * names it.
	 */
	@Override
	public void build() {
		// ####################################
		// ###       START OF THE TREE      ###
		// ####################################

		AbstractQuest START = CHAPTER.addQuest("start", 0, 0)
			.withTitle("Welcome to Mekanism!")
			.withDescription("The first material you need to get for this mod is Osmium, which comes from an ore found underground.")
			.withIcon("mekanism:ingot_osmium");

		// The task takes a common tag rather than one item id, so any item in the osmium-ingot tag
		// counts. START is the one quest here with no dependencies, and every other quest reaches
		// it through its dependency chain.
		START.addItemTagTask("1", Utils.commonTag("ingots/osmium"))
			.withTitle("Osmium Ingot");

		// The tier quests INFUSER, BASIC, ADVANCED, ELITE and ULTIMATE sit on row y = 0 at x = 1,
		// 2, 6, 9 and 10. Each depends on the one before it, forming the spine the branches hang
		// off.
		AbstractQuest INFUSER = CHAPTER.addQuest("infuser", 1, 0)
			.withTitle("Metallurgic Infuser")
			.withDependencies(START)
			.withDescription("This machine can make you steel and other foundational alloys.");

		// A plain item id with no Utils.count wrapper, the form used for most single-item tasks in
		// this file.
		INFUSER.addItemTask("1", "mekanism:metallurgic_infuser");

		// Right top branch

		AbstractQuest BASIC = CHAPTER.addQuest("basic", 2, 0)
			.withTitle("Basic Tier")
			.withDependencies(INFUSER)
			.withDescription("The most simple Mekanism machines require steel and basic control circuits to make. These are respectively a double coal infusion of iron and a redstone infusion of osmium.")
			.withIcon("mekanism:basic_control_circuit");

		// Task ids count up from "1" within each quest. Steel uses a common tag like START's
		// osmium, while the circuit is a mekanism item id. Nearly every later quest depends on
		// BASIC, directly or through ADVANCED.
		BASIC.addItemTagTask("1", Utils.commonTag("ingots/steel"))
			.withTitle("Steel Ingot");
		BASIC.addItemTask("2", "mekanism:basic_control_circuit");

		// Right middle line

		AbstractQuest ENRICHMENT_CHAMBER = CHAPTER.addQuest("enrichment_chamber", 3, 1)
			.withTitle("Enrichment Chamber")
			.withDependencies(BASIC)
			.withDescription("The Enrichment Chamber allows you to enrich infusion catalysts, multiplying their infusion capabilities by 8. Conserve your resources!\n\nIt can also increase output of ores: 3 raw ore become 4 dust.");

		// ORE_DOUBLING later names ENRICHMENT_CHAMBER as a dependency, and the same machine id is
		// asked for again as task "4" of FISSILE_FUEL.
		ENRICHMENT_CHAMBER.addItemTask("1", "mekanism:enrichment_chamber");

		// Its one dependant in this file, ORE_DOUBLING, sits at (7, -1), across the spine from
		// this quest at (3, 1). ftbHideOutgoingLines is also applied to CRUSHER, ROTOCON,
		// PRESSURIZED, INFUSER_CHEM and, with mekanismgenerators, LASER.
		ENRICHMENT_CHAMBER.ftbHideOutgoingLines();

		// Placed at (2, 1), directly beside BASIC at (2, 0), which is its only dependency.
		AbstractQuest TIER_INSTALLER = CHAPTER.addQuest("tier_installer", 2, 1)
			.withTitle("Tier Installers")
			.withDependencies(BASIC)
			.withIcon("mekanism:basic_tier_installer")
			.withDescription("These upgrade most simple Mekanism machines, making them run three processes at a time." +
				" There are Advanced, Elite, and Ultimate versions for even more parallelization.");

		// All four installer tiers go into one list task, and the title presents them as
		// alternatives. withTitle here applies to the task returned by addItemListTask, not to the
		// quest.
		TIER_INSTALLER.addItemListTask("1", List.of(
			"mekanism:basic_tier_installer",
			"mekanism:advanced_tier_installer",
			"mekanism:elite_tier_installer",
			"mekanism:ultimate_tier_installer"
		)).withTitle("Any Tier Installer");

		// CRUSHER depends on BASIC. When mekanismgenerators is loaded, BIO and GASBURN also name
		// it as a dependency. Its description mentions the Enrichment Chamber, but that quest is
		// not a dependency of this one.
		AbstractQuest CRUSHER = CHAPTER.addQuest("crusher", 1, 1)
			.withTitle("Crusher")
			.withDependencies(BASIC)
			.withDescription("Crushes ingots to dust and makes biofuel. Can also process ancient debris into &othree&r netherite scrap together with the Enrichment Chamber!");

		CRUSHER.addItemTask("1", "mekanism:crusher");

		// The hidden outgoing lines only have targets when the generators block adds BIO at (5,
		// -3) and GASBURN at (4, -3), both depending on this quest at (1, 1).
		CRUSHER.ftbHideOutgoingLines();

		// Right bottom branch

		AbstractQuest CABLE = CHAPTER.addQuest("cable", 3.5, 2)
			.withTitle("Energy Transfer and Storage")
			.withDependencies(BASIC)
			.withIcon("mekanism:basic_energy_cube")
			.withDescription("Universal Cables transport energy, and Energy Cubes are batteries!");

		// Cables and energy cubes each form one list task, giving this quest two tasks of four
		// tiers apiece. PIPE, TUBE and TRANSPORTER repeat the same two-list pattern.
		CABLE.addItemListTask("1", List.of(
			"mekanism:basic_universal_cable",
			"mekanism:advanced_universal_cable",
			"mekanism:elite_universal_cable",
			"mekanism:ultimate_universal_cable"
		)).withTitle("Any Universal Cable");

		CABLE.addItemListTask("2", List.of(
			"mekanism:basic_energy_cube",
			"mekanism:advanced_energy_cube",
			"mekanism:elite_energy_cube",
			"mekanism:ultimate_energy_cube"
		)).withTitle("Any Energy Cube");

		// The four transfer-and-storage quests share row y = 2 at x = 0.5, 1.5, 2.5 and 3.5, one
		// unit apart. addQuest takes fractional positions such as 1.5 here.
		AbstractQuest PIPE = CHAPTER.addQuest("pipe", 1.5, 2)
			.withTitle("Fluid Transfer and Storage")
			.withDependencies(BASIC)
			.withIcon("mekanism:basic_fluid_tank")
			.withDescription("Fun fact: Mekanism Fluid Tanks also work as large buckets! Shift+scroll wheel to turn bucket mode on and off.\n\nThey can also fill and empty buckets and other fluid containers.");

		PIPE.addItemListTask("1", List.of(
			"mekanism:basic_mechanical_pipe",
			"mekanism:advanced_mechanical_pipe",
			"mekanism:elite_mechanical_pipe",
			"mekanism:ultimate_mechanical_pipe"
		)).withTitle("Any Mechanical Pipe");
		PIPE.addItemListTask("2", List.of(
			"mekanism:basic_fluid_tank",
			"mekanism:advanced_fluid_tank",
			"mekanism:elite_fluid_tank",
			"mekanism:ultimate_fluid_tank"
		)).withTitle("Any Fluid Tank");

		AbstractQuest TUBE = CHAPTER.addQuest("tube", 2.5, 2)
			.withTitle("Chemical Transfer and Storage")
			.withDependencies(BASIC)
			.withIcon("mekanism:basic_chemical_tank")
			.withDescription("Mekanism adds a new state of matter, Chemicals - basically gases! They need their own tubes for transportation :3");

		TUBE.addItemListTask("1", List.of(
			"mekanism:basic_pressurized_tube",
			"mekanism:advanced_pressurized_tube",
			"mekanism:elite_pressurized_tube",
			"mekanism:ultimate_pressurized_tube"
		)).withTitle("Any Pressurized Tube");
		TUBE.addItemListTask("2", List.of(
			"mekanism:basic_chemical_tank",
			"mekanism:advanced_chemical_tank",
			"mekanism:elite_chemical_tank",
			"mekanism:ultimate_chemical_tank"
		)).withTitle("Any Chemical Tank");

		// TRANSPORTER is the only transfer quest with a dependant, SORTER, placed at (0.5, 3), one
		// row further along y.
		AbstractQuest TRANSPORTER = CHAPTER.addQuest("transporter", .5, 2)
			.withTitle("Item Transfer and Storage")
			.withDependencies(BASIC)
			.withIcon("mekanism:basic_bin")
			.withDescription("Little known fact: Mekanism adds drawers for storing large amounts of single items, called bins!\n\nThe item pipes (logistical transporters) are not very good on the lag side, though :(");

		TRANSPORTER.addItemListTask("1", List.of(
			"mekanism:basic_logistical_transporter",
			"mekanism:advanced_logistical_transporter",
			"mekanism:elite_logistical_transporter",
			"mekanism:ultimate_logistical_transporter"
		)).withTitle("Any Logistical Transporter");
		TRANSPORTER.addItemListTask("2", List.of(
			"mekanism:basic_bin",
			"mekanism:advanced_bin",
			"mekanism:elite_bin",
			"mekanism:ultimate_bin"
		)).withTitle("Any Bin");

		// Right upper branch

		AbstractQuest ENERGIZED_SMELTER = CHAPTER.addQuest("energized_smelter", 2, -1)
			.withTitle("Energized Smelter")
			.withDependencies(BASIC)
			.withSubtitle("Mekanism's electric furnace")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		// ENERGIZED_SMELTER carries a subtitle instead of a description, as CONFIGURATOR and
		// CRYSTALLIZER do.
		ENERGIZED_SMELTER.addItemTask("1", "mekanism:energized_smelter");

		// Side quests on the negative-y side of the spine are mostly optional. In this file every
		// quest made optional also gets FtbShape.DIAMOND. The GEAR shape is used only on DIMSTAB
		// and GRAVITMOD, which are not optional.
		AbstractQuest FORMULAIC = CHAPTER.addQuest("formulaic", 1, -1)
			.withTitle("Formulaic Assemblicator")
			.withDependencies(BASIC)
			.withDescription("Mekanism's electric crafter. Needs a Crafting Formula to run in perpetuity.")
			.withIcon("mekanism:formulaic_assemblicator")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		// Machine and formula are two separate item tasks, not one list task.
		FORMULAIC.addItemTask("1", "mekanism:formulaic_assemblicator");
		FORMULAIC.addItemTask("2", "mekanism:crafting_formula");

		AbstractQuest NUTRITIONAL = CHAPTER.addQuest("nutritional", 1.5, -1.5)
			.withTitle("Nutritional Liquifier")
			.withDependencies(BASIC)
			.withDescription("The Nutritional Liquifier creates Nutritional Paste out of food. You can then consume it from the Canteen.")
			.withIcon("mekanism:nutritional_liquifier")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		NUTRITIONAL.addItemTask("1", "mekanism:nutritional_liquifier");
		NUTRITIONAL.addItemTask("2", "mekanism:canteen");

		// The list task here has two entries, chest and barrel, instead of four tiers.
		AbstractQuest PERSONAL_STORAGE = CHAPTER.addQuest("personal_storage", 3, -1)
			.withTitle("Personal Storage")
			.withDependencies(BASIC)
			.withIcon("mekanism:personal_chest")
			.withDescription("These are double-chest-sized shulkerboxes that you can also open in your inventory. OP!")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		PERSONAL_STORAGE.addItemListTask("1", List.of(
			"mekanism:personal_chest",
			"mekanism:personal_barrel"
		)).withTitle("Personal Chest or Barrel");

		AbstractQuest OREDICT = CHAPTER.addQuest("oredict", 2.5, -1.5)
			.withTitle("Oredictionificator")
			.withDependencies(BASIC)
			.withDescription("Converts between different mods' versions of the same resources. Is not related to orchiectomy :3")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		OREDICT.addItemTask("1", "mekanism:oredictionificator");

		AbstractQuest DYNAMIC_TANK = CHAPTER.addQuest("dynamic_tank", 2, -2)
			.withTitle("Dynamic Tank")
			.withDependencies(BASIC)
			.withIcon("mekanism:dynamic_valve")
			.withDescription("Multiblock boxes for storing huge amounts of fluids and chemicals." +
				" The quest asks for a minimal 3x3x3 one, which already stores nine thousand buckets of fluids" +
				" or &o432 thousand buckets&r of chemicals." +
				" The Dynamic Tank blocks are the frame, valves and glass go on the faces.")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		// Counts add to 20 + 2 + 4 = 26, the 27 blocks of the 3x3x3 tank named in the description
		// minus its one interior block. That is 8 corners plus 12 edge middles as frame, and 6
		// face centers shared by valves and glass.
		DYNAMIC_TANK.addItemTask("1", Utils.count("mekanism:dynamic_tank", 20));
		DYNAMIC_TANK.addItemTask("2", Utils.count("mekanism:dynamic_valve", 2));
		DYNAMIC_TANK.addItemTask("3", Utils.count("mekanism:structural_glass", 4));

		// On the BASIC branches, SORTER is the one quest that depends on another branch quest,
		// TRANSPORTER, rather than on BASIC itself.
		AbstractQuest SORTER = CHAPTER.addQuest("sorter", .5, 3)
			.withTitle("Logistical Sorter")
			.withDependencies(TRANSPORTER)
			.withDescription("A way to filter what to push into Losistical Transporters. Can someone please help me figure out how it works?")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		SORTER.addItemTask("1", "mekanism:logistical_sorter");

		// CONFIGURATOR is required and keeps the default shape. The INDUCTION_MATRIX, FISSION and
		// SPS descriptions refer to it for switching port modes.
		AbstractQuest CONFIGURATOR = CHAPTER.addQuest("configurator", 2, 3)
			.withTitle("Configurator")
			.withDependencies(BASIC)
			.withSubtitle("Mekanism's wrench");

		CONFIGURATOR.addItemTask("1", "mekanism:configurator");

		AbstractQuest ALARM = CHAPTER.addQuest("alarm", 3.5, -.5)
			.withTitle("Industrial Alarm")
			.withDependencies(BASIC)
			.withDescription("&o&6ATTENTION! EMERGENCY SITUATION! LEAVE THE BUILDING IMMEDIATELY USING EMERGENCY EXITS!&r")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		ALARM.addItemTask("1", "mekanism:industrial_alarm");

		// Middle branch

		AbstractQuest ADVANCED = CHAPTER.addQuest("advanced", 6, 0)
			.withTitle("Advanced Tier")
			.withDependencies(BASIC)
			.withIcon("mekanism:advanced_control_circuit")
			.withDescription("More advanced Mekanism machines require Infused Alloy, which is an infusion of redstone on copper.");

		// ADVANCED depends only on BASIC. Most quests created from here until ELITE depend on it.
		ADVANCED.addItemTask("1", "mekanism:alloy_infused");
		ADVANCED.addItemTask("2", "mekanism:advanced_control_circuit");

		// Right-middle branch

		AbstractQuest UPGRADES = CHAPTER.addQuest("upgrades", 6, 1)
			.withTitle("Upgrades")
			.withDependencies(ADVANCED)
			.withIcon("mekanism:upgrade_speed")
			.withDescription("Speed Upgrades increase the rate of production, Energy Upgrades increase energy efficiency," +
				" and Chemical Upgrades decrease consumption of chemicals for machines that use chemicals" +
				" (such as the Purification Chamber). Do not overlook Chemical Upgrades!");

		// Eight of each upgrade, 24 items across three tasks. Utils.count attaches the quantity to
		// the item id string.
		UPGRADES.addItemTask("1", Utils.count("mekanism:upgrade_speed", 8));
		UPGRADES.addItemTask("2", Utils.count("mekanism:upgrade_energy", 8));
		UPGRADES.addItemTask("3", Utils.count("mekanism:upgrade_chemical", 8));

		// PRECISION at (5, 1) is a dependency of CARDBOARD, PAINT and, when mekanismcovers is
		// loaded, COVER.
		AbstractQuest PRECISION = CHAPTER.addQuest("precision", 5, 1)
			.withTitle("Precision Sawmill")
			.withDependencies(ADVANCED)
			.withIcon("mekanism:precision_sawmill")
			.withDescription("Not only can the Precision Sawmill give you more planks on your logs," +
				" it also produces Sawdust, which has a couple neat uses.");

		PRECISION.addItemTask("1", "mekanism:precision_sawmill");
		PRECISION.addItemTask("2", "mekanism:sawdust");

		AbstractQuest CARDBOARD = CHAPTER.addQuest("cardboard", 5, 2)
			.withTitle("Cardboard Box")
			.withDependencies(PRECISION)
			.withDescription("These can be used to move blocks without breaking them! They even work on normally immovable blocks," +
				" like Spawners. Not on unbreakable blocks, though.");

		CARDBOARD.addItemTask("1", "mekanism:cardboard_box");

		// The description is assembled at build time. With mekanismgenerators the solar-generator
		// clause is appended; without it, a lone "." closes the sentence, so both branches end the
		// text properly.
		AbstractQuest THERMOPLANT = CHAPTER.addQuest("thermoplant", 7, 1)
			.withTitle("Thermal Evaporation Plant")
			.withDependencies(ADVANCED)
			.withIcon("mekanism:thermal_evaporation_controller")
			.withDescription("This multiblock creates Brine out of Water and Liquid Lithium out of Brine, which in turn " +
				"give us access to Salt and Lithium Dust. Don't ask how it chemically works :)\n\n" +
				"The multiblock is a 4x4 square tower with height between 3 and 18 and no top face nor corners on" +
				" the top layers. Valves and Controller go on the sides. It needs heat to run: you can connect a" +
				" Resistive Heater to one of the valves" + (
				Platform.INSTANCE.isModLoaded("mekanismgenerators") ?
					" and/or place Advanced Solar generators in the top corners to harness the heat of the Sun."
					: "."
			));

		// Fixed parts add to 1 controller + 3 valves + 32 blocks = 36 pieces, before the heat
		// source asked for in task "4".
		THERMOPLANT.addItemTask("1", "mekanism:thermal_evaporation_controller");
		THERMOPLANT.addItemTask("2", Utils.count("mekanism:thermal_evaporation_valve", 3));
		THERMOPLANT.addItemTask("3", Utils.count("mekanism:thermal_evaporation_block", 32));

		// Task "4" keeps the same id in both branches. It is a single resistive heater when
		// mekanismgenerators is absent, or a list of the heater and the advanced solar generator
		// when present, matching the description chosen above.
		if (!Platform.INSTANCE.isModLoaded("mekanismgenerators"))
			THERMOPLANT.addItemTask("4", "mekanism:resistive_heater");
		else THERMOPLANT.addItemListTask("4", List.of("mekanism:resistive_heater", "mekanismgenerators:advanced_solar_generator"));

		AbstractQuest ELECTRIC_PUMP = CHAPTER.addQuest("electric_pump", 6.5, -1.5)
			.withTitle("Electric Pump")
			.withDependencies(ADVANCED)
			.withDescription("Automatically collects Water.")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		ELECTRIC_PUMP.addItemTask("1", "mekanism:electric_pump");

		AbstractQuest SEISMIC = CHAPTER.addQuest("seismic", 7.5, -.5)
			.withTitle("Seismic Vibrator")
			.withDependencies(ADVANCED)
			.withDescription("Prospects blocks underground by vertical layer. Can be used to detect caves.")
			.withIcon("mekanism:seismic_vibrator")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		SEISMIC.addItemTask("1", "mekanism:seismic_vibrator");
		SEISMIC.addItemTask("2", "mekanism:seismic_reader");

		AbstractQuest ROTOCON = CHAPTER.addQuest("rotocon", 5.5, -1.5)
			.withTitle("Rotary Condensentrator")
			.withDependencies(ADVANCED)
			.withDescription("Converts Chemicals into their fluid versions and vice versa.")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		ROTOCON.addItemTask("1", "mekanism:rotary_condensentrator");
		ROTOCON.ftbHideOutgoingLines();

		// PRESSURIZED is optional, yet GASBURN and HDPE, both created in the generators block,
		// depend on it.
		AbstractQuest PRESSURIZED = CHAPTER.addQuest("pressurized", 5, -1)
			.withTitle("Pressurized Reaction Chamber (PRC)")
			.withDependencies(ADVANCED)
			.withDescription("Creates Sulfur from Coal, Ethene and Substrate from Biofuel, and HDPE Pellets from Substrate.")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		PRESSURIZED.addItemTask("1", "mekanism:pressurized_reaction_chamber");
		// Its dependants GASBURN at (4, -3) and HDPE at (13, 1) lie far from this quest at (5,
		// -1).
		PRESSURIZED.ftbHideOutgoingLines();

		// withDependencies takes a List when a quest needs more than one prerequisite. Here those
		// are ADVANCED and PRECISION.
		AbstractQuest PAINT = CHAPTER.addQuest("paint", 4.5, -.5)
			.withTitle("Painting Machine")
			.withDependencies(List.of(ADVANCED, PRECISION))
			.withDescription("Recolor everything that can be recolored!")
			.withIcon("mekanism:painting_machine")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		PAINT.addItemTask("1", "mekanism:pigment_extractor");
		PAINT.addItemTask("2", "mekanism:painting_machine");

		// JETPACK names this quest as its only dependency and sits one unit away at (6, -3).
		AbstractQuest ELECTROLYTIC_SEPARATOR = CHAPTER.addQuest("electrolytic_separator", 6, -2)
			.withTitle("Electrolytic Separator")
			.withDependencies(ADVANCED)
			.withDescription("Separates Water into Oxygen and Hydrogen.")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		ELECTROLYTIC_SEPARATOR.addItemTask("1", "mekanism:electrolytic_separator");

		// Required rather than optional. REFINED_OBS later lists it beside ULTIMATE as a
		// dependency.
		AbstractQuest OSMIUM_COMPRESSOR = CHAPTER.addQuest("osmium_compressor", 7, -2.5)
			.withTitle("Osmium Compressor")
			.withDependencies(ADVANCED)
			.withDescription("We'll need this machine later down the line to create Refined Obsidian Ingots.");

		OSMIUM_COMPRESSOR.addItemTask("1", "mekanism:osmium_compressor");

		// The quest id is "chemical", not the local name. ORE_QUADRUPLING refers to this quest
		// through the local variable INFUSER_CHEM.
		AbstractQuest INFUSER_CHEM = CHAPTER.addQuest("chemical", 6, -1)
			.withTitle("Chemical Infuser")
			.withDependencies(ADVANCED)
			.withDescription("Sulfuric Acid and Hydrogen Chloride are made here.")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		// Called before the task is added. ORE_QUADRUPLING at (9.5, -2.5) is this quest's only
		// dependant in the file.
		INFUSER_CHEM.ftbHideOutgoingLines();

		INFUSER_CHEM.addItemTask("1", "mekanism:chemical_infuser");

		// Joins two branches: ADVANCED on the spine and ENRICHMENT_CHAMBER from the BASIC side.
		// The Electrolytic Separator named in its text is not a dependency.
		AbstractQuest ORE_DOUBLING = CHAPTER.addQuest("ore_2x", 7, -1)
			.withTitle("Ore Doubling")
			.withDependencies(List.of(ADVANCED, ENRICHMENT_CHAMBER))
			.withIcon("mekanism:purification_chamber")
			.withDescription("You can now upgrade from 3:4 ore processing to straight up doubling with the Purification Chamber!" +
				" It needs Oxygen to run, which can be made in the Electrolytic Separator.")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		ORE_DOUBLING.addItemTask("1", "mekanism:purification_chamber");

		AbstractQuest JETPACK = CHAPTER.addQuest("jetpack", 6, -3)
			.withTitle("Jetpack")
			.withDependencies(ELECTROLYTIC_SEPARATOR)
			.withIcon("mekanism:jetpack")
			.withDescription("The Jetpack allows you to fly at the cost of Hydrogen! There is also an " +
				"Armored version providing more defense!\n\nThe Free Runners pair greatly with the Jetpack, " +
				"negating all fall damage at the cost of energy.")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		// Jetpack and free runners are separate tasks, one for each item the description names.
		JETPACK.addItemTask("1", "mekanism:jetpack");
		JETPACK.addItemTask("2", "mekanism:free_runners");

		// Right top branch

		AbstractQuest ELITE = CHAPTER.addQuest("elite", 9, 0)
			.withTitle("Elite Tier")
			.withDependencies(ADVANCED)
			.withIcon("mekanism:elite_control_circuit")
			.withDescription("Diamond infusions are needed for Elite-tier machines.");

		// ELITE mirrors ADVANCED's pair of an alloy task and a control-circuit task.
		ELITE.addItemTask("1", "mekanism:alloy_reinforced");
		ELITE.addItemTask("2", "mekanism:elite_control_circuit");

		// Right-right middle branch

		AbstractQuest ORE_TRIPLING = CHAPTER.addQuest("ore_3x", 9, -1)
			.withTitle("Ore Tripling")
			.withDependencies(List.of(ELITE, ORE_DOUBLING, THERMOPLANT))
			.withDescription("Not quite tripling: three ore become eight dust." +
				"\n\nAdd a Chemical Injection Chamber on the front of your ore doubling setup." +
				" It needs Salt or Hydrogen Chloride to run, both of which are made from Brine.")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		// ORE_TRIPLING lists three prerequisites from different areas: ELITE, ORE_DOUBLING and
		// THERMOPLANT, the last tied by its text to Salt and Brine.
		ORE_TRIPLING.addItemTask("1", "mekanism:chemical_injection_chamber");

		// Right middle branch

		AbstractQuest COMBINER = CHAPTER.addQuest("combiner", 8.5, 1)
			.withTitle("Combiner")
			.withDependencies(ELITE)
			.withDescription("This is not very useful, but it can wax copper and make glow ink sacs.")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		COMBINER.addItemTask("1", "mekanism:combiner");

		// Right bottom branch

		AbstractQuest LASER = CHAPTER.addQuest("laser", 9.5, 1)
			.withTitle("Frickin' Laser Beams!")
			.withDependencies(ELITE)
			.withIcon("mekanism:laser")
			.withDescription("These consume power to break blocks. Any blocks. At a distance. Or kill mobs (that includes YOU).\n\n" +
				"Laser Amplifiers can redirect laser beams, as well as unite the power of several Lasers" +
				" (as they have a rather modest power consumption limit)." +
				" Their internal UI can be configured to accumulate power up to a certain amount, then shoot it all out in one burst." + (
				Platform.INSTANCE.isModLoaded("mekanismgenerators") ? " That's exactly what you need for your Fusion Reactor!" : ""
			) + "\n\n" +
				"Laser Tractor Beams are upgraded Laser Amplifiers that collect all the blocks they break." +
				" That's one way of automatic quarrying!")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		// The Fusion Reactor sentence in the description uses the same mekanismgenerators check
		// that later creates FUSION with this quest as a dependency.
		LASER.addItemTask("1", "mekanism:laser");
		LASER.addItemTask("2", "mekanism:laser_amplifier");
		LASER.addItemTask("3", "mekanism:laser_tractor_beam");

		// Middle-bottom branch

		AbstractQuest ULTIMATE = CHAPTER.addQuest("ultimate", 10, 0)
			.withTitle("Ultimate Tier")
			.withDependencies(ELITE)
			.withIcon("mekanism:ultimate_control_circuit")
			.withDescription("For the Ultimate tier you need a new material, Refined Obsidian, " +
				"which is a diamond infusion of obsidian dust.");

		// ULTIMATE asks for refined obsidian dust. REFINED_OBS asks for the ingot and also needs
		// OSMIUM_COMPRESSOR.
		ULTIMATE.addItemTask("1", "mekanism:dust_refined_obsidian");
		ULTIMATE.addItemTask("2", "mekanism:alloy_atomic");
		ULTIMATE.addItemTask("3", "mekanism:ultimate_control_circuit");

		// Middle-right bottom branch

		AbstractQuest REFINED_OBS = CHAPTER.addQuest("refined_obs", 11, -.5)
			.withTitle("Refined Obsidian")
			.withDependencies(List.of(ULTIMATE, OSMIUM_COMPRESSOR))
			.withDescription("Many of the Ultimate machines require refined obsidian in ingot form.");

		REFINED_OBS.addItemTask("1", "mekanism:ingot_refined_obsidian");

		// TELEPORTATION_CORE at (11, 0.5) and REFINED_OBS at (11, -0.5) straddle the spine. QEP,
		// TELEPORTER and DIGITAL_MINER each list both as dependencies.
		AbstractQuest TELEPORTATION_CORE = CHAPTER.addQuest("teleportation_core", 11, .5)
			.withTitle("Teleportation Core")
			.withDependencies(ULTIMATE)
			.withDescription("Enables some funky quantum stuff :D");

		TELEPORTATION_CORE.addItemTask("1", "mekanism:teleportation_core");

		AbstractQuest QEP = CHAPTER.addQuest("qep", 12, -.5)
			.withTitle("Quantum Entangloporter")
			.withDependencies(List.of(REFINED_OBS, TELEPORTATION_CORE))
			.withDescription("Ender storage for anything from chemicals to fluids to energy:" +
				" any two entangloporters on the same frequency have access to the same set of buffers.")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		QEP.addItemTask("1", "mekanism:quantum_entangloporter");

		// Middle top branch

		AbstractQuest TELEPORTER = CHAPTER.addQuest("teleporter", 12.5, 0)
			.withTitle("Teleporter")
			.withDependencies(List.of(REFINED_OBS, TELEPORTATION_CORE))
			.withDescription("Custom portals! Build a frame with 2x1 interior space" +
				" (teleporter block goes on the bottom, also you need to power it)," +
				" create a new frequency in it, then do the same on the other side and set it to the same frequency." +
				"\n\nNote: you don't need the frame or power on the receiving side if you're fine" +
				" with a one-way portal, but you do need it chunkloaded.")
			.withIcon("mekanism:teleporter")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		TELEPORTER.addItemTask("1", "mekanism:teleporter");
		// Nine frames plus the teleporter make 10 blocks. That is a 4-by-3 ring around the
		// description's 2x1 interior: 12 - 2 = 10, with the teleporter block taking one bottom
		// place.
		TELEPORTER.addItemTask("2", Utils.count("mekanism:teleporter_frame", 9));

		AbstractQuest PORTABLE_TELEPORTER = CHAPTER.addQuest("portable_teleporter", 13.5, 0)
			.withTitle("Portable Teleporter")
			.withDependencies(TELEPORTER)
			.withDescription("Go to any of your teleporters from anywhere!")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		PORTABLE_TELEPORTER.addItemTask("1", "mekanism:portable_teleporter");

		// Middle bottom branch

		AbstractQuest DIGITAL_MINER = CHAPTER.addQuest("digital_miner", 12, .5)
			.withTitle("Digital Miner")
			.withDependencies(List.of(REFINED_OBS, TELEPORTATION_CORE))
			.withDescription("This machine can mine blocks from the world remotely in a 32-block cylindrical radius." +
				" It supports item stacks and tag filter, and can even Silk Touch!" +
				"\n\n" +
				"Example: the item tag for lead ore is " + Utils.commonTag("ores/lead")
			)
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		// The description concatenates whatever Utils.commonTag returns for "ores/lead", the same
		// helper that builds START's tag task.
		DIGITAL_MINER.addItemTask("1", "mekanism:digital_miner");

		// QIO depends only on TELEPORTATION_CORE, unlike QEP, TELEPORTER and DIGITAL_MINER, which
		// also need REFINED_OBS.
		AbstractQuest QIO = CHAPTER.addQuest("qio", 11, 1.5)
			.withTitle("QIO")
			.withDependencies(TELEPORTATION_CORE)
			.withIcon("mekanism:qio_drive_array")
			.withDescription("QIO is Mekanism's digital item storage system! As with other Mekanism's quantum doohickeys," +
				" it operates on a frequency system: create a new frequency value and set all devices to the " +
				"same frequency to link them. It does not require power whatsoever!")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		QIO.addItemTask("1", "mekanism:qio_drive_array");
		QIO.addItemTask("2", "mekanism:qio_drive_base");
		QIO.addItemTask("3", "mekanism:qio_dashboard");

		AbstractQuest QIOIO = CHAPTER.addQuest("qio_io", 10.5, 2)
			.withTitle("The IO of QIO")
			.withDependencies(QIO)
			.withIcon("mekanism:qio_exporter")
			.withDescription("Isn't it marvelous how these don't need any cables?")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		// QIOIO at (10.5, 2) and QIORA at (11.5, 2) both hang off QIO at (11, 1.5).
		QIOIO.addItemTask("1", "mekanism:qio_importer");
		QIOIO.addItemTask("2", "mekanism:qio_exporter");

		AbstractQuest QIORA = CHAPTER.addQuest("qio_ra", 11.5, 2)
			.withTitle("QIO Redstone Adapter")
			.withDependencies(QIO)
			.withDescription("This device emits a redstone signal when the amount of a set item in the QIO system is above or below a set value, same as AE2's Level Emitter.")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		QIORA.addItemTask("1", "mekanism:qio_redstone_adapter");

		// Middle-bottom branch

		AbstractQuest DIMSTAB = CHAPTER.addQuest("dimstab", 11.5, -1.5)
			.withTitle("Dimensional Stabilizer")
			.withDependencies(REFINED_OBS)
			.withDescription("Mekanism's chunk loader, can be configured to load any selection of chunks in a 5x5 radius." +
				" Eats 2000 RF/t per chunk.")
			.withFtbShape(FtbShape.GEAR);

		// DIMSTAB uses the GEAR shape, stays required, and no quest depends on it.
		DIMSTAB.addItemTask("1", "mekanism:dimensional_stabilizer");

		// CRYSTALLIZER is a dependency of SALT, LITHIUM and ORE_QUADRUPLING.
		AbstractQuest CRYSTALLIZER = CHAPTER.addQuest("crystallizer", 10.5, -1.5)
			.withTitle("Chemical Crystallizer")
			.withDependencies(REFINED_OBS)
			.withSubtitle("Creates items out of chemicals!");

		CRYSTALLIZER.addItemTask("1", "mekanism:chemical_crystallizer");

		AbstractQuest ORE_QUADRUPLING = CHAPTER.addQuest("ore_4x", 9.5, -2.5)
			.withTitle("Ore Quadrupling")
			.withDependencies(List.of(CRYSTALLIZER, ORE_TRIPLING, INFUSER_CHEM))
			.withDescription("Slap these three machines on the front of your ore tripling setup!" +
				" The Chemical Dissolution Chamber needs Sulfuric Acid to run, which is made in a Chemical Infuser.")
			.withIcon("mekanism:chemical_washer")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		// Task "3" asks for the chemical crystallizer again, the same item CRYSTALLIZER's own task
		// "1" asks for.
		ORE_QUADRUPLING.addItemTask("1", "mekanism:chemical_dissolution_chamber");
		ORE_QUADRUPLING.addItemTask("2", "mekanism:chemical_washer");
		ORE_QUADRUPLING.addItemTask("3", "mekanism:chemical_crystallizer");

		AbstractQuest SALT = CHAPTER.addQuest("salt", 11.5, -2.5)
			.withTitle("Salt")
			.withDependencies(CRYSTALLIZER)
			.withDescription("This simplifies our ore processing setup a lot!")
			.withFtbShape(FtbShape.DIAMOND)
			.optional();

		SALT.addItemTask("1", "mekanism:salt");

		AbstractQuest LITHIUM = CHAPTER.addQuest("lithium", 10.5, -2.5)
			.withTitle("Lithium Dust")
			.withDependencies(CRYSTALLIZER)
			.withDescription("Now we can make some &oproper&r batteries!");

		// INDUCTION_MATRIX is the only quest that depends on LITHIUM.
		LITHIUM.addItemTask("1", "mekanism:dust_lithium");

		AbstractQuest INDUCTION_MATRIX = CHAPTER.addQuest("induction_matrix", 10.5, -3.5)
			.withTitle("Induction Matrix")
			.withDependencies(LITHIUM)
			.withDescription("With fully upgraded interiors this box can store trillions of FE! Use the Configurator to change ports between input and output.")
			.withIcon("mekanism:induction_port");

		// Fixed counts add to 24 casings + 2 ports + 8 glass = 34 shell pieces. Tasks "4" and "5"
		// add one list task each for any tier of cell and provider.
		INDUCTION_MATRIX.addItemTask("1", Utils.count("mekanism:induction_casing", 24));
		INDUCTION_MATRIX.addItemTask("2", Utils.count("mekanism:induction_port", 2));
		INDUCTION_MATRIX.addItemTask("3", Utils.count("mekanism:structural_glass", 8));
		INDUCTION_MATRIX.addItemListTask("4", List.of(
			"mekanism:basic_induction_cell",
			"mekanism:advanced_induction_cell",
			"mekanism:elite_induction_cell",
			"mekanism:ultimate_induction_cell"
		)).withTitle("Any Induction Cell");
		INDUCTION_MATRIX.addItemListTask("5", List.of(
			"mekanism:basic_induction_provider",
			"mekanism:advanced_induction_provider",
			"mekanism:elite_induction_provider",
			"mekanism:ultimate_induction_provider"
		)).withTitle("Any Induction Provider");

		AbstractQuest ATOMIC_DISASSEMBLER = CHAPTER.addQuest("atomic_disassembler", 12.5, -1.5)
			.withTitle("Atomic Disassembler")
			.withDependencies(REFINED_OBS)
			.withDescription("A great all-in-one tool!");

		ATOMIC_DISASSEMBLER.addItemTask("1", "mekanism:atomic_disassembler");

		// Stray branches

		if (Platform.INSTANCE.isModLoaded("mekanismcovers")) {
			// Created only when mekanismcovers is loaded, at (4, 1) beside PRECISION, its one
			// dependency. No other quest depends on COVER, so skipping it leaves every chain
			// intact.
			AbstractQuest COVER = CHAPTER.addQuest("cover", 4, 1)
				.withTitle("Covers!")
				.withDependencies(PRECISION)
				.withDescription("Hell yeah! :D");

			COVER.addItemTask("1", "mekanismcovers:empty_cover");
		}

		// Everything from here to the end of build, including the nested mekmm block, exists only
		// with mekanismgenerators. Quests inside depend on earlier ones such as START, CRUSHER,
		// PRESSURIZED, ULTIMATE and LASER. No quest created before this block refers to one
		// created inside it.
		if (Platform.INSTANCE.isModLoaded("mekanismgenerators")) {
			// Generators!

			AbstractQuest HEAT_GENERATOR = CHAPTER.addQuest("heatgen", -1, 0)
				.withTitle("Heat Generator")
				.withDependencies(START)
				.withDescription("The first of Mekanism's generators. Surround it with lava source blocks to make it work. You can even lavalog it!");

			// HEAT_GENERATOR at (-1, 0) extends the spine past START and has no dependants.
			HEAT_GENERATOR.addItemTask("1", "mekanismgenerators:heat_generator");

			// Branch

			AbstractQuest GENERATORS = CHAPTER.addQuest("generators", 4, -1.5)
				.withTitle("Simple Generators")
				.withDependencies(ADVANCED)
				.withDescription("Here lies most of the Mekanism's collection of single-block energy generators!");

			// GENERATORS holds only a checkmark task and acts as a hub: SOLAR, WIND, BIO and
			// GASBURN depend on it.
			GENERATORS.addCheckmarkTask("1");
			// Its dependency ADVANCED sits at (6, 0), away from this quest at (4, -1.5).
			GENERATORS.ftbHideIncomingLines();

			// Solars

			AbstractQuest SOLAR = CHAPTER.addQuest("solar", 3.5, -2.5)
				.withTitle("Solar Generator")
				.withDependencies(GENERATORS)
				.withDescription("Makes 12.8 FE/t passively during the day.")
				.withFtbShape(FtbShape.DIAMOND)
				.optional();

			SOLAR.addItemTask("1", "mekanismgenerators:solar_generator");

			// The advanced solar generator is also one entry in THERMOPLANT's task "4" list under
			// the same mod check.
			AbstractQuest SOLAR_ADV = CHAPTER.addQuest("solar_adv", 3, -3)
				.withTitle("Advanced Solar Generator")
				.withDependencies(SOLAR)
				.withDescription("Makes 76.8 FE/t passively during the day.")
				.withFtbShape(FtbShape.DIAMOND)
				.optional();

			SOLAR_ADV.addItemTask("1", "mekanismgenerators:advanced_solar_generator");

			// Wind

			AbstractQuest WIND = CHAPTER.addQuest("wind", 4.5, -2.5)
				.withTitle("Wind Generator")
				.withDependencies(GENERATORS)
				.withDescription("Makes passive energy proportional to its elevation, up to 192 FE/t at build limit.")
				.withFtbShape(FtbShape.DIAMOND)
				.optional();

			WIND.addItemTask("1", "mekanismgenerators:wind_generator");

			// Bio-Generator

			AbstractQuest BIO = CHAPTER.addQuest("bio", 5, -3)
				.withTitle("Bio-Generator")
				.withDependencies(List.of(GENERATORS, CRUSHER))
				.withDescription("Makes 140 FE/t, consumes Bio Fuel.")
				.withFtbShape(FtbShape.DIAMOND)
				.optional();

			// BIO needs both GENERATORS and CRUSHER. CRUSHER's description names biofuel among its
			// products.
			BIO.addItemTask("1", "mekanismgenerators:bio_generator");

			// Gas-Burning Generator

			AbstractQuest GASBURN = CHAPTER.addQuest("gasburn", 4, -3)
				.withTitle("Gas-Burning Generator")
				.withDependencies(List.of(GENERATORS, CRUSHER, PRESSURIZED))
				.withDescription("Makes up to 72 &othousand&r FE/t when topped up with ethene, clearly your best option :D")
				.withFtbShape(FtbShape.DIAMOND)
				.optional();

			// GASBURN lists three prerequisites: GENERATORS, CRUSHER and PRESSURIZED, whose text
			// says ethene is made there.
			GASBURN.addItemTask("1", "mekanismgenerators:gas_burning_generator");

			// Fissile Fuel

			AbstractQuest FISSILE_FUEL = CHAPTER.addQuest("fissile_fuel", 10, 3)
				.withTitle("Fissile Fuel")
				.withDependencies(ULTIMATE)
				.withDescription("Making fissile fuel is a rather involved process requiring many machines!" +
					" I'm going to give you tasks for base ingredients and all the moving parts," +
					" but figuring out how it all works together is best left as an exercise for the reader -" +
					" Minecraft is a sandbox game! (Just maybe plan with expandability in mind)")
				.withIcon("mekanism:isotopic_centrifuge");

			// Utils.count wraps a common-tag string here and item ids elsewhere, giving 64 of each
			// base ingredient through addItemTagTask.
			FISSILE_FUEL.addItemTagTask("1", Utils.count(Utils.commonTag("ingots/uranium"), 64));
			FISSILE_FUEL.addItemTagTask("2", Utils.count(Utils.commonTag("gems/fluorite"), 64));
			FISSILE_FUEL.addItemTagTask("3", Utils.count(Utils.commonTag("dusts/sulfur"), 64));

			// Tasks "4" to "10" repeat machines that earlier quests already ask for, such as the
			// enrichment chamber and chemical infuser. They also add the oxidizer and the isotopic
			// centrifuge.
			FISSILE_FUEL.addItemTask("4", "mekanism:enrichment_chamber");

			// Two oxidizers and three infusers are the only machine counts above one in this
			// quest.
			FISSILE_FUEL.addItemTask("5", Utils.count("mekanism:chemical_oxidizer", 2));

			FISSILE_FUEL.addItemTask("6", Utils.count("mekanism:chemical_infuser", 3));

			FISSILE_FUEL.addItemTask("7", "mekanism:electrolytic_separator");

			FISSILE_FUEL.addItemTask("8", "mekanism:rotary_condensentrator");

			FISSILE_FUEL.addItemTask("9", "mekanism:chemical_dissolution_chamber");

			// Task ids reach "10" here, so they are strings in sequence, not single characters.
			FISSILE_FUEL.addItemTask("10", "mekanism:isotopic_centrifuge");

			// Fission Reactor

			AbstractQuest FISSION = CHAPTER.addQuest("fission", 12, 3)
				.withTitle("Fission Reactor")
				.withDependencies(FISSILE_FUEL)
				.withDescription(
					"This multiblock makes both Nuclear Waste, processing which unlocks some endgame resources, and copious" +
						" amounts of Steam, which can be reprocessed into copious amounts of energy in the Turbine (see next quests)." +
						"\n\n" +
						"It can be built in any size you want up to 18x18x18, and bigger ones can handle higher fuel burn rate." +
						" I don't know how powerful your fissile fuel setup is, so I'm just going to set scalable components to " +
						"1 and hope you figure it out, okay?" +
						"\n\n" +
						"The casing goes on the frame, glass or casing can be walls" +
						" (I personally like using casing on the top and bottom and glass on the sides, to be able to see" +
						" into the reactor, but you do you)." +
						" Ports go into the walls too (you can set what port does what with the Configurator)." +
						" Fission Fuel Assembly goes inside in a checkerboard pattern of pillars, and Control Rod Assembly goes on the top block of these pillars just below the roof." +
						" Just Enough Mekanism Multiblocks is an amazing JEI addon that can help you calculate the" +
						" amounts of everything you need based on size and/or desired burn rate!" +
						"\n\nThe reactor takes Fissile Fuel and Water as inputs, and outputs Steam and Nuclear Waste," +
						" that's why you need four ports. The quantities of Water and Steam handled become ludicrous with high burn rates!" +
						" Pro tip: all ports auto-pull and auto-push, and Mekanism pipes and tubes can handle up to their total size" +
						" a tick of fluid/chemical when they're not the ones doing the pulling and pushing, so it might be a good use case" +
						" for the Great Wall of Pipe (if you got something that pushes water)."
				)
				.withIcon("mekanismgenerators:control_rod_assembly");

			// One of each scalable part, as the description says. Only the ports get a larger
			// count.
			FISSION.addItemTask("1", "mekanismgenerators:fission_reactor_casing");
			FISSION.addItemTask("2", "mekanismgenerators:reactor_glass");
			FISSION.addItemTask("3", "mekanismgenerators:fission_fuel_assembly");
			FISSION.addItemTask("4", "mekanismgenerators:control_rod_assembly");
			// Four ports, one for each stream the description lists: fuel and water in, steam and
			// waste out.
			FISSION.addItemTask("5", Utils.count("mekanismgenerators:fission_reactor_port", 4));

			// Staying Safe

			AbstractQuest STAYING_SAFE = CHAPTER.addQuest("reactor_safety", 11, 4)
				.withTitle("Staying Safe")
				.withDependencies(FISSION)
				.withDescription("Fission Reactors can melt down and irradiate the area if there's too much waste or" +
					" not enough coolant! Thankfully, there is a way to prevent that: the Fission Reactor Logic Adapters." +
					" They go in the walls of the reactor." +
					"\n\nThey can work in either one of four problem detection mode, outputting a redstone" +
					" signal when the corresponding problem is happening, or in activation mode, where the reactor" +
					" only runs if the port receives a redstone signal. You'll need a NOT redstone gate!"
				);

			// Five adapters: one for each of the four problem-detection modes in the description
			// plus one for activation mode.
			STAYING_SAFE.addItemTask("1", Utils.count("mekanismgenerators:fission_reactor_logic_adapter", 5));

			AbstractQuest HAZMAT_SUIT = CHAPTER.addQuest("hazmat_suit", 12, 4)
				.withTitle("Hazmat Suit")
				.withDependencies(FISSION)
				.withDescription("If your reactor does melt down, this will save you from radiation!")
				.withIcon("mekanism:hazmat_mask")
				.withFtbShape(FtbShape.DIAMOND)
				.optional();

			// The four armor pieces are four separate tasks.
			HAZMAT_SUIT.addItemTask("1", "mekanism:hazmat_mask");
			HAZMAT_SUIT.addItemTask("2", "mekanism:hazmat_gown");
			HAZMAT_SUIT.addItemTask("3", "mekanism:hazmat_pants");
			HAZMAT_SUIT.addItemTask("4", "mekanism:hazmat_boots");

			// Turbine

			AbstractQuest TURBINE = CHAPTER.addQuest("turbine", 13, 4)
				.withTitle("Turbine")
				.withDependencies(FISSION)
				.withDescription("This is what actually gives you power for your Steam!" +
					"\n\n" +
					"It's a funky construction, it's kind of like a box made of two boxes?" +
					" The frame is made of casing and the glass goes on the walls, yes," +
					" but only up to a certain height. In this lower compartment the rotor goes in a 1x1 pillar in" +
					" the middle (so the box has to be odd and equal on width and length)" +
					" and the blades should be clicked on the rotor; the ceiling of this compartment is made of pressure dispersers," +
					" with the rotational complex in the center directly on top of the blades." +
					" The walls and ceiling of the top compartment are made of turbine vents, electromagnetic coils go inside on " +
					"top of the rotational complex, with the saturating condensers filling the rest of the space in free form." +
					"\n\n" +
					"For the love of the Everbloom, please use Just Enough Mekanism Multiblocks and play with all the settings" +
					" to calculate how much of everything you need!"
				).withIcon("mekanismgenerators:turbine_blade");

			// Ten tasks, one per part the description names. Only valves and blades get a count of
			// two.
			TURBINE.addItemTask("1", "mekanismgenerators:turbine_casing");
			TURBINE.addItemTask("2", Utils.count("mekanismgenerators:turbine_valve", 2));
			TURBINE.addItemTask("3", "mekanismgenerators:turbine_vent");
			TURBINE.addItemTask("4", "mekanismgenerators:rotational_complex");
			TURBINE.addItemTask("5", "mekanismgenerators:turbine_rotor");
			TURBINE.addItemTask("6", Utils.count("mekanismgenerators:turbine_blade", 2));
			// The pressure disperser, like structural glass in task "10", uses the mekanism
			// namespace. The other turbine parts use mekanismgenerators.
			TURBINE.addItemTask("7", "mekanism:pressure_disperser");
			TURBINE.addItemTask("8", "mekanismgenerators:electromagnetic_coil");
			TURBINE.addItemTask("9", "mekanismgenerators:saturating_condenser");
			TURBINE.addItemTask("10", "mekanism:structural_glass");

			// Endgame Materials

			AbstractQuest POLONIUM = CHAPTER.addQuest("polonium", 13, 2)
				.withTitle("Polonium")
				.withDependencies(FISSION)
				.withIcon("mekanism:pellet_polonium")
				.withDescription(
					"Solar Neutron Activators reprocess Nuclear Waste into Polonium," +
						" arguably the more important out of the two materials!" +
						" They need direct access to sunlight to work, nighttime," +
						" rain or solid blocks above prevent the processing!"
				);

			POLONIUM.addItemTask("1", "mekanism:solar_neutron_activator");
			POLONIUM.addItemTask("2", "mekanism:pellet_polonium");

			AbstractQuest PLUTONIUM = CHAPTER.addQuest("plutonium", 13, 3)
				.withTitle("Plutonium")
				.withDependencies(FISSION)
				.withIcon("mekanism:pellet_plutonium").withDescription(
					"This is are made in an Isotopic Centrifuge, and the pellets in the PRC with Fluorite Dust!"
				);

			// The isotopic centrifuge is also task "10" of FISSILE_FUEL.
			PLUTONIUM.addItemTask("1", "mekanism:isotopic_centrifuge");
			PLUTONIUM.addItemTask("2", "mekanism:pellet_plutonium");

			AbstractQuest HDPE = CHAPTER.addQuest("hdpe", 13, 1)
				.withTitle("HDPE Sheets")
				.withDependencies(PRESSURIZED)
				.withDescription("You'll need some of these for endgame stuff! It's a multistep mostly PRC processing line!");

			HDPE.addItemTask("1", "mekanism:hdpe_sheet");
			// Its dependency PRESSURIZED sits at (5, -1), far from this quest at (13, 1).
			HDPE.ftbHideIncomingLines();

			AbstractQuest SPS = CHAPTER.addQuest("sps", 14, 3)
				.withTitle("SPS")
				.withDependencies(List.of(POLONIUM, PLUTONIUM, HDPE))
				.withDescription(
					"This machine reprocesses Polonium into small amounts of Antimatter! It eats through " +
						"LUDICROUS quantities of energy; maybe consider making a Fusion Reactor?" +
						"\n\n" +
						"It is built in the shape of a rounded cube. Every one of the six sides should look like this:\n" +
						"&0■■&f■■■&0■■\n" +
						"&0■&f■&8■■■&f■&0■\n" +
						"■&8■■■■■&f■\n" +
						"■&8■■■■■&f■\n" +
						"■&8■■■■■&f■\n" +
						"&0■&f■&8■■■&f■&0■\n" +
						"&0■■&f■■■&0■■\n" +
						"where white squares are casing, gray squares are glass and black squares are empty space." +
						" SPS Ports go into the centers of some faces, with the Supercharged Coil on one of them inside the block." +
						" You'll need at least three ports for inputting Polonium and Energy and outputting Antimatter," +
						" like with all other ports the Configurator can change input to output."
				).withIcon("mekanism:sps_casing");

			// Counts are 60 casings, 3 ports, 123 glass and one coil. Three ports is the minimum
			// the description gives: Polonium in, Energy in and Antimatter out.
			SPS.addItemTask("1", Utils.count("mekanism:sps_casing", 60));
			SPS.addItemTask("2", Utils.count("mekanism:sps_port", 3));
			SPS.addItemTask("3", Utils.count("mekanism:structural_glass", 123));
			SPS.addItemTask("4", "mekanism:supercharged_coil");

			AbstractQuest MEKASUIT = CHAPTER.addQuest("mekasuit", 14, 1)
				.withTitle("MekaSuit")
				.withDependencies(List.of(POLONIUM, HDPE))
				.withDescription(
					"This is Mekanism's endgame armor! As long as it is charged, you are invincible -" +
						" the damage is absorbed by energy shields! There's also an all-in-one tool that goes " +
						"with it, and both are upgradeable with different cards!"
				).withIcon("mekanism:mekasuit_helmet");

			// Four armor pieces plus the Meka-Tool give five tasks.
			MEKASUIT.addItemTask("1", "mekanism:mekasuit_helmet");
			MEKASUIT.addItemTask("2", "mekanism:mekasuit_bodyarmor");
			MEKASUIT.addItemTask("3", "mekanism:mekasuit_pants");
			MEKASUIT.addItemTask("4", "mekanism:mekasuit_boots");
			MEKASUIT.addItemTask("5", "mekanism:meka_tool");

			// Endgame Endgame

			AbstractQuest FUSION = CHAPTER.addQuest("fusion", 14, 2)
				.withTitle("Fusion Reactor")
				.withDependencies(List.of(POLONIUM, LASER))
				.withIcon("mekanismgenerators:fusion_reactor_controller")
				.withDescription(
					"The Fusion Reactor is an egg-shaped multiblock (technically it's a truncated cube," +
						" but what do I know). Each of its six sides should look like this:\n" +
						"&0■■&f■&0■■\n" +
						"&0■&f■&8■&f■&0■\n" +
						"■&8■■■&f■\n" +
						"&0■&f■&8■&f■&0■\n" +
						"&0■■&f■&0■■\n" +
						"where white is frame, gray is glass and black is empty space." +
						" The controller goes into the center of the top face, the focus matrix" +
						" into the center of any of the sides, and the ports replace any other glass." +
						"\n\n" +
						"The Fusion reactor takes D-T Fuel to operate, which is made from Tritium " +
						"(solar neutron-activated Lithium from thermal evaporation plants) and Deuterium " +
						"(electrolyze heavy water, which comes from electric pumps with a filter upgrade)." +
						" It can also accept the two separately, though in this case the injection rate is limited to 10 mB/tick." +
						"\n\n" +
						"The Fusion Reactor produces tremendous 200 &omillion&r FE from every bucket of D-T fuel," +
						" but it has some funky jumpstart requirements. You'll need to place a Hohlraum full of D-T Fuel" +
						" into the controller block, then fire a laser beam into the Focus Matrix with at least 400 MFE stored!" +
						" Look up the laser quest for info on how these work." +
						"\n\n" +
						"Unlike Fission Reactors, these don't blow up! Ever! But they can stop if they run out of fuel" +
						" :/ which may very well happen given that Tritium is only produced in the day. Account for that!" +
						"\n\n" +
						"The maximum these can produce is 200 MFE/t, with 1000mb/t of D-T fuel, so 500 of deuterium" +
						" and 500 of tritium; this needs a whopping 50 max-upgraded Electric Pumps to be sustained on deuterium," +
						" and two max-upgraded Chemical Infusers to mix the two!"
				);

			// Reached only inside the generators block, after FUSION has named LASER as a
			// dependency. Without mekanismgenerators the call is skipped and LASER has no
			// dependants.
			LASER.ftbHideOutgoingLines();

			// Counts add to 1 controller + 36 frames + 2 ports + 1 focus matrix + 26 glass = 66
			// structure blocks, plus one hohlraum. Utils.count is used even for counts of one
			// here.
			FUSION.addItemTask("1", Utils.count("mekanismgenerators:fusion_reactor_controller", 1));
			FUSION.addItemTask("2", Utils.count("mekanismgenerators:fusion_reactor_frame", 36));
			FUSION.addItemTask("3", Utils.count("mekanismgenerators:fusion_reactor_port", 2));

			FUSION.addItemTask("4", Utils.count("mekanismgenerators:laser_focus_matrix", 1));
			FUSION.addItemTask("5", Utils.count("mekanismgenerators:reactor_glass", 26));

			FUSION.addItemTask("6", Utils.count("mekanismgenerators:hohlraum", 1));

			// LUDICROUS SPEED GO

			AbstractQuest ANTIMATTER = CHAPTER.addQuest("antimatter", 15, 3)
				.withTitle("Antimatter")
				.withDependencies(SPS)
				.withDescription("The most energy-dense material in all of modded Minecraft!");

			ANTIMATTER.addItemTask("1", "mekanism:pellet_antimatter");

			AbstractQuest ANTIPROTONIC = CHAPTER.addQuest("antiprotonic", 16, 3)
				.withTitle("Antiprotonic Nucleosynthesizer")
				.withDependencies(ANTIMATTER)
				.withDescription(
					"This mouthwash of a machine can make a variety of items with the help of Antimatter," +
						" including Hearts of the Sea, Nautilus Shells, Tridents, Echo Shards, Dragon Eggs" +
						" and Enchanted Golden Apples!"
				);

			ANTIPROTONIC.addItemTask("1", "mekanism:antiprotonic_nucleosynthesizer");

			// GRAVITMOD joins the antimatter and MekaSuit lines and uses GEAR, as DIMSTAB does.
			AbstractQuest GRAVITMOD = CHAPTER.addQuest("gravitmod", 16, 2)
				.withTitle("Gravitational Modulating Unit")
				.withDependencies(List.of(ANTIMATTER, MEKASUIT))
				.withDescription("Finally, creative flight!")
				.withFtbShape(FtbShape.GEAR);

			GRAVITMOD.addItemTask("1", "mekanism:module_gravitational_modulating_unit");

			// Nested in the generators block, so these quests need both mekanismgenerators and
			// mekmm. UU_MATTER depends on ANTIMATTER, which exists only inside that block.
			if (Platform.INSTANCE.isModLoaded("mekmm")) {
				// PLANTING_STATION depends only on ELITE, yet the enclosing check still hides it
				// without mekanismgenerators.
				AbstractQuest PLANTING_STATION = CHAPTER.addQuest("planting_station", 9, 1.5)
					.withTitle("Planting Station")
					.withDependencies(ELITE)
					.withDescription(
						"This machine makes plants! It needs Nutrient Solution to operate, which is made from Nutrient Paste" +
							" and Bio Fuel... which both of them can be made from some plants! Don't forget chemical upgrades" +
							" as you're making this into a closed loop :3"
					)
					.withFtbShape(FtbShape.DIAMOND)
					.optional();

				PLANTING_STATION.addItemTask("1", "mekmm:planting_station");

				AbstractQuest UU_MATTER = CHAPTER.addQuest("uu_matter", 16, 4)
					.withTitle("UU Matter")
					.withDependencies(ANTIMATTER)
					.withDescription(
						"With the power of condensing a bajillion Substrate into progressively more compressed forms," +
							" you can duplicate some items, fluids and chemicals! You'll probably need an " +
							"absurd factory for this, but hey, it can give you a profit on things like antimatter :D"
					).withIcon("mekmm:uu_matter");

				UU_MATTER.addItemTask("1", "mekmm:recycler");
				UU_MATTER.addItemTask("2", "mekmm:ambient_gas_collector");
				UU_MATTER.addItemTask("3", "mekmm:uu_matter");
				// Three replicator variants form one list task, which gets no withTitle, unlike
				// the other list tasks in this file.
				UU_MATTER.addItemListTask("4", List.of(
					"mekmm:replicator",
					"mekmm:fluid_replicator",
					"mekmm:chemical_replicator"
				));

				AbstractQuest PLUSHIES = CHAPTER.addQuest("plushies", 17, 4)
					.withTitle("Plushies!")
					.withDependencies(UU_MATTER)
					.withDescription("Hell yeah!")
					.withIcon("mekmm:author_doll");

				// Two item tasks, one for each doll.
				PLUSHIES.addItemTask("1", "mekmm:author_doll");
				PLUSHIES.addItemTask("2", "mekmm:modeler_doll");
			}
		}
	}

	/**
	 * Also read by the CHAPTER initializer during construction, so its result at that moment
	 * decides whether the chapter exists.
	 */
	@Override
	public boolean isActive() {
		// Checks the "mekanism" mod id only. The mekanismgenerators, mekanismcovers and mekmm
		// checks happen inside build.
		return Platform.INSTANCE.isModLoaded("mekanism");
	}
}
