/*
 * Runs an admin /fkill command whose subcommands stage an in-game death for a named online player.
 * The anvil, guardian, kamikaze and villager subcommands spawn entities near the target and start
 * a repeating scheduler task that holds the target or entities in place. For anvil, that task also
 * ends the show; the other three use a delayed task that kills the target and cancels the
 * repeating task by the ID it captured. The gift subcommand gives an item whose display name is
 * gold "Gift", and the two event handlers watch for that name. Using the gift kills its holder,
 * and dropping it is refused. Player-facing texts come from the plugin config with %player%
 * replaced.
 */
package pl.dordevex.FunBanPlugin;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Serves as both the command executor and the event listener, so onEnable must register it before
 * the gift handlers receive events.
 */
public class Funbanplugin extends JavaPlugin implements Listener
{	
	/**
	 * copyDefaults plus saveDefaultConfig writes the bundled config to disk when none exists, so
	 * the message keys read later resolve to text.
	 */
	public void onEnable()
	{
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		// Without this registration, onInteract and onDrop never fire, and the gift becomes an
		// ordinary renamed item.
		getServer().getPluginManager().registerEvents(this, this);		
	}
	/**
	 * Dispatches on args[0], compared case-insensitively. Each branch checks its own permission,
	 * then the argument count, then whether the target is online.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{	
		if (cmd.getName().equalsIgnoreCase("fkill"))
		{
			// Returning here keeps every later branch from reading args[0] on an empty argument
			// array.
			if(args.length == 0)
			{
				sender.sendMessage(ChatColor.RED + "/fkill list");
				return true;
			}
			if(args[0].equalsIgnoreCase("anvil"))
			{
				if (sender.hasPermission("funkillplus.fkill.anvil"))	
				{
					if (args.length == 1) 
					{
						sender.sendMessage(ChatColor.RED + "/fkill anvil [Player]");
						return true;
					} 
					else if (args.length == 2) 
					{
						// getPlayer looks only among online players, so null means no online match
						// for the typed name.
						Player target = sender.getServer().getPlayer(args[1]);
						if (target == null) 
						{
							sender.sendMessage(ChatColor.RED + args[1] + " is not currently online.");
							return true;
						} 
						else 
						{		
							// The anvil starts nine blocks above the target's block, in the same
							// column. For a target standing at block (10, 64, -3), the anvil
							// spawns at (10, 73, -3).
							int ya = target.getLocation().getBlockY() + 9;
							int xa = target.getLocation().getBlockX() +  0;
							int za = target.getLocation().getBlockZ() + 0;
							Location anvillocation = new Location(target.getWorld(), xa, ya, za);
							// Reads the config template and turns '&' colour codes into
							// section-sign codes before %player% is filled in.
							String death = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Anvil Kill message"));
							death = death.replace("%player%", target.getName());
							sender.sendMessage(ChatColor.GREEN + target.getName() + " Has been " + ChatColor.RED + "Anvilled!");
							target.sendMessage(death);
							// No drop item means a landing or broken anvil leaves no loot.
							// Hurt-entities lets the falling block damage anyone it lands on.
							final FallingBlock fal = target.getWorld().spawnFallingBlock(anvillocation, Material.ANVIL, (byte) 0);
							fal.setDropItem(false);
							fal.setHurtEntities(true);
							fal.canHurtEntities();
							// Every tick: kill the target once the anvil reaches them or lands on a block
							Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
							{
								@Override
								public void run() 
								{
									// The box reaches one block out horizontally and zero
									// vertically around the anvil, so the target appears in it
									// only once the anvil is level with them.
									List<Entity> e =  fal.getNearbyEntities(1, 0, 1);
									for(Entity tmp : e)
									{
										if(tmp == target)
										{
											target.playSound(target.getLocation(), Sound.BLOCK_ANVIL_LAND, 2, 1);
											fal.getWorld().spawnParticle(Particle.FLAME, fal.getLocation(), 22, 0.5, 0.5, 0.5, 0);
											fal.getWorld().playEffect(fal.getLocation(), Effect.FLAME,2003);
											// Clears the block at the anvil's current position,
											// then kills the target and moves the falling block a
											// thousand blocks down, below the world, where it no
											// longer shows.
											fal.getWorld().getBlockAt(fal.getLocation()).setType(Material.AIR);
											target.setHealth(0);
											final int yan3 = fal.getLocation().getBlockY() - 1000;
											final int xan3 = fal.getLocation().getBlockX() + 0;
											final int zan3 = fal.getLocation().getBlockZ() + 0;
											Location outOfWorld = new Location(fal.getWorld(), xan3, yan3, zan3);
											fal.teleport(outOfWorld);
											Bukkit.getScheduler().cancelAllTasks();
										}
									}
									// A second way to end: once the block directly under the anvil
									// is not air, the anvil is about to land, so the target is
									// killed even if the proximity check never matched.
									final int yan = fal.getLocation().getBlockY() - 1;
									final int xan = fal.getLocation().getBlockX() + 0;
									final int zan = fal.getLocation().getBlockZ() + 0;
									Location below = new Location(fal.getWorld(), xan, yan, zan);	
									if(below.getBlock().getType() != Material.AIR)
									{ 
										target.playSound(target.getLocation(), Sound.BLOCK_ANVIL_LAND, 2, 1);					
										final int yan3 = fal.getLocation().getBlockY() - 1000;
										final int xan3 = fal.getLocation().getBlockX() + 0;
										final int zan3 = fal.getLocation().getBlockZ() + 0;
										Location outOfWorld = new Location(fal.getWorld(), xan3, yan3, zan3);
										target.setHealth(0D);
										fal.teleport(outOfWorld);
										Bukkit.getScheduler().cancelAllTasks();
									}
									// keep the target frozen in place
									target.teleport(target);
								}
							}, 1, 1);
						}
					}
				}
				else 
				{
					sender.sendMessage(ChatColor.RED + "You do not have permission!");
					return true;
				}
			}
			else if(args[0].equalsIgnoreCase("guardian"))
			{
				if(sender.hasPermission("funkillplus.fkill.guardian"))
				{
					if(args.length == 1)
					{
						sender.sendMessage(ChatColor.RED + "/fkill guardian [Player]");
						return true;
					}
					else if (args.length > 0) 
					{
						Player target = sender.getServer().getPlayer(args[1]);
						if (target == null) 
						{
							sender.sendMessage(ChatColor.RED + args[1] + " is not currently online.");
							return true;
						} 
						else 
						{
							// The success message is sent before anything spawns, so it also
							// appears if the spawn below throws.
							sender.sendMessage(ChatColor.GREEN + "the entered command has been completed successfully");
							String death = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Guardian Message"));
							death = death.replace("%player%", target.getName());
							target.sendMessage(death);
							// Guardians are hostile mobs, which peaceful difficulty removes, so
							// the world is raised to easy. This change stays on the world after
							// the kill.
							if(target.getWorld().getDifficulty() == Difficulty.PEACEFUL)
							{
								target.getWorld().setDifficulty(Difficulty.EASY);
							}
							// The guardian spot is two blocks up and one block toward negative X.
							// A target at block (10, 64, 5) gets the guardian at (9, 66, 5).
							int yg = target.getLocation().getBlockY() + 2;
							int xg = target.getLocation().getBlockX() - 1;
							int zg = target.getLocation().getBlockZ() + 0;
							Location plocg = new Location(target.getWorld(), xg, yg, zg);			
							final Guardian gua = (Guardian) target.getWorld().spawnEntity(plocg, EntityType.GUARDIAN);
							// The invisible armor stand with gravity off carries the guardian as a
							// passenger and holds it hovering at that spot.
							final ArmorStand stand = (ArmorStand) target.getWorld().spawnEntity(plocg, EntityType.ARMOR_STAND);
							stand.setVisible(false);
							stand.setPassenger(gua);
							gua.setElder(true);
							gua.setCustomName(ChatColor.GOLD + "Old Guardian");
							gua.setCustomNameVisible(true);
							gua.setTarget(target);
							stand.setGravity(false);
							// Teleporting the target onto their own location every tick holds them
							// still. The task ID is kept so the delayed task below can stop it.
							final int freezeTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
					        {
					        	@Override
								public void run() 
					        	{	
					        			target.teleport(target);	        		
					        	}
					        }, 1, 1);
							// Runs once after 70 ticks, which is 3.5 seconds at the usual 20 ticks
							// per second. It kills the target, sends the guardian a thousand
							// blocks down, kills the stand and only then releases the freeze.
							Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable()
							 {
								@Override
								public void run() 
								{
									int ygu = gua.getLocation().getBlockY() - 1000;
									int xgu = gua.getLocation().getBlockX() + 0;
									int zgu = gua.getLocation().getBlockZ() + 0;
									Location plocg4 = new Location(gua.getWorld(), xgu, ygu, zgu);
									target.getWorld().spawnParticle(Particle.EXPLOSION_HUGE, target.getLocation(), 22, 1, 1, 1, 0);									 
									target.playSound(target.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 2, 2);
									gua.getWorld().spawnParticle(Particle.FIREWORKS_SPARK, gua.getLocation(), 22, 1, 1, 1, 0);
									target.setHealth(0.0D);
									gua.teleport(plocg4);
									stand.setHealth(0.0D);
									getServer().getScheduler().cancelTask(freezeTask);
								}
							}, 70);
						}
					}
				}
			}
			else if(args[0].equalsIgnoreCase("kamikaze"))
			{
				if(sender.hasPermission("funkillplus.fkill.kamikaze"))
				{
					if(args.length == 1)
					{
						sender.sendMessage(ChatColor.RED + "/fkill kamikaze [Player] [the name of the mob who will become kamikaze]");
						return true;
					}
					else if (args.length > 1) 
					{
						Player target = sender.getServer().getPlayer(args[1]);
						if (target == null) 
						{
							sender.sendMessage(ChatColor.RED + args[1] + " is not currently online.");
							return true;
						} 
						else if(args.length == 2 || EntityType.fromName(args[2]) == null || !EntityType.fromName(args[2]).isAlive())
						{
							sender.sendMessage(ChatColor.RED + "/fkill kamikaze " + target.getName() + " [the name of the mob who will become kamikaze]");
							return true;
						}
						else
						{
							// args[2] names a living entity type, as checked above, because the
							// entity is cast to LivingEntity and Damageable below.
							Entity mob = target.getWorld().spawnEntity(target.getLocation(), EntityType.fromName(args[2]));
							mob.setCustomName(ChatColor.RED + "Kamikaze");
							mob.setCustomNameVisible(true);
							// Invulnerable with AI off, the mob neither dies early nor wanders
							// away before the blast.
							mob.setInvulnerable(true);
							((LivingEntity) mob).setAI(false);
							
							// The smoke point is one block above the mob's block, computed before
							// the teleport. The mob is snapped onto the target every tick, so it
							// follows wherever the target moves; the target is not frozen here.
							int followTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
							{

								@Override
								public void run() 
								{
									int ygp = mob.getLocation().getBlockY() + 1;
									int xgp = mob.getLocation().getBlockX() + 0;
									int zgp = mob.getLocation().getBlockZ() + 0;
									Location par = new Location(mob.getWorld(), xgp, ygp, zgp);
									mob.teleport(target);
									mob.getWorld().spawnParticle(Particle.SMOKE_NORMAL, par, 1, 1D, 1D, 0, 0);
								}
								
							}, 1, 1);
							
							// After 70 ticks the mob and the target die together with the
							// explosion effect, and the follow task is cancelled by its saved ID.
							getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable()
							{

								@Override
								public void run() 
								{
									((Damageable) mob).setHealth(0);
									target.setHealth(0);
									target.getWorld().spawnParticle(Particle.EXPLOSION_HUGE, target.getLocation(), 0, 0, 0, 1, 0);
									target.playSound(target.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 2, 1);
									getServer().getScheduler().cancelTask(followTask);
								}
								
							}, 70);
						}
					}
				}
			}
			else if(args[0].equalsIgnoreCase("gift"))
			{
				if(sender.hasPermission("funkillplus.fkill.gift"))
				{
					if(args.length == 1)
					{
						sender.sendMessage(ChatColor.RED + "/fkill gift [Player] [ItemID]");
						return true;
					}
					else if (args.length == 3) 
					{
						Player target = sender.getServer().getPlayer(args[1]);
						if (target == null) 
						{
							sender.sendMessage(ChatColor.RED + args[1] + " is not currently online.");
							return true;
						} 
						else if(args.length == 1)
						{
							sender.sendMessage(ChatColor.RED + " Write Item id es. diamond_pickaxe");
							return true;
						}
						else
						{						
							PlayerInventory inventory = target.getInventory();
							// matchMaterial rejects names that match no material, and air, which
							// holds no item meta. The item is made from the same match.
							String material = args[2].toUpperCase();
							if(Material.matchMaterial(material) == null || Material.matchMaterial(material) == Material.AIR)
							{
								sender.sendMessage(ChatColor.RED + "Item ID is wrong!");
								sender.sendMessage(ChatColor.RED + "Write item id in CAPS");
								return true;	
							}
							else
							{
								sender.sendMessage(ChatColor.GREEN + "Successfully given "+ args[2] +" at " + ChatColor.GOLD + target.getName() + "!");	
								// One unit of the matched material gets the gold "Gift" display
								// name. That name is the only mark onInteract and onDrop look for,
								// so any item renamed to it behaves the same way.
								ItemStack gift = new ItemStack(Material.matchMaterial(material), 1);							
								ItemMeta met = gift.getItemMeta();
								met.setDisplayName(ChatColor.GOLD + "Gift");							
								gift.setItemMeta(met);			
								inventory.addItem(gift);
						        // This message fills %player% with the sender's name, unlike the
						        // kill messages, which use the target's.
						        String death2 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Gift give message"));
								death2 = death2.replace("%player%", sender.getName());
								target.sendMessage(death2);
								target.playSound(target.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 2, 1);
							}
						}
					}					
				}
			}
			else if(args[0].equalsIgnoreCase("villager"))
			{
				if(sender.hasPermission("funkillplus.fkill.villager"))
				{
					if(args.length == 1)
					{
						sender.sendMessage(ChatColor.RED + "/fkill villager [Player]");
						return true;
					}
					else if (args.length > 0) 
					{
						Player target = sender.getServer().getPlayer(args[1]);
						if (target == null) 
						{
							sender.sendMessage(ChatColor.RED + args[1] + " is not currently online.");
							return true;
						} 
						else 
						{
							// Five villagers spawn on the target. Invulnerable, they cannot be
							// killed before the delayed task does it.
							final Villager vil = (Villager) target.getWorld().spawnEntity(target.getLocation(), EntityType.VILLAGER);
							final Villager vil2 = (Villager) target.getWorld().spawnEntity(target.getLocation(), EntityType.VILLAGER);
							final Villager vil3 = (Villager) target.getWorld().spawnEntity(target.getLocation(), EntityType.VILLAGER);
							final Villager vil4 = (Villager) target.getWorld().spawnEntity(target.getLocation(), EntityType.VILLAGER);
							final Villager vil5 = (Villager) target.getWorld().spawnEntity(target.getLocation(), EntityType.VILLAGER);
							vil.setInvulnerable(true);
							vil2.setInvulnerable(true);
							vil3.setInvulnerable(true);
							vil4.setInvulnerable(true);
							vil5.setInvulnerable(true);
							vil.setTarget(target);
							vil2.setTarget(target);
							vil3.setTarget(target);
							vil4.setTarget(target);
							vil5.setTarget(target);
							final int villagerTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
							{						
								@Override
								public void run() 
								{
									target.playSound(target.getLocation(), Sound.ENTITY_VILLAGER_AMBIENT, 2, 1);									
									// The distance is measured to the first villager only. Once
									// the target is more than 4 blocks from it, all five are
									// teleported back onto the target.
									if (target.getLocation().distance(vil.getLocation()) > 4) 
									{
										vil.teleport(target);
										vil2.teleport(target);
										vil3.teleport(target);
										vil4.teleport(target);
										vil5.teleport(target);
									}
									// The config value is read on every tick and compared as text,
									// so "true" in any letter case turns the particles on.
									final String particle = getConfig().getString("Villager Particle");
									if(particle.equalsIgnoreCase("true"))
									{
										target.getWorld().spawnParticle(Particle.VILLAGER_HAPPY, target.getLocation(), 22, 0.5, 0.5, 0.5, 0);
										vil.getWorld().spawnParticle(Particle.VILLAGER_HAPPY, vil.getLocation(), 22, 0.5, 0.5, 0.5, 0);
										vil2.getWorld().spawnParticle(Particle.VILLAGER_HAPPY, vil2.getLocation(), 22, 0.5, 0.5, 0.5, 0);
										vil3.getWorld().spawnParticle(Particle.VILLAGER_HAPPY, vil3.getLocation(), 22, 0.5, 0.5, 0.5, 0);
										vil4.getWorld().spawnParticle(Particle.VILLAGER_HAPPY, vil4.getLocation(), 22, 0.5, 0.5, 0.5, 0);
										vil5.getWorld().spawnParticle(Particle.VILLAGER_HAPPY, vil5.getLocation(), 22, 0.5, 0.5, 0.5, 0);
									}
								}
							}, 1, 1);
							// After 80 ticks, about four seconds, the villagers and the target
							// die, the "Player sentence" message is sent, and the repeating task
							// is cancelled.
							getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() 
							{
								@Override
								public void run() 
								{				
									vil.setHealth(0.0D);
									vil2.setHealth(0.0D);
									vil3.setHealth(0.0D);
									vil4.setHealth(0.0D);
									vil5.setHealth(0.0D);
									target.setHealth(0.0D);					
									target.playSound(target.getLocation(), Sound.ENTITY_VILLAGER_DEATH, 2, 1);
							        String playerd = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Player sentence"));
									playerd = playerd.replace("%player%", target.getName());
									target.sendMessage(playerd);
									getServer().getScheduler().cancelTask(villagerTask);
								}
							}, 80);
						}	
					}
				}
			}
			// Reached after any subcommand branch, but it prints only when args[0] is "list". The
			// list permission gates both pages.
			if(sender.hasPermission("funkillplus.fkill.list"))
			{
				if(args[0].equalsIgnoreCase("list"))
				{
					if(args.length == 1)
					{
						sender.sendMessage(ChatColor.BOLD + "------------FunKillPlus------------");
						sender.sendMessage(ChatColor.GOLD + "/fkill anvil [Player]");
						sender.sendMessage(ChatColor.WHITE + "Kill Player with Anvil");
						sender.sendMessage(ChatColor.WHITE + "Permission:'funkillplus.fkill.anvil'");
						sender.sendMessage(ChatColor.GOLD + "/fkill gift [Player] [Item ID]");
						sender.sendMessage(ChatColor.WHITE + "Give letal item to player");
						sender.sendMessage(ChatColor.WHITE + "Permission:'funkillplus.fkill.gift'");
						sender.sendMessage(ChatColor.GOLD + "/fkill villager [Player]");
						sender.sendMessage(ChatColor.WHITE + "Kill Player  with villager's noises");
						sender.sendMessage(ChatColor.WHITE + "Permission:'funkillplus.fkill.villager'");
						sender.sendMessage(ChatColor.GOLD + "Page 1/2");
						sender.sendMessage(ChatColor.BOLD + "-------------------------------------");

					}
					else if(args[1].equalsIgnoreCase("2"))
					{
						sender.sendMessage(ChatColor.BOLD + "------------FunKillPlus------------");
						sender.sendMessage(ChatColor.GOLD + "/fkill kamikaze [Player] [Entity]");
						sender.sendMessage(ChatColor.WHITE + "Kill Player with mob kamikaze");
						sender.sendMessage(ChatColor.WHITE + "Permission:'funkillplus.fkill.kamikaze'");
						sender.sendMessage(ChatColor.GOLD + "/fkill guardian [Player]");
						sender.sendMessage(ChatColor.WHITE + "Kill Player with Guardian's Beam");
						sender.sendMessage(ChatColor.WHITE + "Permission:'funkillplus.fkill.guardian'");
						sender.sendMessage(ChatColor.GOLD + "Page 2/2");
						sender.sendMessage(ChatColor.BOLD + "-------------------------------------");
					}
					else
					{
						sender.sendMessage(ChatColor.BOLD + "------------FunKillPlus------------");
						sender.sendMessage(ChatColor.GOLD + "/fkill anvil [Player]");
						sender.sendMessage(ChatColor.WHITE + "Kill Player with Anvil");
						sender.sendMessage(ChatColor.WHITE + "Permission:'funkillplus.fkill.anvil'");
						sender.sendMessage(ChatColor.GOLD + "/fkill gift [Player] [Item ID]");
						sender.sendMessage(ChatColor.WHITE + "Give letal item to player");
						sender.sendMessage(ChatColor.WHITE + "Permission:'funkillplus.fkill.gift'");
						sender.sendMessage(ChatColor.GOLD + "/fkill villager [Player]");
						sender.sendMessage(ChatColor.WHITE + "Kill Player  with villager's noises");
						sender.sendMessage(ChatColor.WHITE + "Permission:'funkillplus.fkill.villager'");
						sender.sendMessage(ChatColor.GOLD + "Page 1/2");
						sender.sendMessage(ChatColor.BOLD + "-------------------------------------");
					}
				}
			}
		} 
		else 
		{
			sender.sendMessage(ChatColor.RED + "You do not have permission!");
		}
		// Every path returns true, so Bukkit never prints the command's usage text by itself.
		return true;
	}
	/**
	 * Fires on any interaction while holding an item whose display name equals gold "Gift",
	 * ignoring case, whether the player clicks air or a block.
	 */
	@EventHandler
    public void onInteract(final PlayerInteractEvent event)
    {
    	Player player = event.getPlayer();
    	// Checks hasItemMeta and hasDisplayName first, so getDisplayName is called only on items
    	// that carry a name.
    	if(player.getItemInHand().hasItemMeta() && player.getItemInHand().getItemMeta().hasDisplayName()
    			&& player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Gift"))
    	{
    		String death3 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Gift kill message"));
    		death3 = death3.replace("%player%", player.getName());
    		player.sendMessage(death3);
    		// The held stack's type is set to air before the kill. Cancelling the event stops the
    		// item's normal use, such as placing a block or eating.
    		player.getInventory().getItemInHand().setType(Material.AIR);
    		player.playSound(player.getLocation(), Sound.ENTITY_GHAST_SCREAM, 2, 1);
    		player.setHealth(0D);
    		event.setCancelled(true);
    	}
    }
    /**
     * Cancelling the drop keeps a gift item in the player's inventory. Other items drop as usual.
     */
    @EventHandler
    public void onDrop(PlayerDropItemEvent event)
    {
    	Item item = event.getItemDrop();
    	Player player = event.getPlayer();	
    	if(item.getItemStack().hasItemMeta() && item.getItemStack().getItemMeta().hasDisplayName()
    			&& item.getItemStack().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Gift"))
    	{
    		player.sendMessage(ChatColor.RED + "YOU CAN NOT REFUSE THE GIFT");
    		event.setCancelled(true);
    	}
    }
}
