/*
 * Drives the plugin end to end on a fresh in-memory server with an overworld and a nether. Spawns,
 * joins, bed, death and block-change events, commands and ticks go in. The tests then check world
 * settings, mob gear and effects, recorded explosions and sounds, placed blocks and sent messages.
 * Setup sets keepInventory true in both worlds before loading, and teardown disables the plugin
 * and restores the static exploding-beds flag that tests change. Players stand in block (x, 64,
 * 0), beds go one block east, and anvils are looked for 30 blocks up.
 */
package me.dalrinix.trollmc;

import static org.bukkit.enchantments.Enchantment.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.*;
import org.junit.jupiter.api.*;
import standin.*;

class TrollMCTest {
    /**
     * Creating it makes it Bukkit's current server, and JUnit builds a new test instance per
     * method, so each test gets new worlds, players and tasks.
     */
    StandinServer server = new StandinServer();
    StandinWorld world = (StandinWorld) server.getWorlds().get(0);
    StandinWorld nether = (StandinWorld) server.getWorlds().get(1);
    /**
     * Read before load runs, so unload can put back a value one test changed before the next test
     * starts.
     */
    boolean bedsWereEnabled = ExplodingBedsManager.isEnabled;
    JavaPlugin plugin;

    @BeforeEach
    void load() throws Exception {
        // Set true in both worlds first, so the first test can see that the plugin switches it off
        // in the overworld only.
        server.getWorlds().forEach(w -> w.setGameRule(GameRule.KEEP_INVENTORY, true));
        // The test class loader supplies plugin.yml and the main class, and load also enables the
        // plugin.
        plugin = server.load(getClass().getClassLoader());
    }

    @AfterEach
    void unload() {
        server.disablePlugin(plugin);
        ExplodingBedsManager.isEnabled = bedsWereEnabled;
    }

    Player join(World in, int x) {
        // The 0.5 offsets centre the player in block (x, 64, 0), since Location.getBlock floors
        // each coordinate.
        return server.join(new Location(in, x + 0.5, 64, 0.5), UUID.randomUUID());
    }

    Material above(int x) {
        // y 94 is 30 blocks above a joined player's y 64.
        return world.getBlockAt(x, 94, 0).getType();
    }

    void sleep(Player player, Material color) {
        // A player joined at x 0 gets a bed at (1, 64, 0), which the red-bed test expects as the
        // blast spot.
        Block bed = player.getLocation().getBlock().getRelative(1, 0, 0);
        bed.setType(color);
        server.callEvent(new PlayerBedEnterEvent(player, bed));
    }

    EntityEquipment gear(EntityType type) {
        return server.spawn(type, true).getEquipment();
    }

    @Test
    void enableHardensOnlyTheFirstWorldAndDisableClearsTheInstance() {
        // The overworld becomes HARD with keepInventory off, while the nether keeps NORMAL and the
        // true set in load.
        assertEquals(List.of(Difficulty.HARD, false, Difficulty.NORMAL, true),
                List.of(world.getDifficulty(), world.getGameRuleValue(GameRule.KEEP_INVENTORY),
                        nether.getDifficulty(), nether.getGameRuleValue(GameRule.KEEP_INVENTORY)));
        assertSame(plugin, TrollMC.getInstance());
        server.disablePlugin(plugin);
        assertNull(TrollMC.getInstance());
    }

    @Test
    void zombieGetsEnchantedNetheriteGearThatNeverDrops() {
        EntityEquipment gear = gear(EntityType.ZOMBIE);
        ItemStack boots = gear.getBoots();
        ItemStack sword = gear.getItemInMainHand();
        assertEquals(List.of(Material.NETHERITE_HELMET, Material.NETHERITE_CHESTPLATE, Material.NETHERITE_LEGGINGS,
                Material.NETHERITE_BOOTS, Material.NETHERITE_SWORD, Material.SHIELD),
                List.of(gear.getHelmet().getType(), gear.getChestplate().getType(), gear.getLeggings().getType(),
                        boots.getType(), sword.getType(), gear.getItemInOffHand().getType()));
        // Each expected level is the top level the stub Enchantment allows, so a higher one would
        // have made addEnchantment throw.
        assertEquals(List.of(4, 4, 4, 4, 4, 3, 3, 5, 2), List.of(gear.getHelmet().getEnchantmentLevel(PROTECTION_ENVIRONMENTAL),
                gear.getChestplate().getEnchantmentLevel(PROTECTION_ENVIRONMENTAL),
                gear.getLeggings().getEnchantmentLevel(PROTECTION_ENVIRONMENTAL),
                boots.getEnchantmentLevel(PROTECTION_ENVIRONMENTAL), boots.getEnchantmentLevel(PROTECTION_FALL),
                boots.getEnchantmentLevel(DEPTH_STRIDER), boots.getEnchantmentLevel(SOUL_SPEED),
                sword.getEnchantmentLevel(DAMAGE_ALL), sword.getEnchantmentLevel(FIRE_ASPECT)));
        assertEquals(List.of(0f, 0f, 0f, 0f, 0f, 0f), List.of(gear.getHelmetDropChance(), gear.getChestplateDropChance(),
                gear.getLeggingsDropChance(), gear.getBootsDropChance(), gear.getItemInMainHandDropChance(),
                gear.getItemInOffHandDropChance()));
    }

    @Test
    void archersDrownedAndPiglinsGetTheirOwnWeapons() {
        for (EntityType type : List.of(EntityType.SKELETON, EntityType.STRAY)) {
            ItemStack bow = gear(type).getItemInMainHand();
            assertEquals(List.of(Material.BOW, 5, 2, 1), List.of(bow.getType(), bow.getEnchantmentLevel(ARROW_DAMAGE),
                    bow.getEnchantmentLevel(ARROW_KNOCKBACK), bow.getEnchantmentLevel(ARROW_FIRE)));
        }
        ItemStack trident = gear(EntityType.DROWNED).getItemInMainHand();
        assertEquals(List.of(Material.TRIDENT, 1), List.of(trident.getType(), trident.getEnchantmentLevel(CHANNELING)));
        EntityEquipment brute = gear(EntityType.PIGLIN_BRUTE);
        ItemStack axe = brute.getItemInMainHand();
        assertEquals(List.of(Material.NETHERITE_AXE, 5), List.of(axe.getType(), axe.getEnchantmentLevel(DAMAGE_ALL)));
        assertNull(brute.getItemInOffHand());
        ItemStack piglinWeapon = gear(EntityType.PIGLIN).getItemInMainHand();
        // Either weapon passes, so the test holds for whichever of the two the plugin gives.
        assertTrue(piglinWeapon.getType() == Material.NETHERITE_SWORD || piglinWeapon.getEnchantmentLevel(PIERCING) == 4);
    }

    @Test
    void creeperSpawnsCharged() {
        assertTrue(((Creeper) server.spawn(EntityType.CREEPER, true)).isPowered());
    }

    @Test
    void everyBabyGetsSpeedFiveAndAdultsNothing() {
        for (EntityType type : List.of(EntityType.ZOMBIE, EntityType.PIG)) {
            // Only the first effect is read, and a baby with no effect makes next() throw
            // NoSuchElementException.
            PotionEffect speed = server.spawn(type, false).getActivePotionEffects().iterator().next();
            // Amplifier 4 is level five, as amplifiers count from zero, and the duration is the
            // largest int.
            assertEquals(List.of(PotionEffectType.SPEED, Integer.MAX_VALUE, 4),
                    List.of(speed.getType(), speed.getDuration(), speed.getAmplifier()));
        }
        assertEquals(List.of(), server.spawn(EntityType.PIG, true).getActivePotionEffects());
    }

    @Test
    void redBedExplodesInTheOverworld() {
        sleep(join(world, 0), Material.RED_BED);
        // get(0) throws if the bed did not explode.
        StandinWorld.Explosion blast = world.explosions.get(0);
        assertEquals(List.of(world.getBlockAt(1, 64, 0), 5f, true), List.of(blast.at().getBlock(), blast.power(), blast.setFire()));
    }

    @Test
    void greenBedsNetherBedsAndSwitchedOffBedsDoNotExplode() {
        sleep(join(world, 0), Material.GREEN_BED);
        sleep(join(nether, 0), Material.RED_BED);
        ExplodingBedsManager.isEnabled = false;
        sleep(join(world, 5), Material.RED_BED);
        assertEquals(List.of(), world.explosions);
        assertEquals(List.of(), nether.explosions);
    }

    @Test
    void itemsAreLostOnDeath() {
        // Mutable because the listener empties it, and the event holds this same list, so the
        // emptying shows here.
        List<ItemStack> drops = new ArrayList<>(List.of(new ItemStack(Material.SHIELD)));
        server.callEvent(new PlayerDeathEvent(drops));
        assertEquals(List.of(), drops);
    }

    @Test
    void landingAnvilBreaksAndOtherBlockChangesStay() {
        Block spot = world.getBlockAt(0, 64, 0);
        spot.setType(Material.STONE);
        // The listener must cancel this landing, remove the block and play the break sound there
        // at volume and pitch 1.
        EntityChangeBlockEvent landing = new EntityChangeBlockEvent(spot, Material.DAMAGED_ANVIL);
        server.callEvent(landing);
        StandinWorld.Played sound = world.sounds.get(0);
        assertEquals(List.of(true, Material.AIR, spot, Sound.BLOCK_ANVIL_BREAK, 1f, 1f), List.of(landing.isCancelled(),
                spot.getType(), sound.at().getBlock(), sound.sound(), sound.volume(), sound.pitch()));

        spot.setType(Material.STONE);
        EntityChangeBlockEvent other = new EntityChangeBlockEvent(spot, Material.RED_BED);
        server.callEvent(other);
        // A bed change passes through: it is not cancelled, the stone stays, and no second sound
        // is played.
        assertEquals(List.of(false, Material.STONE, 1), List.of(other.isCancelled(), spot.getType(), world.sounds.size()));
    }

    @Test
    void anvilAppearsOverSurvivalPlayerAfterFiveMinutes() {
        join(world, 0);
        // 6000 ticks is five minutes at 20 ticks a second, so the spot is empty after 5999 and
        // holds the anvil after the 6000th.
        server.tick(5999);
        assertEquals(Material.AIR, above(0));
        server.tick(1);
        assertEquals(Material.DAMAGED_ANVIL, above(0));
    }

    @Test
    void noAnvilOverCreativePlayersFilledSpotsOrAfterQuitting() {
        // Four cases together: a creative player at x 0, a filled spot over x 2, a quitter at x 4
        // and a rejoiner at x 6.
        join(world, 0).setGameMode(GameMode.CREATIVE);
        join(world, 2);
        world.getBlockAt(2, 94, 0).setType(Material.STONE);
        Player quitter = join(world, 4);
        server.quit(quitter);
        Player rejoiner = join(world, 6);
        server.tick(3000);
        server.quit(rejoiner);
        server.join(rejoiner.getLocation(), rejoiner.getUniqueId()); // its own timer starts now
        server.tick(3000);
        // This is tick 6000 from the first join, with no anvil, because the old timer stopped and
        // the new one needs 6000 ticks from tick 3000.
        assertEquals(Material.AIR, above(6));
        State.of(quitter).properties.put("Online", true); // back online: the cancelled task stays stopped
        server.tick(6000);
        assertEquals(List.of(Material.AIR, Material.STONE, Material.AIR), List.of(above(0), above(2), above(4)));
    }

    @Test
    void explodingBedsCommandSwitchesBedsForPlayersOnly() {
        Player steve = join(world, 0);
        // Returns onCommand's result; this first call turns beds off, so the next sleep must not
        // explode.
        assertTrue(server.dispatchCommand(steve, "explodingbeds"));
        sleep(steve, Material.RED_BED);
        server.dispatchCommand(steve, "explodingbeds");
        sleep(steve, Material.RED_BED);
        // §c, §a and §f are the red, green and white codes that ChatColor gives.
        assertEquals(List.of("Beds §cwill not§f explode in the Overworld.",
                "Beds §awill§f now explode in the Overworld."), State.of(steve).messages);
        assertEquals(1, world.explosions.size());

        CommandSender console = State.make(CommandSender.class);
        assertTrue(server.dispatchCommand(console, "explodingbeds"));
        // Still true from the player's second toggle, so the console changed nothing.
        assertTrue(ExplodingBedsManager.isEnabled);
        assertEquals(List.of("Only a player can use this command."), State.of(console).messages);
    }
}
