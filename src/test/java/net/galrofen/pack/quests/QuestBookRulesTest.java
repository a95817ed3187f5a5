/*
 * Checks rules that hold across chapters of one quest book, generated once from the mods in MODS.
 * The tests cover dependency options, shape, size and optional flags, omitted counts, id
 * uniqueness and repeatability, and text escaping. Most read quests through Book; the
 * repeatability test reruns the generator in a child JVM, and the text test writes a small
 * FtbChapter directly.
 */
package net.galrofen.pack.quests;

import static net.galrofen.pack.Book.dependsOn;
import static net.galrofen.pack.Book.task;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.galrofen.api.ftb.FtbChapter;
import net.galrofen.example.Start;
import net.galrofen.pack.Book;

class QuestBookRulesTest {
    /**
     * Shared by Book.start and the child process in the id test, so both generations see the same
     * mod list.
     */
    static final List<String> MODS = List.of("ftbquests", "ae2", "aether", "ars_nouveau", "bloodmagic", "botania",
            "mekanism", "mekanismgenerators", "twilightforest");
    static Book book;

    /**
     * Runs once before all tests, so every test reads the same generated files in book.dir.
     */
    @BeforeAll
    static void start() throws Exception {
        book = Book.start("fabric", "server", MODS.toArray(String[]::new));
    }

    @Test
    void dependencyRules() throws Exception {
        String gummies = book.quest("oq_aether", "Gummies!");
        // Two dependencies plus one_completed let either dungeon unlock the quest; Altar shows
        // that the key is left out when unset.
        assertTrue(gummies.contains(dependsOn(book.quest("oq_aether", "Bronze Dungeon"), book.quest("oq_aether", "Silver Dungeon"))));
        assertTrue(gummies.contains("dependency_requirement: \"one_completed\""));
        assertFalse(book.quest("oq_aether", "Altar").contains("dependency_requirement"));
        assertTrue(book.quest("oq_aether", "Music Discs").contains("hide_dependency_lines: true"));
        assertTrue(book.quest("oq_ae2", "Quantum Network Bridge").contains("hide_dependent_lines: true"));
    }

    @Test
    void shapeSizeAndOptional() throws Exception {
        String anchor = book.quest("oq_ae2", "Spatial Anchor");
        assertTrue(anchor.contains("shape: \"gear\"") && anchor.contains("size: 1.25d") && anchor.contains("optional: true"));
        assertTrue(book.quest("oq_aether", "Presents").contains("shape: \"diamond\""));
        String start = book.quest("oq_aether", "Welcome to the Aether!");
        assertFalse(start.contains("shape:") || start.contains("size:") || start.contains("optional"));
        String resources = book.quest("oq_blood_magic", "Tier II Resources");
        assertTrue(task(resources, "bloodmagic:apprenticebloodorb").contains("optional_task: true"));
        // optional_task marks only the task; no tab-indented optional: true may appear, so the
        // quest itself stays required.
        assertFalse(resources.contains("\toptional: true"));
    }

    @Test
    void countsOfOneAndBareTagsWriteNoCount() throws Exception {
        assertFalse(task(book.quest("oq_mekanism", "Fusion Reactor"), "mekanismgenerators:fusion_reactor_controller").contains("count:"));
        assertFalse(task(book.quest("oq_aether", "Gloves"), "item_tag(aether:accessories_gloves)").contains("count:"));
    }

    @Test
    void idsAreUniqueAndTheSameOnASecondRun() throws Exception {
        List<String> ids = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(book.dir)) {
            files = walk.filter(Files::isRegularFile).toList();
        }
        for (Path file : files) {
            // Collects every 16-character id from every file; the sizes match only if no id
            // repeats, since any duplicate shrinks the HashSet.
            Matcher id = Pattern.compile("\\bid: \"(\\w{16})\"").matcher(Files.readString(file));
            while (id.find()) ids.add(id.group(1));
        }
        assertEquals(ids.size(), new HashSet<>(ids).size());

        Path second = Files.createTempDirectory("galrofen");
        // Runs Start in a separate JVM from this java.home with the test classpath, passing
        // loader, side, the temp directory, then the mods.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Start.class.getName(), "fabric", "server", second.toString()));
        command.addAll(MODS);
        // inheritIO shows the child's output in the test log; the child must exit with 0 before
        // any files are compared.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        // Each first-run file must have identical text at the same relative path under
        // config/ftbquests/quests in the second directory.
        for (Path file : files)
            assertEquals(Files.readString(file), Files.readString(second.resolve("config/ftbquests/quests").resolve(book.dir.relativize(file))));
    }

    @Test
    void textIsSplitOnLineBreaksAndQuoted() throws Exception {
        assertTrue(book.quest("oq_aether", "Welcome to the Aether!").contains(
                "description: [\"Build the iconic glowstone portal and pour water inside! Trust me, it'll work this time :)\", \"\", \"Did you know?"));
        FtbChapter chapter = new FtbChapter("text");
        chapter.addQuest("quote", 0, 0).withTitle("Say \"hi\" \\o/").withDescription("one\ntwo");
        Path dir = Files.createTempDirectory("galrofen");
        chapter.write(dir, "galrofen", "0123456789ABCDEF", 0);
        String file = Files.readString(dir.resolve("text.snbt"));
        // The title Say "hi" \o/ must be written with each quote and backslash escaped by a
        // backslash.
        assertTrue(file.contains("\ttitle: \"Say \\\"hi\\\" \\\\o/\"\n"), file);
        // The newline in one\ntwo splits the description into two quoted entries.
        assertTrue(file.contains("\tdescription: [\"one\", \"two\"]\n"), file);
    }
}
