/*
 * Grants a vote reward to an online player entirely from the constructor, using settings read from
 * a new ConfigManager. It pays money through the Vault economy with a chat message, adds
 * experience, then runs console commands for configured items and custom commands, using the
 * player's server name. Money and XP are handled before the online lookup below, so only items and
 * commands depend on it.
 */
package co.lanvarel.voterewards.rewards;

import co.lanvarel.voterewards.VoteRewards;
import co.lanvarel.voterewards.configmanager.ConfigManager;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class giveReward {

	public giveReward(String player)
	{
		//fetch config to find out rewards
		ConfigManager cm = new ConfigManager();
		
		//money
		if(cm.getRewardMoney() > 0)
		{
			double rewardMoney = cm.getRewardMoney();
			Economy e = VoteRewards.getEconomy();
			Player p = Bukkit.getServer().getPlayer(player);
			// The %reward_money% placeholder is filled with Double.toString, so a reward of 50
			// shows as "50.0", and '&' colour codes are translated.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', cm.getRewardMoneyMessage().replace("%reward_money%", Double.toString(rewardMoney))));
			e.depositPlayer(p, rewardMoney);
		}
		//xp
		if(cm.getRewardXP() > 0)
		{
			@SuppressWarnings("deprecation")
			Player p = Bukkit.getServer().getPlayer(player);
			p.giveExp(cm.getRewardXP());
		}
		
		//commands use the name of the player as known to the server
		Player target = Bukkit.getServer().getPlayer(player);
		if(target == null)
		{
			// Returning here skips items and custom commands, but money and XP have already been
			// processed.
			return;
		}
		String playerName = target.getName();
		
		//items, each entry as "item:amount"
		if(cm.getRewardItems().size() > 0)
		{
			for(String item : cm.getRewardItems())
			{
				// An entry "diamond:3" for Steve runs "give Steve diamond 3". The split limit of 2
				// puts everything after the first colon into the amount, and a non-integer amount
				// makes parseInt throw.
				Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "give " + playerName + " " + item.split(":",2)[0] + " " + Integer.parseInt(item.split(":",2)[1]));
			}
		}
		
		//custom commands, run from the console
		if(cm.getRewardCustomCommands().size() > 0)
		{
			for(String comm : cm.getRewardCustomCommands())
			{
				// Every occurrence of %player% is replaced.
				Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), comm.replace("%player%", playerName));
			}
		}
	}
}
