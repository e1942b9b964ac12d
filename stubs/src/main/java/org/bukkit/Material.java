// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    AIR, STONE, RED_BED, GREEN_BED, DAMAGED_ANVIL, BOW, CROSSBOW, TRIDENT, SHIELD, NETHERITE_AXE,
    NETHERITE_SWORD, NETHERITE_HELMET, NETHERITE_CHESTPLATE, NETHERITE_LEGGINGS, NETHERITE_BOOTS;

    /**
     * Bukkit also counts CAVE_AIR and VOID_AIR as air.
     */
    public boolean isAir() {
        return this == AIR;
    }
}
