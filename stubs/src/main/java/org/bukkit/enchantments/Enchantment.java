// Stand-in for the Bukkit API.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment ARROW_KNOCKBACK = new Enchantment(2);
    public static final Enchantment ARROW_DAMAGE = new Enchantment(5);
    public static final Enchantment ARROW_FIRE = new Enchantment(1);
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment(4);
    public static final Enchantment PROTECTION_FALL = new Enchantment(4);
    public static final Enchantment DEPTH_STRIDER = new Enchantment(3);
    public static final Enchantment SOUL_SPEED = new Enchantment(3);
    public static final Enchantment DAMAGE_ALL = new Enchantment(5);
    public static final Enchantment FIRE_ASPECT = new Enchantment(2);
    public static final Enchantment MULTISHOT = new Enchantment(1);
    public static final Enchantment QUICK_CHARGE = new Enchantment(3);
    public static final Enchantment PIERCING = new Enchantment(4);
    public static final Enchantment CHANNELING = new Enchantment(1);

    private final int maxLevel;

    private Enchantment(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }
}
