/*
 * Raises the count in a player's queue file by the given amount, and all of the work happens in
 * the constructor. It reads the current count when the file already exists, then rewrites the
 * whole file with the given name and the new count.
 */
package co.lanvarel.voterewards.rewards;

import co.lanvarel.voterewards.VoteRewards;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Adds rewards to an offline player's queue in voters/<uuid>.json, which voteQueue and voteClaim read.
 */
public class queueReward {

	public queueReward(String name, String uuid, int amount)
	{
		// VoteRewards.voters is set in onEnable, so this runs only after the plugin is enabled.
		File uuidJson = new File(VoteRewards.voters + "//" + uuid + ".json");
		int queue = 0;
		if(uuidJson.exists())
		{
			try (FileReader reader = new FileReader(uuidJson)) {
				JSONObject voterData = (JSONObject) new JSONParser().parse(reader);
				queue = Integer.parseInt(voterData.get("queue").toString());
			} catch (IOException | ParseException e) {
				// An unreadable file is left as it is.
				e.printStackTrace();
				return;
			}
		}
		
		JSONObject obj = new JSONObject();
		obj.put("name", name);
		// A new file starts from 0, so the first queued vote writes queue 1.
		obj.put("queue", queue + amount);
		
		try {
			PrintWriter pw = new PrintWriter(uuidJson);
			pw.write(obj.toJSONString());
			pw.flush();
			pw.close();
		} catch(FileNotFoundException e){
			e.printStackTrace();
		}
	}
}
