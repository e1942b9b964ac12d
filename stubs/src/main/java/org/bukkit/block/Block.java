// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public interface Block {
    Material getType();

    void setType(Material type);

    World getWorld();

    Location getLocation();

    Block getRelative(int modX, int modY, int modZ);

    BlockData getBlockData();
}
