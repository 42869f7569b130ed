// Stand-in for PlaceholderAPI: the base of an expansion that sets %identifier_params% placeholders.
package me.clip.placeholderapi.expansion;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import standin.StandInServer;

public abstract class PlaceholderExpansion {

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    public boolean persist() {
        return false;
    }

    public boolean canRegister() {
        return true;
    }

    /** @return the placeholder's value, or null when params names none of this expansion's */
    public String onPlaceholderRequest(Player player, String params) {
        return null;
    }

    /** Hands the expansion to the stand-in server, which sets placeholders for `papi` lines. */
    public boolean register() {
        if (!canRegister()) {
            return false;
        }
        ((StandInServer) Bukkit.getServer()).addExpansion(this);
        return true;
    }
}
