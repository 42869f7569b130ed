/*
 * Tells a player how many vote rewards are waiting in their UUID-named JSON file, without changing
 * the file. A positive queue sends the configured available lines and a zero queue sends the
 * unavailable lines, each with %available_rewards% replaced by the stored count. Read and parse
 * errors are printed as stack traces and send no message.
 */
package co.lanvarel.voterewards.commands;

import co.lanvarel.voterewards.VoteRewards;
import co.lanvarel.voterewards.configmanager.ConfigManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class voteQueue {

    public voteQueue(CommandSender sender){
        ConfigManager cm = new ConfigManager();
        // The path is built the same way as in voteClaim, so both commands read the file for the
        // same online player.
        File uuidJson = new File(VoteRewards.voters + "//" + Bukkit.getPlayer(sender.getName()).getUniqueId() + ".json");
        if(!uuidJson.exists()){
            // No file means no recorded votes, so this sends the unavailable messages with 0, as
            // voteClaim does.
            for(String msg : cm.getVoteClaimUnavailable()){
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg.replace("%available_rewards%",Integer.toString(0))));
            }
        }else{
            try (FileReader reader = new FileReader(uuidJson)) {
                JSONParser parser = new JSONParser();
                JSONObject voterData = (JSONObject) parser.parse(reader);
                // Only the queue key is read here; the name stored beside it is used by voteClaim.
                String pqueue = voterData.get("queue").toString();

                // Example: a queue of 2 sends the available lines with 2; a negative stored value
                // matches neither branch and sends nothing.
                if(Integer.parseInt(pqueue) > 0){
                    for(String msg : cm.getVoteClaimAvailable()){
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg.replace("%available_rewards%",pqueue)));
                    }
                }else if(Integer.parseInt(pqueue) == 0){
                    for(String msg : cm.getVoteClaimUnavailable()){
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg.replace("%available_rewards%",pqueue)));
                    }
                }
            } catch (FileNotFoundException e){
                e.printStackTrace();
            } catch (IOException e){
                e.printStackTrace();
            } catch (ParseException e){
                e.printStackTrace();
            }
        }

    }

}
