// Stand-in for the Bukkit API: the server members VoteRewards and JavaPlugin call.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    Player getPlayer(String name);

    Player getPlayerExact(String name);

    OfflinePlayer getOfflinePlayer(String name);

    Collection<? extends Player> getOnlinePlayers();

    int broadcastMessage(String message);

    boolean dispatchCommand(CommandSender sender, String commandLine);

    CommandSender getConsoleSender();

    PluginCommand getPluginCommand(String name);

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    ServicesManager getServicesManager();

    Logger getLogger();
}
