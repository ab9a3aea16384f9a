// Bukkit 1.12.2 API stand-in.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();

    /**
     * Queued until tick() is called, not run by a server tick.
     */
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        tasks.add(task);
        return new BukkitTask() { };
    }

    public void tick() {
        List<Runnable> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
    }
}
