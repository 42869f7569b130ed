/*
 * Exposes the "voterewards" PlaceholderAPI placeholders for the vote-party threshold, the current
 * count and the votes still needed. Each value is read fresh on every request.
 */
package co.lanvarel.voterewards.papi;

import co.lanvarel.voterewards.VoteRewards;
import co.lanvarel.voterewards.configmanager.ConfigManager;
import co.lanvarel.voterewards.configmanager.VoteManager;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Placeholders extends PlaceholderExpansion {

	private VoteRewards plugin;
	
    public Placeholders(VoteRewards plugin) {
        this.plugin = plugin;
    }
	
    @Override
    public boolean canRegister(){
        return true;
    }

    @Override
    public String getAuthor(){
        return "ExampleAuthor";
    }

    @Override
    public String getIdentifier(){
        return "voterewards";
    }
	
    @Override
    public boolean persist(){
        // Keeps the expansion registered when PlaceholderAPI reloads.
        return true;
    }
	
    @Override
    public String getVersion(){
        return Bukkit.getPluginManager().getPlugin("VoteRewards").getDescription().getVersion();
    }
    
    @Override
    public String onPlaceholderRequest(Player p, String identifier){
        // Both managers are built on each request, so config edits and new votes show up without
        // caching.
        ConfigManager cm = new ConfigManager();
        VoteManager vm = new VoteManager();
    	if(p == null){
            // Requests without a player get an empty string rather than any vote figures.
            return "";
        }
    	if (identifier.equalsIgnoreCase("required_votes")){
    		return Integer.toString(cm.getRequiredVotes());
    	}
    	if (identifier.equalsIgnoreCase("current_votes")){
    		return Integer.toString(vm.getCurrentVotes());
    	}
    	if (identifier.equalsIgnoreCase("remaining_votes")){
    		// Values may be zero or negative when the count meets or passes the threshold.
    		return Integer.toString(vm.getRemainingVotes());
    	}
        // Null tells PlaceholderAPI the identifier is not one of ours.
        return null;
    }
}
