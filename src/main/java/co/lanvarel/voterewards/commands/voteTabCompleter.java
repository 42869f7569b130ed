/*
 * Suggests subcommand names for the first argument of the vote command. It uses the same admin
 * permissions as voteCommands to choose between the full list and the player list of claim, queue
 * and help.
 */
package co.lanvarel.voterewards.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class voteTabCompleter implements TabCompleter {
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args){

        if(args.length == 1 && sender instanceof Player) {

            if(sender.hasPermission("voterewards.admin") || sender.hasPermission("voterewards.*")) {
                List<String> arguments = new ArrayList<>();
                arguments.add("claim");
                arguments.add("info");
                arguments.add("queue");
                arguments.add("help");
                arguments.add("reload");
                arguments.add("forceparty");
                return arguments;
            }else{
                List<String> arguments = new ArrayList<>();
                arguments.add("claim");
                arguments.add("queue");
                arguments.add("help");
                return arguments;
            }
        }
        // Console senders and later argument positions get null, which leaves Bukkit's default
        // completion in place.
        return null;
    }

}
