/*
 * Keeps one global on/off switch for bed explosions. The toggle flips it and tells the player the
 * new state, and the bed hook reads it to decide whether a bed blows up.
 */
package me.dalrinix.trollmc;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class ExplodingBedsManager {

  /**
   * Static, so a single setting covers every player and world; it starts enabled each time the
   * class loads.
   */
  public static boolean isEnabled = true;

  public static void toggleEnabled(Player player) {
      isEnabled = !isEnabled;
      String message;
      if (isEnabled) {
          message = "Beds " + ChatColor.GREEN + "will" + ChatColor.WHITE + " now explode in the Overworld.";
      } else {
          message = "Beds " + ChatColor.RED + "will not" + ChatColor.WHITE + " explode in the Overworld.";
      }
      player.sendRawMessage(message);
  }

  // Green beds are safe; every other bed explodes in the Overworld while enabled
  public static void handleSleepAttempt(Player player, Block bed) {
      float explosionPower = 5.0f;
      World playerWorld = player.getWorld();
      if (playerWorld.getEnvironment().equals(World.Environment.NORMAL) && isEnabled && !bed.getBlockData().getMaterial().equals(Material.GREEN_BED)) {
          // The true argument makes the explosion start fires as well as breaking blocks.
          playerWorld.createExplosion(bed.getLocation(), explosionPower, true);
      }
  }
  }
