/*
 * Applies the plugin's gameplay changes through Bukkit event handlers that the server calls one at
 * a time as events happen. Hostile mobs spawn with enchanted netherite gear that never drops,
 * creepers spawn charged and young Ageable mobs get lasting speed. Bed entry is handed to
 * ExplodingBedsManager, which reads its static switch, and player deaths drop no items. Each join
 * starts a repeating task that puts a damaged anvil thirty blocks above a survival player, and the
 * block-change handler makes such anvils break when they land. The plugin field is looked up when
 * the listener is built, and that task needs it.
 */
package me.dalrinix.trollmc;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Drowned;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Husk;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Piglin;
import org.bukkit.entity.PiglinBrute;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Stray;
import org.bukkit.entity.WitherSkeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.entity.ZombieVillager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Registered once as a listener; apart from the plugin reference it keeps no state between events.
 */
public class Listeners implements Listener {

    // Crazy Mobs
    @EventHandler
    public void creatureSpawn(CreatureSpawnEvent event) {
        //OP Items!
        ItemStack opBow = new ItemStack(Material.BOW);
        // The whole item set is rebuilt on every spawn event, even for mobs that get none of it,
        // and all mob types below receive these same ItemStack objects.
        opBow.addEnchantment(Enchantment.ARROW_KNOCKBACK, 2);
        opBow.addEnchantment(Enchantment.ARROW_DAMAGE, 5);
        opBow.addEnchantment(Enchantment.ARROW_FIRE, 1);
        ItemStack opHelmet = new ItemStack(Material.NETHERITE_HELMET);
        // addEnchantment throws when a level is above the enchantment's vanilla maximum or the
        // enchantment does not fit the item, so every level in this block sits at or under that
        // maximum; raising one past it makes the spawn handler throw.
        opHelmet.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
        ItemStack opChestPlate = new ItemStack(Material.NETHERITE_CHESTPLATE);
        opChestPlate.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
        ItemStack opLeggings = new ItemStack(Material.NETHERITE_LEGGINGS);
        opLeggings.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
        ItemStack opBoots = new ItemStack(Material.NETHERITE_BOOTS);
        opBoots.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 4);
        opBoots.addEnchantment(Enchantment.PROTECTION_FALL, 4);
        opBoots.addEnchantment(Enchantment.DEPTH_STRIDER, 3);
        opBoots.addEnchantment(Enchantment.SOUL_SPEED, 3);
        ItemStack opSword = new ItemStack(Material.NETHERITE_SWORD);
        opSword.addEnchantment(Enchantment.DAMAGE_ALL, 5);
        opSword.addEnchantment(Enchantment.FIRE_ASPECT, 2);
        ItemStack shield = new ItemStack(Material.SHIELD);
        ItemStack opCrossBow = new ItemStack(Material.CROSSBOW);
        opCrossBow.addEnchantment(Enchantment.MULTISHOT, 1);
        opCrossBow.addEnchantment(Enchantment.QUICK_CHARGE, 3);
        opCrossBow.addEnchantment(Enchantment.PIERCING, 4);
         

        // -- Creeper --
        if (event.getEntityType() == EntityType.CREEPER) {
            Creeper creeper =(Creeper) event.getEntity();
            // A powered creeper is the charged form, whose explosion is larger than a normal
            // creeper's.
            creeper.setPowered(true);
        }

        // -- Zombie --
        if (event.getEntityType() == EntityType.ZOMBIE) {  
            Zombie zombie =(Zombie) event.getEntity();     
            
            // Armour goes into all four slots and the sword into the main hand, so any gear the
            // zombie spawned with is replaced.
            zombie.getEquipment().setHelmet(opHelmet);   
            zombie.getEquipment().setChestplate(opChestPlate);   
            zombie.getEquipment().setLeggings(opLeggings);   
            zombie.getEquipment().setBoots(opBoots);     
            zombie.getEquipment().setItemInMainHand(opSword);   
            zombie.getEquipment().setItemInOffHand(shield);   
                 
            // A drop chance of 0 means none of these slots drops on death, so players can never
            // loot the netherite gear.
            zombie.getEquipment().setHelmetDropChance(0);   
            zombie.getEquipment().setChestplateDropChance(0);   
            zombie.getEquipment().setLeggingsDropChance(0);   
            zombie.getEquipment().setBootsDropChance(0);   
            zombie.getEquipment().setItemInMainHandDropChance(0);  
            zombie.getEquipment().setItemInOffHandDropChance(0);    
        }
        
        // -- Skeleton --
        if (event.getEntityType() == EntityType.SKELETON) {  
            Skeleton skeleton =(Skeleton) event.getEntity();      
            
            skeleton.getEquipment().setHelmet(opHelmet);            
            skeleton.getEquipment().setChestplate(opChestPlate);            
            skeleton.getEquipment().setLeggings(opLeggings);            
            skeleton.getEquipment().setBoots(opBoots);              
            // Skeletons take the enchanted bow instead of the sword, so their arrows hit harder,
            // knock back and set targets on fire.
            skeleton.getEquipment().setItemInMainHand(opBow);          
            skeleton.getEquipment().setItemInOffHand(shield); 

            skeleton.getEquipment().setHelmetDropChance(0);
            skeleton.getEquipment().setChestplateDropChance(0);
            skeleton.getEquipment().setLeggingsDropChance(0);
            skeleton.getEquipment().setBootsDropChance(0);
            skeleton.getEquipment().setItemInMainHandDropChance(0);
            skeleton.getEquipment().setItemInOffHandDropChance(0);  
        }

        // -- Husk --
        if (event.getEntityType() == EntityType.HUSK) {  
            Husk husk =(Husk) event.getEntity();    
            
            husk.getEquipment().setHelmet(opHelmet);            
            husk.getEquipment().setChestplate(opChestPlate);            
            husk.getEquipment().setLeggings(opLeggings);            
            husk.getEquipment().setBoots(opBoots);              
            husk.getEquipment().setItemInMainHand(opSword);          
            husk.getEquipment().setItemInOffHand(shield); 

            husk.getEquipment().setHelmetDropChance(0);
            husk.getEquipment().setChestplateDropChance(0);
            husk.getEquipment().setLeggingsDropChance(0);
            husk.getEquipment().setBootsDropChance(0);
            husk.getEquipment().setItemInMainHandDropChance(0);
            husk.getEquipment().setItemInOffHandDropChance(0);  
        }

        // -- Drowned --
        if (event.getEntityType() == EntityType.DROWNED) {  
            Drowned drowned =(Drowned) event.getEntity();    
            
            drowned.getEquipment().setHelmet(opHelmet);            
            drowned.getEquipment().setChestplate(opChestPlate);            
            drowned.getEquipment().setLeggings(opLeggings);            
            drowned.getEquipment().setBoots(opBoots);                          
            drowned.getEquipment().setItemInOffHand(shield); 
            // The trident is built only here because drowned are its only users; Channeling lets a
            // thrown trident call lightning during thunderstorms.
            ItemStack opTrident = new ItemStack(Material.TRIDENT);
            opTrident.addEnchantment(Enchantment.CHANNELING, 1);
            drowned.getEquipment().setItemInMainHand(opTrident); 

            drowned.getEquipment().setHelmetDropChance(0);
            drowned.getEquipment().setChestplateDropChance(0);
            drowned.getEquipment().setLeggingsDropChance(0);
            drowned.getEquipment().setBootsDropChance(0);
            drowned.getEquipment().setItemInMainHandDropChance(0);
            drowned.getEquipment().setItemInOffHandDropChance(0);  
        }

        // -- Wither Skeleton --
        if (event.getEntityType() == EntityType.WITHER_SKELETON) {  
            WitherSkeleton wskeleton =(WitherSkeleton) event.getEntity();    
            
            wskeleton.getEquipment().setHelmet(opHelmet);            
            wskeleton.getEquipment().setChestplate(opChestPlate);            
            wskeleton.getEquipment().setLeggings(opLeggings);            
            wskeleton.getEquipment().setBoots(opBoots);              
            wskeleton.getEquipment().setItemInMainHand(opSword);          
            wskeleton.getEquipment().setItemInOffHand(shield); 

            wskeleton.getEquipment().setHelmetDropChance(0);
            wskeleton.getEquipment().setChestplateDropChance(0);
            wskeleton.getEquipment().setLeggingsDropChance(0);
            wskeleton.getEquipment().setBootsDropChance(0);
            wskeleton.getEquipment().setItemInMainHandDropChance(0);
            wskeleton.getEquipment().setItemInOffHandDropChance(0);  
        }

        // -- Piglin --
        if (event.getEntityType() == EntityType.PIGLIN) {  
            Piglin piglin =(Piglin) event.getEntity();    
            
            piglin.getEquipment().setHelmet(opHelmet);            
            piglin.getEquipment().setChestplate(opChestPlate);            
            piglin.getEquipment().setLeggings(opLeggings);            
            piglin.getEquipment().setBoots(opBoots);                                        
            piglin.getEquipment().setItemInOffHand(shield); 
            // Randomly a sword or a crossbow
            Random random = new Random();
            // nextInt(2) returns 0 or 1, so each piglin has an even chance of the sword or the
            // crossbow.
            int rand = random.nextInt(2);
            if (rand == 0) {
                piglin.getEquipment().setItemInMainHand(opSword);          
            } else {
                piglin.getEquipment().setItemInMainHand(opCrossBow);          
            }            

            piglin.getEquipment().setHelmetDropChance(0);
            piglin.getEquipment().setChestplateDropChance(0);
            piglin.getEquipment().setLeggingsDropChance(0);
            piglin.getEquipment().setBootsDropChance(0);
            piglin.getEquipment().setItemInMainHandDropChance(0);
            piglin.getEquipment().setItemInOffHandDropChance(0);  
        }

        // -- Piglin Brute --
        if (event.getEntityType() == EntityType.PIGLIN_BRUTE) {  
            PiglinBrute piglinb =(PiglinBrute) event.getEntity();    
            
            piglinb.getEquipment().setHelmet(opHelmet);            
            piglinb.getEquipment().setChestplate(opChestPlate);            
            piglinb.getEquipment().setLeggings(opLeggings);            
            piglinb.getEquipment().setBoots(opBoots);             
            // Brutes get an axe built just for them and no shield, yet the off-hand drop chance is
            // still set to 0 below.
            ItemStack opAxe = new ItemStack(Material.NETHERITE_AXE);
            opAxe.addEnchantment(Enchantment.DAMAGE_ALL, 5);
            piglinb.getEquipment().setItemInMainHand(opAxe);          

            piglinb.getEquipment().setHelmetDropChance(0);
            piglinb.getEquipment().setChestplateDropChance(0);
            piglinb.getEquipment().setLeggingsDropChance(0);
            piglinb.getEquipment().setBootsDropChance(0);
            piglinb.getEquipment().setItemInMainHandDropChance(0);
            piglinb.getEquipment().setItemInOffHandDropChance(0);  
        }

        // -- Zombified Piglin --
        if (event.getEntityType() == EntityType.ZOMBIFIED_PIGLIN) {  
            // Zombified piglins spawn with the type ZOMBIFIED_PIGLIN, and Bukkit models them as
            // PigZombie, hence this cast.
            PigZombie zpiglin =(PigZombie) event.getEntity();    
            
            zpiglin.getEquipment().setHelmet(opHelmet);            
            zpiglin.getEquipment().setChestplate(opChestPlate);            
            zpiglin.getEquipment().setLeggings(opLeggings);            
            zpiglin.getEquipment().setBoots(opBoots);                             
            zpiglin.getEquipment().setItemInMainHand(opSword);          
            zpiglin.getEquipment().setItemInOffHand(shield); 

            zpiglin.getEquipment().setHelmetDropChance(0);
            zpiglin.getEquipment().setChestplateDropChance(0);
            zpiglin.getEquipment().setLeggingsDropChance(0);
            zpiglin.getEquipment().setBootsDropChance(0);
            zpiglin.getEquipment().setItemInMainHandDropChance(0);
            zpiglin.getEquipment().setItemInOffHandDropChance(0);  
        }

        // -- Stray --
        if (event.getEntityType() == EntityType.STRAY) {  
            // Strays are treated like skeletons and take the bow.
            Stray stray =(Stray) event.getEntity();      
            
            stray.getEquipment().setHelmet(opHelmet);            
            stray.getEquipment().setChestplate(opChestPlate);            
            stray.getEquipment().setLeggings(opLeggings);            
            stray.getEquipment().setBoots(opBoots);              
            stray.getEquipment().setItemInMainHand(opBow);          
            stray.getEquipment().setItemInOffHand(shield); 

            stray.getEquipment().setHelmetDropChance(0);
            stray.getEquipment().setChestplateDropChance(0);
            stray.getEquipment().setLeggingsDropChance(0);
            stray.getEquipment().setBootsDropChance(0);
            stray.getEquipment().setItemInMainHandDropChance(0);
            stray.getEquipment().setItemInOffHandDropChance(0);  
        }

        // -- Zombie Villager --
        if (event.getEntityType() == EntityType.ZOMBIE_VILLAGER) {  
            ZombieVillager zombiev =(ZombieVillager) event.getEntity();    
            
            zombiev.getEquipment().setHelmet(opHelmet);            
            zombiev.getEquipment().setChestplate(opChestPlate);            
            zombiev.getEquipment().setLeggings(opLeggings);            
            zombiev.getEquipment().setBoots(opBoots);                                
            zombiev.getEquipment().setItemInMainHand(opSword);          
            zombiev.getEquipment().setItemInOffHand(shield); 

            zombiev.getEquipment().setHelmetDropChance(0);
            zombiev.getEquipment().setChestplateDropChance(0);
            zombiev.getEquipment().setLeggingsDropChance(0);
            zombiev.getEquipment().setBootsDropChance(0);
            zombiev.getEquipment().setItemInMainHandDropChance(0);
            zombiev.getEquipment().setItemInOffHandDropChance(0);  
        }

        // -- Babies! --
        if (event.getEntity() instanceof Ageable) {
            // This check covers every Ageable entity, passive animals included, not only the
            // hostile types above.
            Ageable ageable = (Ageable) event.getEntity();
            if (!ageable.isAdult()) {
                // Amplifier 4 is Speed V, since amplifier 0 is level I. A duration of
                // Integer.MAX_VALUE ticks lasts for the entity's whole life in practice.
                event.getEntity().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 4));
            }
        }
    }

    @EventHandler
    public void onPlayerBedEnter(PlayerBedEnterEvent event)
    {
        // The event is never cancelled here, so the sleep attempt goes on; any explosion happens
        // at the bed's location.
        ExplodingBedsManager.handleSleepAttempt(event.getPlayer(), event.getBed());
    }



    // Lose Items On Death
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {               
        // Clearing the drop list leaves nothing on the ground, and because onEnable turns
        // keepInventory off, the items are gone for good. Dropped experience is a separate value
        // on the event and is left alone.
        event.getDrops().clear();
    }

     

    /**
     * The field initializer runs when Listeners is constructed. The lookup by the name "TrollMC"
     * only finds the plugin if it is already known to the plugin manager, as it is when onEnable
     * builds this listener, and the timer below is scheduled against it.
     */
    Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin("TrollMC");

    // Every 5 minutes, drops a damaged anvil 30 blocks above each survival player
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {      
        // Each join starts its own anonymous task, so a player who rejoins gets a new timer while
        // the old one stops itself on its next run.
        new BukkitRunnable(){
      // Holds the exact Player object from the join event, so the reference check below can tell a
      // rejoined player apart.
      Player oldplayer = event.getPlayer();
      public void run() {  
        // The player is fetched again by UUID on every run. The task cancels itself the first time
        // the player is found offline, or rejoined as a new Player with a timer of its own.
        Player player = Bukkit.getPlayer(oldplayer.getUniqueId());
            if(player == null || !player.isOnline() || player != oldplayer){
      cancel();
      return;
         }
        // The y coordinate is raised by 30 only to test that spot for air. For example, feet at y
        // 64.5 give 94.5, which lands in block 94.
        Location loc = new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY() + 30, player.getLocation().getZ());
             // The anvil is only placed for survival players and only into air, so no existing
             // block is ever overwritten.
             if(player.getGameMode() == GameMode.SURVIVAL && loc.getBlock().getType().isAir()) {
        // This targets the same block that was tested: flooring 64.5 gives 64, and 64 plus 30 is
        // also 94. Once placed, the anvil falls as a falling block because it has air beneath it.
        player.getLocation().getBlock().getRelative(0,30,0).setType(Material.DAMAGED_ANVIL);
            }
        }
    }.runTaskTimer(plugin, 6000, 6000);
    }

   
    // Falling anvils break on landing instead of being placed
    @EventHandler
    public void onEntityChangeBlock(EntityChangeBlockEvent event){    
      // This event fires when a falling block tries to become a block as it lands. Anvils placed
      // by setType above do not pass through here, but any entity change that produces a damaged
      // anvil does.
      if(event.getTo() == Material.DAMAGED_ANVIL){
           // Cancelling stops the anvil from being placed where it lands.
           event.setCancelled(true);
           // Setting air makes sure the landing spot is left empty after the cancelled change.
           event.getBlock().setType(Material.AIR); 
           // A volume of 1.0 and a pitch of 1.0 play the normal anvil-break sound at the landing
           // block.
           event.getBlock().getWorld().playSound(event.getBlock().getLocation(), Sound.BLOCK_ANVIL_BREAK, 1.0F, 1.0F);
      }
    }
    

}
