package co.lanvarel.voterewards;

import co.lanvarel.voterewards.commands.voteCommands;
import co.lanvarel.voterewards.commands.voteTabCompleter;
import co.lanvarel.voterewards.configmanager.VoteManager;
import co.lanvarel.voterewards.listeners.PlayerJoinListener;
import co.lanvarel.voterewards.listeners.VoteListener;
import co.lanvarel.voterewards.papi.Placeholders;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class VoteRewards extends JavaPlugin {
	
	private static VoteRewards instance;
	private static Economy economy;
	// Each voter's queued rewards, as <uuid>.json
	public static File voters;
	// The vote party count
	public static File votesFile;
	public static Map<String, Integer> votesMap = new HashMap<>();
	
	@Override
	public void onEnable() {
		// Set first: voteCommands keeps getThis() in a static field when it loads.
		instance = this;
		saveDefaultConfig();
		voters = new File(getDataFolder(), "voters");
		voters.mkdirs();
		votesFile = new File(getDataFolder(), "votes.yml");
		VoteManager vm = new VoteManager();
		if (!votesFile.exists()) {
			vm.createDefaultVotesYAML();
		} else {
			vm.importVotes();
		}
		PluginManager pm = getServer().getPluginManager();
		// Vault is a soft dependency: without it the economy stays null.
		if (pm.getPlugin("Vault") != null) {
			RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
			if (rsp != null) {
				economy = rsp.getProvider();
			}
		}
		PluginCommand vote = getCommand("vote");
		vote.setExecutor(new voteCommands());
		vote.setTabCompleter(new voteTabCompleter());
		pm.registerEvents(new VoteListener(), this);
		pm.registerEvents(new PlayerJoinListener(), this);
		if (pm.getPlugin("PlaceholderAPI") != null) {
			new Placeholders(this).register();
		}
	}
	
	/**
	* @return The enabled plugin
	*/
	public static VoteRewards getThis() {
		return instance;
	}
	
	/**
	* @return Vault's economy, or null without Vault
	*/
	public static Economy getEconomy() {
		return economy;
	}
}
