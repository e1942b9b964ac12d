// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.List;
import java.util.UUID;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    List<World> getWorlds();

    Player getPlayer(UUID id);
}
