// Stand-in server: the economy plug-in behind Vault, keeping balances in a map.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

public class StandInEconomy implements Economy {
    private final StandInServer server;
    private final Map<String, Double> balances = new HashMap<>();

    StandInEconomy(StandInServer server) {
        this.server = server;
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        double balance = balances.merge(player.getName(), amount, Double::sum);
        server.print("[economy] " + player.getName() + " +" + amount + " (balance " + balance + ")");
        return new EconomyResponse(amount, balance);
    }
}
