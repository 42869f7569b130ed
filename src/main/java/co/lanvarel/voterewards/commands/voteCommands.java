/*
 * Routes the vote command and its subcommands to the handler classes in this package. Players
 * holding voterewards.admin or voterewards.* get every subcommand, including reload and
 * forceparty. Other players get the link list, help, claim and queue. Console senders can only
 * reload or force a party. A fresh ConfigManager is built on each call to supply the party
 * messages and the enable flag.
 */
package co.lanvarel.voterewards.commands;

import co.lanvarel.voterewards.VoteRewards;
import co.lanvarel.voterewards.configmanager.ConfigManager;
import co.lanvarel.voterewards.party.VoteParty;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class voteCommands implements CommandExecutor {

    /**
     * Captured once when the class loads, from VoteRewards.getThis(); the reload branches call
     * reloadConfig on it.
     */
    static Plugin plugin = VoteRewards.getThis();

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        ConfigManager cm = new ConfigManager();

        if (sender instanceof Player) {
            // Unknown subcommands fall through every branch and still return true, so Bukkit
            // prints no usage message for them.
            if (sender.hasPermission("voterewards.admin") || sender.hasPermission("voterewards.*")) {
                if (command.getName().equals("vote")) {
                    if (args.length == 0) {
                        new vote(sender);
                    } else if (args[0].equals("help")) {
                        new voteHelp(sender);
                    } else if (args[0].equals("info")) {
                        new voteInfo(sender);
                    } else if (args[0].equals("claim")) {
                        new voteClaim(sender);
                    } else if (args[0].equals("queue")) {
                        new voteQueue(sender);
                    } else if(args[0].equals("reload")){
                        sender.sendMessage(ChatColor.GREEN + "Reloading VoteRewards");
                        plugin.reloadConfig();
                        sender.sendMessage(ChatColor.GREEN + "Reload Sucess!");
                    }else if(args[0].equals("forceparty")){
                        if(!cm.isEnableVoteParty()){
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cm.getVotePartyNotEnabled()));
                        }else{
                            // The same call with true is made from the console branch below; the
                            // forced-party message is sent after it returns.
                            VoteParty.checkVotePartyProgress(true);
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cm.getForcedVoteParty()));
                        }
                    }
                    return true;
                }
            } else if (command.getName().equals("vote")) {
                if (args.length == 0) {
                    new vote(sender);
                } else if (args[0].equals("help")) {
                    new voteHelp(sender);
                } else if (args[0].equals("claim")) {
                    new voteClaim(sender);
                } else if (args[0].equals("queue")) {
                    new voteQueue(sender);
                }
                return true;
            }
            // Reached when this executor is invoked for a command not named vote; returning false
            // makes Bukkit show that command's usage.
            return false;
        } else {
            // Console
            if (args.length == 0) {
                // A bare command from the console sends nothing, and console subcommands other
                // than reload and forceparty are ignored.
                return true;
            }
            if(args[0].equals("reload")) {
                sender.sendMessage(ChatColor.GREEN + "Reloading VoteRewards");
                plugin.reloadConfig();
                sender.sendMessage(ChatColor.GREEN + "Reload Sucess!");
            }else if(args[0].equals("forceparty")){
                if(!cm.isEnableVoteParty()){
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cm.getVotePartyNotEnabled()));
                }else{
                    VoteParty.checkVotePartyProgress(true);
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', cm.getForcedVoteParty()));
                }
            }
        }

        return true;
    }

}
