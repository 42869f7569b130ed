// Stand-in server: the console, which has every permission; players extend it.
package standin;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;

import org.bukkit.command.CommandSender;

public class StandInSender implements CommandSender {
    final StandInServer server;
    private final String name;

    StandInSender(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean hasPermission(String permission) {
        return true;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent component) {
                ClickEvent click = component.getClickEvent();
                StandInSender.this.sendMessage(component.toPlainText() + (click == null ? "" : " <click: " + click.getValue() + ">"));
            }
        };
    }
}
