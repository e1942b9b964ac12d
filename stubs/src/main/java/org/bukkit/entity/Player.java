// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public interface Player extends LivingEntity, CommandSender {
    GameMode getGameMode();

    void setGameMode(GameMode mode);

    boolean isOnline();

    void sendRawMessage(String message);
}
