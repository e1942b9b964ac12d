// Stand-in for the Bukkit API.
package org.bukkit.entity;

public enum EntityType {
    CREEPER(Creeper.class), ZOMBIE(Zombie.class), HUSK(Husk.class), DROWNED(Drowned.class),
    ZOMBIE_VILLAGER(ZombieVillager.class), ZOMBIFIED_PIGLIN(PigZombie.class), PIGLIN(Piglin.class),
    PIGLIN_BRUTE(PiglinBrute.class), SKELETON(Skeleton.class), STRAY(Stray.class),
    WITHER_SKELETON(WitherSkeleton.class), PIG(Pig.class);

    private final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }

    public Class<? extends Entity> getEntityClass() {
        return entityClass;
    }
}
