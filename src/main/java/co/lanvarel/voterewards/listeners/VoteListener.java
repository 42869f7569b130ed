package co.lanvarel.voterewards.listeners;

import co.lanvarel.voterewards.configmanager.ConfigManager;
import co.lanvarel.voterewards.configmanager.VoteManager;
import co.lanvarel.voterewards.rewards.giveReward;
import co.lanvarel.voterewards.rewards.queueReward;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class VoteListener implements Listener {	
	
	@EventHandler
	public void onVotifierEvent(VotifierEvent event){
		
		/*
		 * 	
		 * Load config
		 * 
		 */
		ConfigManager cm = new ConfigManager();
		
		/*
		 * 
		 * Get vote object
		 * 
		 */
		Vote vote = event.getVote();
		
		/*
		 * 
		 * Broadcast vote received message
		 * 
		 */
		if (vote.getUsername().length() > 0){
			// An empty username skips the broadcast. A null message from the config would throw
			// here.
			String vote_message = cm.getVoteReceivedMessage().replace("%player%", vote.getUsername());
			if (vote_message.length() > 0){
				Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', vote_message));
			}
		}
		
		/*
		 * 
		 * Execute vote received commands
		 * 
		 */
		if (isSingleArgument(vote.getUsername())){
			// Commands run as console only when the name contains no space or control characters,
			// so it cannot split into extra command arguments.
			for (String command : cm.getVoteReceivedCommands()){
				Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), command.replace("%player%", vote.getUsername()));
			}
		}
		
		/*
		 * 
		 * Process vote reward
		 * 
		 */
		// player offline
		if (Bukkit.getPlayerExact(vote.getUsername()) == null){
			// Offline votes are queued only for players who have joined before. Votes for unknown
			// names give no reward.
			if (Bukkit.getOfflinePlayer(vote.getUsername()).hasPlayedBefore()){
				new queueReward(vote.getUsername(), getUUID(vote.getUsername()), 1);
			}
		}
		// player online
		else {
			new giveReward(vote.getUsername());
		}
		
		/*
		 * 
		 * Process VoteParty
		 * 
		 */
		if (cm.isEnableVoteParty()){
			// The vote counts toward the party whether or not the player was rewarded.
			VoteManager vm = new VoteManager();
			vm.addVote();
		}
					
	}
	
	/**
	* @param username of a player
	* @return UUID of that player
	*/
	private String getUUID(String username){
		return Bukkit.getOfflinePlayer(username).getUniqueId().toString();
	}
	
	/**
	* @param value text to place into a command
	* @return whether the text forms a single command argument
	*/
	private boolean isSingleArgument(String value){
		if (value == null){
			return false;
		}
		for (int i = 0; i < value.length(); i++){
			char c = value.charAt(i);
			// isWhitespace misses non-breaking spaces, which isSpaceChar catches. isISOControl
			// catches line breaks and other control characters.
			if (Character.isWhitespace(c) || Character.isISOControl(c) || Character.isSpaceChar(c)){
				return false;
			}
		}
		return true;
	}
}
