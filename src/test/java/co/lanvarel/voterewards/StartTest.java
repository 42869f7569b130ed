/*
 * Checks the files the plugin writes on its first start in an empty folder, and that a restart
 * reads them back. The vote count saved in votes.yml reaches the placeholder after the restart.
 * The config's use_friendly_names switches /vote between plain links and named, clickable ones
 * after a reload.
 */
package co.lanvarel.voterewards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    File folder;

    @Test
    void firstStartWritesItsFilesAndTheNextReadsTheSavedCount() throws Exception {
        Host host = new Host(folder);
        assertTrue(Files.readString(host.file("config.yml")).contains("config_version: 1.2"));
        assertTrue(Files.isDirectory(host.file("voters")));
        assertEquals("current_votes: 0\n", Files.readString(host.file("votes.yml")));

        // Writing the count by hand and then restarting shows that onEnable imports an existing
        // votes.yml instead of replacing it.
        Files.writeString(host.file("votes.yml"), "current_votes: 2\n");
        host.restart();
        assertEquals("[papi] 2\n", host.type("join Steve", "papi Steve %voterewards_current_votes%"));
    }

    @Test
    void voteShowsTheLinksPlainOrAsClickableNames() throws Exception {
        Host host = new Host(folder);
        host.type("join Steve voterewards.user");
        assertTrue(host.type("chat Steve /vote").contains(
                "[Steve] https://serverlist-one.example/vote\n[Steve] https://serverlist-two.example/vote\n"));

        host.editConfig("use_friendly_names: false", "use_friendly_names: true");
        // The edit takes effect only after the console's reload.
        host.type("vote reload");
        assertTrue(host.type("chat Steve /vote").contains(
                "[Steve] Server List One <click: https://serverlist-one.example/vote>\n"
                        + "[Steve] Server List Two <click: https://serverlist-two.example/vote>\n"));
    }
}
