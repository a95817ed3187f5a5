/*
 * Collects one quest's position, display settings, dependencies and tasks as fields for a subclass
 * to turn into a file format; null and false mean a setting was never given. The with... methods
 * and optional() set one field and return the quest. The set... and ftb... methods return nothing,
 * so they cannot end a chain. Every add...Task method goes through addTask, which appends to tasks
 * in call order and returns the Task so that its own title and optional flag can be set.
 */
package net.galrofen.api.abstr;

import java.util.ArrayList;
import java.util.List;

import net.galrofen.api.ftb.FtbShape;
import net.galrofen.api.util.Utils;

/**
 * A quest and its tasks. Each with... call returns the quest so that they chain in any order.
 */
public abstract class AbstractQuest {
    protected final String id;
    protected final double x, y;
    protected String title, subtitle, icon;
    protected List<String> description;
    /**
     * Null until set; each withDependencies call replaces the list rather than adding to it.
     */
    protected List<AbstractQuest> dependencies;
    protected boolean depsEither, hideIncomingLines, hideOutgoingLines, optional;
    protected FtbShape shape;
    /**
     * Boxed so that null can mean no size was given, which a double could not.
     */
    protected Double size;
    protected final List<Task> tasks = new ArrayList<>();

    protected AbstractQuest(String id, double x, double y) {
        this.id = id;
        this.x = x;
        this.y = y;
    }

    /**
     * A task of a quest: kind is one of item, items, tag, checkmark, dimension, biome, structure,
     * advancement and pet; value is what it asks for (a list of items for items).
     */
    public static class Task {
        public final String id, kind;
        public final Object value;
        /**
         * This is 1 unless the task was made from a Counted or with an explicit count.
         */
        public final int count;
        public String title;
        public boolean optional;

        /**
         * Package-private: outside this package, tasks are made only through the quest's
         * add...Task methods.
         */
        Task(String id, String kind, Object value, int count) {
            this.id = id;
            this.kind = kind;
            this.value = value;
            this.count = count;
        }

        public Task withTitle(String title) {
            this.title = title;
            return this;
        }

        public Task optional() {
            optional = true;
            return this;
        }
    }

    public AbstractQuest withTitle(String title) {
        this.title = title;
        return this;
    }

    public AbstractQuest withSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    /**
     * The text's lines, split on line breaks.
     */
    public AbstractQuest withDescription(String text) {
        // The limit -1 keeps trailing empty lines: "a\n\nb\n" gives ["a", "", "b", ""].
        description = List.of(text.split("\n", -1));
        return this;
    }

    public AbstractQuest withIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public AbstractQuest withDependencies(AbstractQuest dependency) {
        // List.of rejects null, so a null dependency throws NullPointerException here.
        return withDependencies(List.of(dependency));
    }

    public AbstractQuest withDependencies(List<AbstractQuest> dependencies) {
        this.dependencies = dependencies;
        return this;
    }

    public AbstractQuest withFtbShape(FtbShape shape) {
        this.shape = shape;
        return this;
    }

    public AbstractQuest optional() {
        optional = true;
        return this;
    }

    /**
     * One completed dependency is enough, instead of all of them.
     */
    public void setDepsEither() {
        depsEither = true;
    }

    public void ftbHideIncomingLines() {
        hideIncomingLines = true;
    }

    public void ftbHideOutgoingLines() {
        hideOutgoingLines = true;
    }

    public void setFtbSize(double size) {
        // Any call, even with 0, leaves a non-null Double, so the size counts as set.
        this.size = size;
    }

    private Task addTask(String id, String kind, Object value, int count) {
        Task task = new Task(id, kind, value, count);
        tasks.add(task);
        return task;
    }

    public Task addItemTask(String id, String item) {
        return addTask(id, "item", item, 1);
    }

    public Task addItemTask(String id, Utils.Counted item) {
        // Takes the id and count from the record: Utils.count("minecraft:glowstone", 10) asks for
        // 10 glowstone.
        return addTask(id, "item", item.id(), item.count());
    }

    /**
     * Any one of the items completes the task.
     */
    public Task addItemListTask(String id, List<String> items) {
        // The value is the list itself, and one item from the list is enough.
        return addTask(id, "items", items, 1);
    }

    public Task addItemListTask(String id, List<String> items, int count) {
        return addTask(id, "items", items, count);
    }

    public Task addItemTagTask(String id, String tag) {
        return addTask(id, "tag", tag, 1);
    }

    public Task addItemTagTask(String id, Utils.Counted tag) {
        return addTask(id, "tag", tag.id(), tag.count());
    }

    public Task addCheckmarkTask(String id) {
        // A checkmark asks for nothing, so its value is null.
        return addTask(id, "checkmark", null, 1);
    }

    public Task addDimensionTask(String id, String dimension) {
        return addTask(id, "dimension", dimension, 1);
    }

    public Task addBiomeTask(String id, String biome) {
        return addTask(id, "biome", biome, 1);
    }

    public Task addStructureTask(String id, String structure) {
        return addTask(id, "structure", structure, 1);
    }

    public Task addAdvancementTask(String id, String advancement) {
        return addTask(id, "advancement", advancement, 1);
    }

    /**
     * Observing an entity of that type completes the task.
     */
    public Task addPetTask(String id, String entity) {
        return addTask(id, "pet", entity, 1);
    }
}
