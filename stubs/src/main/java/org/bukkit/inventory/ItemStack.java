// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
    private final Material type;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /**
     * No check that the enchantment fits the item, which Bukkit's addEnchantment also makes.
     */
    public void addEnchantment(Enchantment ench, int level) {
        if (level < 1 || level > ench.getMaxLevel()) {
            throw new IllegalArgumentException("Enchantment level out of range: " + level);
        }
        enchantments.put(ench, level);
    }

    public int getEnchantmentLevel(Enchantment ench) {
        return enchantments.getOrDefault(ench, 0);
    }
}
