// Stand-in for the server: a world that keeps its blocks, difficulty and game rules, and records explosions and sounds.
package standin;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.block.data.*;

/**
 * Records explosions and sounds instead of carrying them out, and keeps blocks and game rules in
 * maps, so an unset block reads as AIR and an unset game rule gives null, unlike a server world,
 * which returns the rule's default.
 */
public class StandinWorld implements World {
    public record Explosion(Location at, float power, boolean setFire) {
    }

    public record Played(Location at, Sound sound, float volume, float pitch) {
    }

    public final List<Explosion> explosions = new ArrayList<>();
    public final List<Played> sounds = new ArrayList<>();
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final Map<GameRule<?>, Object> rules = new HashMap<>();
    private final String name;
    private final Environment environment;
    private Difficulty difficulty = Difficulty.NORMAL;

    public StandinWorld(String name, Environment environment) {
        this.name = name;
        this.environment = environment;
    }

    public String getName() {
        return name;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new At(this, x, y, z);
    }

    public boolean createExplosion(Location loc, float power, boolean setFire) {
        return explosions.add(new Explosion(loc, power, setFire));
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(new Played(location, sound, volume, pitch));
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @SuppressWarnings("unchecked")
    public <T> T getGameRuleValue(GameRule<T> rule) {
        return (T) rules.get(rule);
    }

    public <T> boolean setGameRule(GameRule<T> rule, T newValue) {
        rules.put(rule, newValue);
        return true;
    }

    // A block is its world and place; AIR where nothing is set
    private record At(StandinWorld world, int x, int y, int z) implements Block {
        public Material getType() {
            return world.blocks.getOrDefault(List.of(x, y, z), Material.AIR);
        }

        public void setType(Material type) {
            world.blocks.put(List.of(x, y, z), type);
        }

        public World getWorld() {
            return world;
        }

        public Location getLocation() {
            return new Location(world, x, y, z);
        }

        public Block getRelative(int modX, int modY, int modZ) {
            return new At(world, x + modX, y + modY, z + modZ);
        }

        public BlockData getBlockData() {
            return this::getType;
        }
    }
}
