/*
 * Drives the /vote command through Host's typed lines and checks what each sender sees, according
 * to their permissions. Every test starts with four joined players: Admin with voterewards.admin,
 * Star with voterewards.*, Steve with voterewards.user and Guest with none. The console is also
 * used as a sender.
 */
package co.lanvarel.voterewards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
    @TempDir
    File folder;
    Host host;

    @BeforeEach
    void start() throws Exception {
        host = new Host(folder);
        host.type("join Admin voterewards.admin", "join Star voterewards.*", "join Steve voterewards.user", "join Guest");
    }

    @Test
    void helpListsWhatThePermissionsAllow() {
        String admin = host.type("chat Admin /vote help");
        assertTrue(admin.contains("[Admin] /vote forceparty:") && admin.contains("[Admin] /vote info:")
                && admin.contains("[Admin] /vote reload:"));
        // Star's wildcard permission gives the same help as Admin's, word for word, once the name
        // tag is swapped.
        assertEquals(admin.replace("[Admin]", "[Star]"), host.type("chat Star /vote help"));
        // Counts only the lines that start with the /vote usage, so a plain user's help holds four
        // commands.
        assertEquals(4, host.type("chat Steve /vote help").lines().filter(line -> line.startsWith("[Steve] /vote")).count());
        assertEquals("[Guest] You do not have permission to use that command!\n", host.type("chat Guest /vote help"));
    }

    @Test
    void infoIsForAdminsOnly() {
        assertTrue(host.type("chat Admin /vote info").contains("[Admin] Version: 1.2\n"));
        // A sender without the admin permission gets nothing back at all, not even a permission
        // message.
        assertEquals("", host.type("chat Steve /vote info"));
    }

    @Test
    void reloadTakesTheEditedConfigForAdminsAndTheConsole() throws Exception {
        // The config is edited on disk first, so the link changes only once reload has read the
        // file again.
        host.editConfig("serverlist-two", "serverlist-three");
        assertEquals("[Admin] Reloading VoteRewards\n[Admin] Reload Sucess!\n", host.type("chat Admin /vote reload"));
        assertTrue(host.type("chat Steve /vote").contains("[Steve] https://serverlist-three.example/vote\n"));

        host.editConfig("serverlist-three", "serverlist-four");
        assertEquals("[console] Reloading VoteRewards\n[console] Reload Sucess!\n", host.type("vote reload"));
        assertTrue(host.type("chat Steve /vote").contains("[Steve] https://serverlist-four.example/vote\n"));
    }

    @Test
    void tabOffersTheFirstWordToPlayersOnly() {
        assertEquals("[tab] claim info queue help reload forceparty\n", host.type("tab Star vote"));
        assertEquals("[tab] claim queue help\n", host.type("tab Steve vote"));
        // Neither the console nor a second word gets claim offered, so completion covers only a
        // player's first word.
        assertFalse(host.type("tab console vote", "tab Admin vote claim").contains("claim"));
    }

    @Test
    void bareVoteFromTheConsoleAndUnknownSubcommandsSendNothing() {
        assertEquals("", host.type("vote", "vote dance", "chat Admin /vote dance", "chat Steve /vote dance"));
    }
}
