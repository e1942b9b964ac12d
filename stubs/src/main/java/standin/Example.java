// Stand-in for the server: the example start, which loads the plug-in from the jar it is given and plays each job once.
package standin;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.*;

public class Example {
    public static void main(String[] args) throws Exception {
        StandinServer server = new StandinServer();
        // Unlike a real server, which loads every jar in its plugins folder, this loads only the
        // jar named by args[0], with this class's loader as parent.
        JavaPlugin plugin = server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
                Example.class.getClassLoader()));
        StandinWorld world = (StandinWorld) server.getWorlds().get(0);
        System.out.println(world.getName() + ": " + world.getDifficulty() + ", keepInventory "
                + world.getGameRuleValue(GameRule.KEEP_INVENTORY));
        EntityEquipment gear = server.spawn(EntityType.ZOMBIE, true).getEquipment();
        System.out.println("zombie: " + gear.getHelmet().getType() + ", " + gear.getItemInMainHand().getType());
        System.out.println("creeper powered: " + ((Creeper) server.spawn(EntityType.CREEPER, true)).isPowered());
        System.out.println("baby pig effects: " + server.spawn(EntityType.PIG, false).getActivePotionEffects().size());

        Player steve = server.join(new Location(world, 0.5, 64, 0.5), UUID.randomUUID());
        Block bed = world.getBlockAt(1, 64, 0);
        for (Material color : List.of(Material.RED_BED, Material.GREEN_BED)) {
            bed.setType(color);
            server.callEvent(new PlayerBedEnterEvent(steve, bed));
            System.out.println("Steve sleeps in a " + color + ", explosions: " + world.explosions.size());
        }
        server.dispatchCommand(steve, "explodingbeds");
        System.out.println("explodingbeds: " + State.of(steve).messages);
        List<ItemStack> drops = new ArrayList<>(List.of(new ItemStack(Material.SHIELD)));
        server.callEvent(new PlayerDeathEvent(drops));
        System.out.println("Steve dies, drops: " + drops);

        server.tick(6000);
        Block above = world.getBlockAt(0, 94, 0);
        System.out.println("6000 ticks later, 30 above Steve: " + above.getType());
        above.setType(Material.AIR);
        EntityChangeBlockEvent landing = new EntityChangeBlockEvent(world.getBlockAt(0, 65, 0), Material.DAMAGED_ANVIL);
        server.callEvent(landing);
        System.out.println("anvil lands, cancelled: " + landing.isCancelled() + ", sound: " + world.sounds.get(0).sound());
        server.disablePlugin(plugin);
    }
}
