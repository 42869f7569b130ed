/*
 * Prints the vote links from ConfigManager to a command sender, framed by two matching banner
 * lines, with all the work done in the constructor. When friendly names are enabled, each name is
 * sent as a clickable component that opens the link at the same list position. Otherwise each link
 * string is sent as plain text after translating & colour codes.
 */
package co.lanvarel.voterewards.commands;

import co.lanvarel.voterewards.configmanager.ConfigManager;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.command.CommandSender;

public class vote {

    public vote(CommandSender sender) {
        sender.sendMessage("");
        sender.sendMessage(ChatColor.WHITE + "+---------------------" + ChatColor.AQUA + "Vote Links" + ChatColor.WHITE
                + "---------------------+");
        sender.sendMessage("");
        ConfigManager cm = new ConfigManager();
        if(cm.isUseFriendlyNames()) {
            // Show each friendly name as a clickable text that opens the matching link
            for (int x = 0; x < cm.getLinks().size(); x++) {
                // getLinkNames and getLinks are paired by index: the name at position x labels the
                // URL at position x, and the loop count comes from the link list.
                TextComponent linkMessage = new TextComponent(ChatColor.translateAlternateColorCodes('&', cm.getLinkNames().get(x)));
                linkMessage.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, cm.getLinks().get(x)));

                sender.spigot().sendMessage(linkMessage);
            }
        }else{
            for (String link : cm.getLinks()) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', link));
            }
        }
        sender.sendMessage("");
        sender.sendMessage(ChatColor.WHITE + "+---------------------" + ChatColor.AQUA + "Vote Links" + ChatColor.WHITE
                + "---------------------+");
    }

}
