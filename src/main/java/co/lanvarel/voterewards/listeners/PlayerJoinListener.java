/*
 * Runs actions for a player one second (20 ticks) after they join. These are a vote queue check
 * and an auto-claim, each switched on separately in the config.
 */
package co.lanvarel.voterewards.listeners;

import co.lanvarel.voterewards.VoteRewards;
import co.lanvarel.voterewards.configmanager.ConfigManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener{
	
	@EventHandler
	public void onPlayerJoin(final PlayerJoinEvent join){
		final ConfigManager cm = new ConfigManager();
		// check rewards on login
		if (cm.isCheckRewardsOnLogin()){
			// The command is sent as chat from the player, so it runs as that player and not as
			// the console.
			VoteRewards.getThis().getServer().getScheduler().scheduleSyncDelayedTask(VoteRewards.getThis(), new Runnable(){
				public void run(){
					join.getPlayer().chat("/vote queue");
				}
			}, 20L);
		}
		// auto claim
		if (cm.isAutoClaim()){
			VoteRewards.getThis().getServer().getScheduler().scheduleSyncDelayedTask(VoteRewards.getThis(), new Runnable(){
				public void run(){
                    // The auto-claim lines are colour-translated with '&' codes before the claim
                    // command runs.
                    for (String msg : cm.getAutoClaimMessage()) {
                        join.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
                    }
                    join.getPlayer().chat("/vote claim");
				}
			}, 20L);
		}
	}
}
