// Stand-in for org.bukkit.scheduler.BukkitScheduler: runs the due tasks once a server tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
	private static class Task
	{
		final Runnable runnable;
		final long period;
		long due;

		Task(Runnable runnable, long due, long period)
		{
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}

	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private int lastId;
	private long currentTick;

	/**
	 * Ignores the plugin argument, unlike Bukkit, which ties each task to its plug-in.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period)
	{
		tasks.put(++lastId, new Task(task, currentTick + delay, period));
		return lastId;
	}

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay)
	{
		return scheduleSyncRepeatingTask(plugin, task, delay, 0);
	}

	public void cancelTask(int taskId)
	{
		tasks.remove(taskId);
	}

	public void cancelAllTasks()
	{
		tasks.clear();
	}

	public boolean hasTasks()
	{
		return !tasks.isEmpty();
	}

	/** A task cancelled during the tick does not run later in it. */
	public void tick()
	{
		// Not Bukkit API: time advances only when this is called.
		currentTick++;
		for (Integer id : new ArrayList<>(tasks.keySet()))
		{
			Task task = tasks.get(id);
			if (task != null && task.due <= currentTick)
			{
				if (task.period > 0)
				{
					task.due += task.period;
				}
				else
				{
					tasks.remove(id);
				}
				task.runnable.run();
			}
		}
	}
}
