/*
 * Holds a vote party when the shared vote count reaches the configured threshold, or when one is
 * forced. It broadcasts the party message and gives every online player the configured money, XP,
 * items and console commands.
 */
package co.lanvarel.voterewards.party;

import co.lanvarel.voterewards.VoteRewards;
import co.lanvarel.voterewards.configmanager.ConfigManager;
import co.lanvarel.voterewards.configmanager.VoteManager;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class VoteParty {
	public static void checkVotePartyProgress(boolean forced){
		ConfigManager cm = new ConfigManager();
		VoteManager vm = new VoteManager();
		int currentVotes = vm.getCurrentVotes();
		int requiredVotes = cm.getRequiredVotes();
		// vote party
		if ((currentVotes >= requiredVotes) || forced){
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',cm.getVotePartyMessage()));
			for (Player player : Bukkit.getOnlinePlayers()){
				// reward party
				// -- money
				double votePartyMoney = cm.getVotePartyMoney();
				int votePartyXP = cm.getVotePartyXP();
				if (votePartyMoney > 0){
					Economy eco = VoteRewards.getEconomy();
					eco.depositPlayer(player, votePartyMoney);
				}
				// -- xp
				if (votePartyXP > 0){
					player.giveExp(votePartyXP);
                        
				}
				// -- items
				if (cm.getVotePartyItems().size() > 0){
					for (String item : cm.getVotePartyItems()){
						// Each entry must be "item:count" with an integer count. For example,
						// "diamond:3" for player Steve becomes "give Steve diamond 3".
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "give " + player.getName() + " " + item.split(":", 2)[0] + " " + Integer.parseInt(item.split(":", 2)[1]));
					}
				}
				// -- commands
				if (cm.getVotePartyCommands().size() > 0){
					for (String comm : cm.getVotePartyCommands()){
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), comm.replace("%player%", player.getName()));
					}
				}
			}
			// A forced party leaves the count untouched, so progress toward the next real party
			// carries on.
			if (!forced){
				vm.resetVotes();
			}
		}
	}
}
