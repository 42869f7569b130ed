// Stand-in server: a player, with an offline-mode UUID, the permissions it joined with and its experience.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;

public class StandInPlayer extends StandInSender implements Player {
    private final UUID uuid;
    Set<String> permissions = Set.of();
    boolean online;
    boolean played;
    private int exp;

    StandInPlayer(StandInServer server, String name) {
        super(server, name);
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean hasPlayedBefore() {
        return played;
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    @Override
    public void giveExp(int amount) {
        exp += amount;
        server.print("[xp] " + getName() + " +" + amount + " (total " + exp + ")");
    }

    /** Text with a leading "/" runs as this player's command; other text is broadcast. */
    @Override
    public void chat(String msg) {
        if (msg.startsWith("/")) {
            server.dispatchCommand(this, msg.substring(1));
        } else {
            server.broadcastMessage("<" + getName() + "> " + msg);
        }
    }
}
