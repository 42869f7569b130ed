/*
 * Checks what a votifier vote does. An online voter is broadcast, thanked and rewarded at once. An
 * offline voter who joined before has the vote queued in voters/<uuid>.json. On the next join the
 * queue is announced after a wait of 20 and, with auto_claim on, claimed one reward at a time.
 * Steve joins with voterewards.user and that wait passes before each test.
 */
package co.lanvarel.voterewards;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VotesTest {
    /**
     * One reward in order, with %s slots for the balance and the experience total, which grow with
     * each claim: the first claim gives 100.0 and 50, the second 200.0 and 100.
     */
    static final String REWARD = "[Steve] You received 100.0 for voting!\n[economy] Steve +100.0 (balance %s)\n"
            + "[xp] Steve +50 (total %s)\n[server] dispatched: give Steve diamond 1\n"
            + "[server] dispatched: effect give Steve speed 60\n";

    @TempDir
    File folder;
    Host host;
    Path queue;

    @BeforeEach
    void start() throws Exception {
        host = new Host(folder);
        host.type("join Steve voterewards.user", "wait 20");
        // The queue file is named by the name-based UUID of OfflinePlayer:Steve, the id this
        // server gives Steve.
        queue = host.file("voters/" + UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8)) + ".json");
    }

    @Test
    void voteForAnOnlinePlayerIsBroadcastAndRewarded() {
        assertEquals("[broadcast] Steve voted for the server!\n[server] dispatched: say Thank you for voting, Steve!\n"
                + REWARD.formatted("100.0", 50), host.type("votifier Steve"));
    }

    @Test
    void nameThatIsNotOneArgumentRunsNoCommand() {
        // A tab or a no-break space inside the name must keep the vote from dispatching any
        // command.
        assertFalse(host.type("votifier Bad\tName", "votifier Bad\u00A0Name").contains("dispatched"));
    }

    @Test
    void votesQueueOnlyForOfflinePlayersWhoJoinedBefore() throws Exception {
        host.type("quit Steve", "votifier Steve");
        assertEquals("{\"name\":\"Steve\",\"queue\":1}", Files.readString(queue));
        host.type("votifier Steve", "votifier Nobody");
        assertEquals("{\"name\":\"Steve\",\"queue\":2}", Files.readString(queue));
        // Nobody never joined, so that vote makes no file and Steve's stays the only one.
        assertArrayEquals(new String[] {queue.getFileName().toString()}, host.file("voters").toFile().list());

        // Ste has joined before but is now offline. A vote for Ste must not reward the online
        // Steve, whose name starts with Ste, and instead queues a second file.
        host.type("join Ste", "wait 20", "quit Ste", "join Steve voterewards.user");
        assertFalse(host.type("votifier Ste").contains("[economy] Steve"));
        assertEquals(2, host.file("voters").toFile().list().length);
    }

    @Test
    void queueAndClaimWithNothingQueuedSayNoneAreWaiting() throws Exception {
        String none = "[Steve] You have no vote rewards waiting.\n";
        assertEquals(none + none, host.type("chat Steve /vote queue", "chat Steve /vote claim"));
        Files.writeString(queue, "{\"name\":\"Steve\",\"queue\":0}");
        // A file holding queue 0 reads the same as no file.
        assertEquals(none + none, host.type("chat Steve /vote queue", "chat Steve /vote claim"));
    }

    @Test
    void joinShowsTheQueueAndAutoClaimClaimsIt() throws Exception {
        host.type("quit Steve", "votifier Steve", "votifier Steve", "join Steve voterewards.user");
        // Nothing shows for 19 waits, and the queue message comes on the 20th.
        assertEquals("", host.type("wait 19"));
        assertEquals("[Steve] You have 2 vote rewards waiting! Type /vote claim to claim them.\n", host.type("wait 1"));

        host.editConfig("auto_claim: false", "auto_claim: true");
        host.type("vote reload", "quit Steve");
        assertEquals("[Steve] You have 2 vote rewards waiting! Type /vote claim to claim them.\n"
                + "[Steve] Claiming your vote rewards...\n" + REWARD.formatted("100.0", 50) + REWARD.formatted("200.0", 100)
                + "[Steve] You claimed 2 vote rewards!\n", host.type("join Steve voterewards.user", "wait 20"));
        assertEquals("{\"name\":\"Steve\",\"queue\":0}", Files.readString(queue));
    }
}
