// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
    String getName();

    Environment getEnvironment();

    Block getBlockAt(int x, int y, int z);

    boolean createExplosion(Location loc, float power, boolean setFire);

    void playSound(Location location, Sound sound, float volume, float pitch);

    Difficulty getDifficulty();

    void setDifficulty(Difficulty difficulty);

    <T> T getGameRuleValue(GameRule<T> rule);

    <T> boolean setGameRule(GameRule<T> rule, T newValue);

    enum Environment {
        NORMAL, NETHER
    }
}
