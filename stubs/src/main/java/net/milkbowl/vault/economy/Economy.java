// Stand-in for Vault's economy API: the member VoteRewards calls.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {
    EconomyResponse depositPlayer(OfflinePlayer player, double amount);
}
