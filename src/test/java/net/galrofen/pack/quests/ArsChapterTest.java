/*
 * Checks the oq_ars chapter with ars_nouveau and four addon mods present. It covers titled tag
 * tasks, a dependency on two quests, and items that come from each addon.
 */
package net.galrofen.pack.quests;

import static net.galrofen.pack.Book.dependsOn;
import static net.galrofen.pack.Book.task;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.galrofen.pack.Book;

class ArsChapterTest {
    @Test
    void chapterWithAddons() throws Exception {
        Book book = Book.start("fabric", "server", "ftbquests", "ars_nouveau", "ars_elemental", "ars_controle", "ars_additions", "ars_technica");
        String arch = book.quest("oq_ars", "Archwood");
        assertTrue(task(arch, "item_tag(c:logs/archwood)").contains("title: \"Any Archwood Logs\""));
        assertTrue(book.quest("oq_ars", "Scribe's Table").contains(dependsOn(arch, book.quest("oq_ars", "Novice Spell Book"))));
        assertTrue(book.quest("oq_ars", "Spell Prism").contains(
                "or(item(ars_nouveau:spell_prism)item(ars_elemental:advanced_prism)item(ars_controle:warping_spell_prism))"));
        assertTrue(book.quest("oq_ars", "Tablet of Locate Structure").contains("item: \"ars_additions:ritual_locate_structure\""));
        assertTrue(book.quest("oq_ars", "Source Motor").contains("item: \"ars_technica:source_motor\""));
    }
}
