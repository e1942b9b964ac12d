// Stand-in for the server: Bukkit's Server, its PluginManager and its scheduler, with two worlds, players and mobs.
package standin;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.bukkit.scheduler.*;
import org.yaml.snakeyaml.*;

public class StandinServer implements Server, PluginManager, BukkitScheduler {
    private final List<World> worlds = List.of(new StandinWorld("world", World.Environment.NORMAL),
            new StandinWorld("world_nether", World.Environment.NETHER));
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final Map<String, JavaPlugin> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<UUID, Player> players = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private long ticks;

    public StandinServer() {
        Bukkit.setServer(this);
    }

    // Reads plugin.yml, creates and names the main class, registers it and its commands, then enables it
    @SuppressWarnings("unchecked")
    public JavaPlugin load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        Field name = JavaPlugin.class.getDeclaredField("name");
        name.setAccessible(true);
        name.set(plugin, description.get("name"));
        plugins.put(plugin.getName(), plugin);
        ((Map<String, Object>) description.getOrDefault("commands", Map.of())).keySet()
                .forEach(command -> commands.put(command, plugin));
        enablePlugin(plugin);
        return plugin;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public BukkitScheduler getScheduler() {
        return this;
    }

    public List<World> getWorlds() {
        return worlds;
    }

    public Player getPlayer(UUID id) {
        Player player = players.get(id);
        return player != null && player.isOnline() ? player : null;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * Only calls onEnable, whereas Bukkit also registers the plugin's commands and skips a plugin
     * already enabled.
     */
    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
    }

    /**
     * Only calls onDisable, so listeners and timers stay active, whereas Bukkit unregisters the
     * plugin's listeners and cancels its tasks.
     */
    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /**
     * Handlers run in registration order with no priorities, and only public methods are found. A
     * handler's exception is rethrown wrapped in IllegalStateException, where Bukkit logs it and
     * goes on.
     */
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /**
     * Matches the first word exactly, with no aliases or permission check, unlike Bukkit.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        JavaPlugin plugin = commands.get(words[0]);
        return plugin != null && plugin.onCommand(sender, new Command() {
        }, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    // A rejoin brings a new Player with the same UUID
    public Player join(Location at, UUID id) {
        Player player = State.make(Player.class, "UniqueId", id, "Online", true,
                "GameMode", GameMode.SURVIVAL, "Location", at, "World", at.getWorld());
        players.put(player.getUniqueId(), player);
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(Player player) {
        State.of(player).properties.put("Online", false);
    }

    public LivingEntity spawn(EntityType type, boolean adult) {
        LivingEntity mob = (LivingEntity) State.make(type.getEntityClass(), "Type", type, "Adult", adult,
                "Powered", false, "Equipment", State.make(EntityEquipment.class), "ActivePotionEffects", new ArrayList<>());
        callEvent(new CreatureSpawnEvent(mob));
        return mob;
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        Task timer = new Task(task, ticks + delay, period);
        tasks.add(timer);
        return () -> tasks.remove(timer);
    }

    // Moves time on: a task runs at its first tick, then every period until it is cancelled
    public void tick(long count) {
        for (long end = ticks + count; ticks < end; ) {
            ticks++;
            for (Task task : new ArrayList<>(tasks)) {
                if (tasks.contains(task) && ticks >= task.first && (ticks - task.first) % task.period == 0) {
                    task.runnable.run();
                }
            }
        }
    }

    private record Task(Runnable runnable, long first, long period) {
    }
}
