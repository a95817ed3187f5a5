package net.galrofen.pack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.galrofen.example.Start;

/**
 * Runs the start with a set of mods, once per JVM, and reads the quest book it writes.
 */
public class Book {
    public final Path dir;
    /**
     * What the start logged.
     */
    public final String log;

    private Book(Path dir, String log) {
        this.dir = dir;
        this.log = log;
    }

    public static Book start(String loader, String side, String... mods) throws Exception {
        Path game = Files.createTempDirectory("galrofen");
        List<String> args = new ArrayList<>(List.of(loader, side, game.toString()));
        args.addAll(List.of(mods));
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            Start.main(args.toArray(String[]::new));
        } finally {
            System.setErr(err);
            err.print(log);
        }
        return new Book(game.resolve("config/ftbquests/quests"), log.toString());
    }

    public String file(String name) throws IOException {
        return Files.readString(dir.resolve(name));
    }

    /**
     * The lines of the quest with this title in the chapter's file.
     */
    public String quest(String chapter, String title) throws IOException {
        for (String quest : file("chapters/" + chapter + ".snbt").split("\n\t\t\\{\n"))
            if (quest.contains("\n\t\t\ttitle: \"" + title + "\"\n")) return quest;
        throw new AssertionError("no quest " + title + " in " + chapter);
    }

    /**
     * The lines of the quest's task that names this value.
     */
    public static String task(String quest, String value) {
        for (String task : quest.split("\n\t\t\t\t\\{\n"))
            if (task.contains(value) && task.contains("\ttype: ")) return task;
        throw new AssertionError("no task with " + value + " in\n" + quest);
    }

    /**
     * The id of the quest or task.
     */
    public static String id(String quest) {
        Matcher id = Pattern.compile("(?m)^\t+id: \"(\\w{16})\"").matcher(quest);
        if (!id.find()) throw new AssertionError("no id in\n" + quest);
        return id.group(1);
    }

    /**
     * The dependencies line of a quest that depends on exactly these quests.
     */
    public static String dependsOn(String... quests) {
        List<String> ids = new ArrayList<>();
        for (String quest : quests) ids.add('"' + id(quest) + '"');
        return "\t\t\tdependencies: [" + String.join(", ", ids) + "]\n";
    }
}
