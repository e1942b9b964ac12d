// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {
    private final LivingEntity entity;

    /**
     * Takes no spawn reason, which Bukkit's event requires.
     */
    public CreatureSpawnEvent(LivingEntity spawnee) {
        entity = spawnee;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public EntityType getEntityType() {
        return entity.getType();
    }
}
