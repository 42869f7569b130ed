/*
 * Prints a fixed about panel for the plugin to any sender, framed by the same banner line at top
 * and bottom. No permission check is made here, and voteCommands routes info to it only for admin
 * players.
 */
package co.lanvarel.voterewards.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class voteInfo {

    public voteInfo(CommandSender sender) {
        sender.sendMessage("");
        sender.sendMessage(ChatColor.WHITE + "+-----------------------" + ChatColor.AQUA + "About" + ChatColor.WHITE + "-----------------------+");
        sender.sendMessage("");
        // Every field is a literal string, so these lines must be edited by hand when the plugin's
        // details change.
        sender.sendMessage(ChatColor.GOLD + "Name: " + ChatColor.WHITE + "VoteRewards");
        sender.sendMessage(ChatColor.GOLD + "Author: " + ChatColor.WHITE + "plugin-author");
        sender.sendMessage(ChatColor.GOLD + "Version: " + ChatColor.WHITE + "1.2");
        sender.sendMessage(ChatColor.GOLD + "Description: " + ChatColor.WHITE + "Give rewards to players for voting for your server on Minecraft Server Lists. (Uses Votifier). Can give Money, XP, Items or run your custom command!");
        sender.sendMessage(ChatColor.GOLD + "Contact: " + ChatColor.WHITE + "plugin-author@author-site.example");
        sender.sendMessage("");
        sender.sendMessage(ChatColor.WHITE + "+-----------------------" + ChatColor.AQUA + "About" + ChatColor.WHITE + "-----------------------+");
    }
}
