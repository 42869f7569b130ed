/*
 * Sends a help listing for the vote subcommands, chosen by the sender's permissions. Senders with
 * voterewards.admin or voterewards.* see every subcommand, including forceparty, info and reload.
 * Senders with only voterewards.user see the list, claim, queue and help entries, and anyone else
 * gets a red permission error. Each listing is framed by the same banner line before and after,
 * with blank lines for spacing.
 */
package co.lanvarel.voterewards.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class voteHelp {

    public voteHelp(CommandSender sender){
        // This admin check matches the one in voteCommands and voteTabCompleter, so an admin sees
        // here the same subcommands that those classes accept and suggest for admins.
        if(sender.hasPermission("voterewards.admin") || sender.hasPermission("voterewards.*")) {
            sender.sendMessage("");
            sender.sendMessage(ChatColor.WHITE + "+------------------" + ChatColor.AQUA + "VoteRewards Help" + ChatColor.WHITE + "------------------+");
            sender.sendMessage("");
            sender.sendMessage(ChatColor.AQUA + "/vote: " + ChatColor.GREEN + "Displays list of sites you can vote from.");
            sender.sendMessage(ChatColor.AQUA + "/vote forceparty: " + ChatColor.GREEN + "Force a Vote Party to take place. (Current votes do not get reset)");
            sender.sendMessage(ChatColor.AQUA + "/vote claim: " + ChatColor.GREEN + "Claims rewards you missed while offline.");
            sender.sendMessage(ChatColor.AQUA + "/vote info: " + ChatColor.GREEN + "Displays information about the plugin.");
            sender.sendMessage(ChatColor.AQUA + "/vote queue: " + ChatColor.GREEN + "Displays rewards in queue while you were offline.");
            sender.sendMessage(ChatColor.AQUA + "/vote help: " + ChatColor.GREEN + "Displays this message.");
            sender.sendMessage(ChatColor.AQUA + "/vote reload: " + ChatColor.GREEN + "Reloads Vote Rewards configuration.");
            sender.sendMessage("");
            sender.sendMessage(ChatColor.WHITE + "+------------------" + ChatColor.AQUA + "VoteRewards Help" + ChatColor.WHITE + "------------------+");
        }else if(sender.hasPermission("voterewards.user")){
            sender.sendMessage("");
            sender.sendMessage(ChatColor.WHITE + "+------------------" + ChatColor.AQUA + "VoteRewards Help" + ChatColor.WHITE + "------------------+");
            sender.sendMessage("");
            sender.sendMessage(ChatColor.AQUA + "/vote: " + ChatColor.GREEN + "Displays list of sites you can vote from.");
            sender.sendMessage(ChatColor.AQUA + "/vote claim: " + ChatColor.GREEN + "Claims rewards you missed while offline.");
            sender.sendMessage(ChatColor.AQUA + "/vote queue: " + ChatColor.GREEN + "Displays rewards in queue while you were offline.");
            sender.sendMessage(ChatColor.AQUA + "/vote help: " + ChatColor.GREEN + "Displays this message.");
            sender.sendMessage("");
            sender.sendMessage(ChatColor.WHITE + "+------------------" + ChatColor.AQUA + "VoteRewards Help" + ChatColor.WHITE + "------------------+");
        }else{
            sender.sendMessage(ChatColor.RED + "You do not have permission to use that command!");
        }
    }

}
