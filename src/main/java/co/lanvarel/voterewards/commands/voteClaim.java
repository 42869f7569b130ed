/*
 * Handles a player's claim of queued vote rewards, which are stored per player in a JSON file
 * named by UUID in the VoteRewards.voters directory. A missing file or a queue of 0 sends the
 * configured unavailable lines. A positive queue runs giveReward once per queued reward and then
 * sends the claimed message. After any successful read, the file is rewritten with the same name
 * and a queue of 0.
 */
package co.lanvarel.voterewards.commands;

import co.lanvarel.voterewards.VoteRewards;
import co.lanvarel.voterewards.configmanager.ConfigManager;
import co.lanvarel.voterewards.rewards.giveReward;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class voteClaim {

    public voteClaim(CommandSender sender){
        ConfigManager cm = new ConfigManager();
        // The sender is looked up as an online player by name to get the UUID that names its file.
        File uuidJson = new File(VoteRewards.voters + "//" + Bukkit.getPlayer(sender.getName()).getUniqueId() + ".json");

        if(!uuidJson.exists()){
            for(String msg : cm.getVoteClaimUnavailable()){
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg.replace("%available_rewards%",Integer.toString(0))));
            }
        }else{
            try (FileReader reader = new FileReader(uuidJson)) {
                JSONParser parser = new JSONParser();
                JSONObject voterData = (JSONObject) parser.parse(reader);
                String pname = voterData.get("name").toString();
                String pqueue = voterData.get("queue").toString();


                if(Integer.parseInt(pqueue) == 0){
                    for(String msg : cm.getVoteClaimUnavailable()){
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', msg.replace("%available_rewards%",pqueue)));
                    }
                }
                else {
                    // Example: a stored queue of 3 creates three giveReward instances for the
                    // sender's name, and the claimed message shows 3.
                    for (int x = 0; x < Integer.parseInt(pqueue); x++){
                        new giveReward(sender.getName());
                    }
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',cm.getRewardClaimedMessage().replace("%available_rewards%", pqueue)));
                }

                // The rewritten object holds only name and queue, so any other keys in the file
                // are dropped; this write also runs on the zero-queue path.
                JSONObject obj = new JSONObject();
                obj.put("name", pname);
                obj.put("queue", 0);

                try {
                    PrintWriter pw = new PrintWriter(uuidJson);
                    pw.write(obj.toJSONString());
                    pw.flush();
                    pw.close();
                } catch(FileNotFoundException e){
                    e.printStackTrace();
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
