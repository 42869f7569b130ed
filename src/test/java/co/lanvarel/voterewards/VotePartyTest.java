/*
 * Checks the vote party. With a required count of 3, the third vote rewards every online player,
 * both Steve and Admin, and resets the saved count to 0. Forceparty holds a party at once and
 * leaves the count as it was. Before each test, Steve joins with no permissions and Admin with
 * voterewards.admin.
 */
package co.lanvarel.voterewards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VotePartyTest {
    /**
     * One online player's party reward in order: money, then experience, then the two dispatched
     * commands with the name filled in.
     */
    static final String PARTY_FOR_STEVE = "[economy] Steve +50.0 (balance 50.0)\n[xp] Steve +25 (total 25)\n"
            + "[server] dispatched: give Steve emerald 2\n[server] dispatched: say Steve joined the vote party!\n";

    @TempDir
    File folder;
    Host host;

    @BeforeEach
    void start() throws Exception {
        host = new Host(folder);
        host.type("join Steve", "join Admin voterewards.admin");
    }

    @Test
    void partyAtTheRequiredCountRewardsEveryoneOnlineAndResetsTheCount() throws Exception {
        host.type("votifier Bob", "votifier Bob");
        // After two votes the placeholders read required 3, current 2 and remaining 1, that is 3
        // minus 2.
        assertEquals("[papi] 3 2 1\n",
                host.type("papi Steve %voterewards_required_votes% %voterewards_current_votes% %voterewards_remaining_votes%"));
        assertEquals("current_votes: 2\n", Files.readString(host.file("votes.yml")));

        String party = host.type("votifier Bob");
        assertTrue(party.contains("[broadcast] Vote party! Everyone online gets a reward.\n" + PARTY_FOR_STEVE));
        assertTrue(party.contains("[server] dispatched: say Admin joined the vote party!"));
        assertEquals("current_votes: 0\n", Files.readString(host.file("votes.yml")));
        // A placeholder asked for Bob, who never joined, prints nothing between the brackets.
        assertEquals("[papi] 0\n[papi] []\n", host.type("papi Steve %voterewards_current_votes%", "papi Bob [%voterewards_current_votes%]"));
    }

    @Test
    void forcepartyHoldsAPartyAndKeepsTheCountOnlyWhenThePartyIsOn() throws Exception {
        host.type("votifier Bob");
        assertTrue(host.type("vote forceparty").contains(PARTY_FOR_STEVE + "[economy] Admin +50.0"));
        assertTrue(host.type("chat Admin /vote forceparty").endsWith("[Admin] A vote party was held.\n"));
        // The count of 1 from the single vote survives both forced parties.
        assertEquals("current_votes: 1\n", Files.readString(host.file("votes.yml")));

        host.editConfig("enable_vote_party: true", "enable_vote_party: false");
        host.type("vote reload");
        assertEquals("[console] The vote party is not enabled.\n", host.type("vote forceparty"));
    }
}
