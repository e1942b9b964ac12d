package me.dalrinix.trollmc;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.GameRule;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TrollMC extends JavaPlugin {
    // Instance of my plugin
    private static TrollMC instance;
    // Logger for the plugin
    private Logger logger;

    // Getting the instance
    public static TrollMC getInstance(){
        return instance;
    }

    @Override
    public void onEnable() {
        // Setting the instance
        instance = this;
        // Registering listeners
        getServer().getPluginManager().registerEvents(new Listeners(), this);   
        // getting logger
        logger = getLogger();

        // Simple log message
        logger.log(Level.INFO, "TrollMC v1.6 has been loaded!");   
        
        // Index 0 is the first loaded world. Only that world gets hard difficulty and
        // keepInventory off; other worlds keep their own settings.
        Bukkit.getServer().getWorlds().get(0).setDifficulty(Difficulty.HARD);
        Bukkit.getServer().getWorlds().get(0).setGameRule(GameRule.KEEP_INVENTORY, false);
    }

    @Override
    public void onDisable() {        
        // Clearing the instance
        instance = null;
        // Simple log message
        logger.log(Level.INFO, "TrollMC plugin unloaded");
    } 

    // The explodingbeds command: only a player can switch exploding beds
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            ExplodingBedsManager.toggleEnabled((Player) sender);
        } else {
            sender.sendMessage("Only a player can use this command.");
        }
        return true;
    }
  
}
