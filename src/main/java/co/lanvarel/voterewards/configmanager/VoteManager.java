/*
 * Keeps the vote-party counter under the single key "current_votes" in a map shared with
 * VoteRewards, mirrored in votes.yml. Either createDefaultVotesYAML or importVotes must run first
 * to put the key in the map. addVote then bumps the count, writes it back and asks VoteParty to
 * check progress, which may call resetVotes.
 */
package co.lanvarel.voterewards.configmanager;

import co.lanvarel.voterewards.VoteRewards;
import co.lanvarel.voterewards.party.VoteParty;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public class VoteManager implements Serializable {
	
	private final Plugin plugin = VoteRewards.getThis();
	/**
	 * Taken from VoteRewards when this instance is built, so every method uses the file path
	 * current at that time.
	 */
	private File votesFile = VoteRewards.votesFile;
	private YamlConfiguration votes = new YamlConfiguration();
	/**
	 * This points at the static VoteRewards map, so every instance sees the same count.
	 */
	private Map<String, Integer> votesMap = VoteRewards.votesMap;
	
	public void createDefaultVotesYAML(){
		votes = new YamlConfiguration();
		try {
			votesFile.createNewFile();
			// The map is seeded together with the file, so reads work without a following
			// importVotes.
			votesMap.put("current_votes", 0);
			votes.set("current_votes", 0);
			votes.save(votesFile);
		} catch (IOException ioException) {
			ioException.printStackTrace();
		}
	}
	
	public void importVotes(){
		try {
			votes.load(votesFile);
			votesMap.put("current_votes", votes.getInt("current_votes"));
		} catch (IOException ioException) {
			ioException.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	public int getCurrentVotes(){
		// Unboxing throws NullPointerException if the key was never put, as happens before the
		// votes file is created or imported.
		return votesMap.get("current_votes");
	}
	
	public int getRemainingVotes(){
		// A new ConfigManager re-reads the config, so an edited required_votes takes effect at
		// once. For example, 50 required and 12 current gives 38.
		ConfigManager cm = new ConfigManager();
		int need = cm.getRequiredVotes();
		int current = votesMap.get("current_votes");
		return (need - current);
	}
	
	public void resetVotes(){
		votesMap.remove("current_votes");
		votesMap.put("current_votes", 0);
		saveChanges();
	}
	
	public void addVote(){
		int old = votesMap.get("current_votes");
		old++;
		// Clearing drops every other key of the shared map, leaving only the new count.
		votesMap.clear();
		votesMap.put("current_votes", old);
		saveChanges();
		// Runs after the save, so a resulting reset overwrites the just-saved count in the file.
		VoteParty.checkVotePartyProgress(false);
	}
	
	private void saveChanges(){
		try {
			// Reloading first keeps any other keys already in votes.yml, rather than writing only
			// the counter.
			votes.load(votesFile);
			votes.set("current_votes", votesMap.get("current_votes"));
			votes.save(votesFile);
		} catch (IOException | InvalidConfigurationException ex) {
			plugin.getLogger().severe("Could not save votes.yml:" + ex.getMessage());
		}
	}
}
