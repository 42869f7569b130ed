package co.lanvarel.voterewards.configmanager;

import co.lanvarel.voterewards.VoteRewards;

import java.io.Serializable;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Snapshot of the plugin config taken when the object is built. Later config reloads are not seen
 * by an existing instance, so callers build a new one each time they need values.
 */
public class ConfigManager implements Serializable{
	
	private final String voteReceivedMessage;
	private final List<String> voteReceivedCommands;
	private final double rewardMoney;
	private final int rewardXP;
	private final List<String> rewardItems;
	private final List<String> rewardCustomCommands;
	private final boolean useFriendlyNames;
	private final List<String> links;
	private final List<String> linkNames;
	private final boolean checkRewardsOnLogin;
	private final boolean autoClaim;
	private final List<String> voteClaimAvailable;
	private final List<String> voteClaimUnavailable;
	private final String rewardMoneyMessage;
	private final List<String> autoClaimMessage;
	private final String rewardClaimedMessage;
	private final String votePartyMessage;
	private final String forcedVoteParty;
	private final String votePartyNotEnabled;
	private final boolean enableVoteParty;
	private final int requiredVotes;
	private final double votePartyMoney;
	private final int votePartyXP;
	private final List<String> votePartyItems;
	private final List<String> votePartyCommands;
	private final double configVersion;
	
	public ConfigManager() {
		FileConfiguration config = VoteRewards.getThis().getConfig();
		// Bukkit returns null for a missing string key unless the defaults supply it. Callers call
		// replace on some of these strings without a null check.
		voteReceivedMessage = config.getString("vote_received_message");
		// Missing list keys come back as an empty list, never null, so loops over them just do
		// nothing.
		voteReceivedCommands = config.getStringList("vote_received_commands");
		// Missing numeric and boolean keys read as 0 and false, which turns those rewards and
		// features off.
		rewardMoney  = config.getDouble("reward_money");
		rewardXP  = config.getInt("reward_xp");
		rewardItems  = config.getStringList("reward_items");
		rewardCustomCommands  = config.getStringList("reward_custom_commands");
		useFriendlyNames  = config.getBoolean("use_friendly_names");
		links  = config.getStringList("links");
		linkNames  = config.getStringList("link_names");
		checkRewardsOnLogin  = config.getBoolean("check_rewards_on_login");
		autoClaim  = config.getBoolean("auto_claim");
		voteClaimAvailable  = config.getStringList("vote_claim_available");
		voteClaimUnavailable  = config.getStringList("vote_claim_unavailable");
		rewardMoneyMessage  = config.getString("reward_money_message");
		autoClaimMessage  = config.getStringList("auto_claim_message");
		rewardClaimedMessage  = config.getString("reward_claimed_message");
		votePartyMessage  = config.getString("vote_party_message");
		forcedVoteParty  = config.getString("forced_vote_party");
		votePartyNotEnabled  = config.getString("vote_party_not_enabled");
		enableVoteParty  = config.getBoolean("enable_vote_party");
		// VoteParty fires the party once the vote count reaches this.
		requiredVotes  = config.getInt("required_votes");
		votePartyMoney  = config.getDouble("vote_party_money");
		votePartyXP  = config.getInt("vote_party_xp");
		votePartyItems  = config.getStringList("vote_party_items");
		votePartyCommands  = config.getStringList("vote_party_commands");
		// Read as a double so values such as 1.2 keep their fraction.
		configVersion  = config.getDouble("config_version");

	}
	
	/**
	* @return Message broadcast when a vote is received
	*/
	public String getVoteReceivedMessage() {
		return voteReceivedMessage;
	}
	
	/**
	* @return Commands executed when a vote is received
	*/
	public List<String> getVoteReceivedCommands() {
		// Each entry may contain %player%, which VoteListener replaces with the voter's name
		// before running it as console.
		return voteReceivedCommands;
	}
	
	/**
	* @return Money reward for a vote
	*/
	public double getRewardMoney() {
		return rewardMoney;
	}
	
	/**
	* @return XP reward for a vote
	*/
	public int getRewardXP() {
		return rewardXP;
	}
	
	/**
	* @return Item rewards for a vote
	*/
	public List<String> getRewardItems() {
		return rewardItems;
	}
	
	/**
	* @return Custom reward commands for a vote
	*/
	public List<String> getRewardCustomCommands() {
		return rewardCustomCommands;
	}
	
	/**
	* @return Whether to use friendly names for the links
	*/
	public boolean isUseFriendlyNames() {
		return useFriendlyNames;
	}
	
	/**
	* @return Vote links
	*/
	public List<String> getLinks() {
		return links;
	}
	
	/**
	* @return Names for the vote links
	*/
	public List<String> getLinkNames() {
		return linkNames;
	}
	
	/**
	* @return Whether to check user's vote rewards on login
	*/
	public boolean isCheckRewardsOnLogin() {
		return checkRewardsOnLogin;
	}
	
	/**
	* @return Whether to automatically claim user's rewards on login
	*/
	public boolean isAutoClaim() {
		return autoClaim;
	}
	
	/**
	* @return Entries used when a user has votes to claim
	*/
	public List<String> getVoteClaimAvailable() {
		return voteClaimAvailable;
	}
	
	/**
	* @return Entries used when a user has no votes to claim
	*/
	public List<String> getVoteClaimUnavailable() {
		return voteClaimUnavailable;
	}
	
	/**
	* @return Message for a money reward
	*/
	public String getRewardMoneyMessage() {
		return rewardMoneyMessage;
	}

	/**
	* @return Message sent when a user auto claims rewards
	*/
	public List<String> getAutoClaimMessage() {
		return autoClaimMessage;
	}
	
	/**
	* @return Message for a claimed reward
	*/
	public String getRewardClaimedMessage() {
		return rewardClaimedMessage;
	}
	
	/**
	* @return The message broadcast when a vote party occurs
	*/
	public String getVotePartyMessage() {
		return votePartyMessage;
	}
	
	/**
	* @return Message for a forced VoteParty
	*/
	public String getForcedVoteParty() {
		return forcedVoteParty;
	}
	
	/**
	* @return Message for when VoteParty is not enabled
	*/
	public String getVotePartyNotEnabled() {
		return votePartyNotEnabled;
	}
	
	/**
	* @return Whether to enable VoteParty
	*/
	public boolean isEnableVoteParty() {
		return enableVoteParty;
	}
	
	/**
	* @return Total votes required for a VoteParty
	*/
	public int getRequiredVotes() {
		// Also used by VoteManager.getRemainingVotes and by the placeholder required_votes.
		return requiredVotes;
	}
	
	/**
	* @return Money to give to players when a VoteParty occurs
	*/
	public double getVotePartyMoney() {
		return votePartyMoney;
	}
	
	/**
	* @return XP to give to players when a VoteParty occurs
	*/
	public int getVotePartyXP() {
		return votePartyXP;
	}
	
	/**
	* @return Items to give to players when a VoteParty occurs
	*/
	public List<String> getVotePartyItems() {
		// Each entry must have the form "item:amount", for example "diamond:3". VoteParty splits
		// it at the first colon.
		return votePartyItems;
	}
	
	/**
	* @return Commands to execute when a VoteParty occurs
	*/
	public List<String> getVotePartyCommands() {
		return votePartyCommands;
	}
	
	/**
	* @return The version of the config
	*/
	public double getConfigVersion() {
		return configVersion;
	}
	
}
