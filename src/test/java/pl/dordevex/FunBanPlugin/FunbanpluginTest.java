/*
 * Runs the FunBan plug-in end to end inside the Server from org.bukkit, with a fresh server for
 * each test. start() builds that server over a new temporary plugins folder, loads the compiled
 * classes through plugin.yml and has Steve and Alex join at spawn. Each test then sends console
 * lines with server.line, advances time with ticks() and checks world entities and the text
 * captured in out. Player messages reach out with the player's name in brackets in front, and a
 * death prints as a "died" line. Tests that edit config.yml call start() again, which clears out
 * and enables the plug-in anew over the same folder, so the edited file is read.
 */
package pl.dordevex.FunBanPlugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Drives the plug-in as the stand-in server joins it: loaded through plugin.yml, commands sent as
 * console lines, time passed by server ticks.
 */
public class FunbanpluginTest
{
	/**
	 * JUnit makes a new empty folder for each test, so config.yml starts missing and the plug-in
	 * writes its default; a restart within one test sees the same folder.
	 */
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private Player steve;
	private World world;

	@Before
	public void start() throws Exception
	{
		// Cleared here so that after a restart in the middle of a test, only output made after the
		// restart is compared.
		out.reset();
		// Auto-flush puts each printed line in out before the next assertion reads it.
		server = new Server(plugins.getRoot(), new PrintStream(out, true));
		// The build must have compiled the plug-in and copied plugin.yml and config.yml into
		// target/classes first.
		server.load(new File("target/classes"));
		server.join("Steve");
		// Alex serves as a sender without permission; with both players joined the world holds two
		// entities, which tests use to show that nothing was spawned.
		server.join("Alex");
		steve = server.getPlayer("Steve");
		world = steve.getWorld();
	}

	private void ticks(int count)
	{
		for (int tick = 0; tick < count; tick++)
		{
			// Each tick runs the scheduler and then every entity in the world.
			server.tick();
		}
	}

	private <T> List<T> entities(Class<T> type)
	{
		List<T> found = new ArrayList<>();
		// Keeps the world's list order, so the two players come first and index 2 is the first
		// spawned entity.
		for (Entity entity : world.getEntities())
		{
			if (type.isInstance(entity))
			{
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	private Path config()
	{
		// The data folder is named by the name key in plugin.yml and sits under the plugins root.
		return plugins.getRoot().toPath().resolve("FunBanPlugin/config.yml");
	}

	@Test
	public void enableWritesTheDefaultConfigAndReadsAnEditedOne() throws Exception
	{
		// The first enable copies the bundled config.yml byte for byte.
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(config()));
		// Only the anvil message is left; start() then enables the plug-in again over this file,
		// and the &4 colour code does not show in the printed line.
		Files.write(config(), "Anvil Kill message: '&4Watch out, %player%'\n".getBytes());
		start();
		server.line("fkill anvil Steve");
		// No ticks pass, so no death line follows yet.
		assertEquals("Steve Has been Anvilled!\n[Steve] Watch out, Steve\n", out.toString());
	}

	@Test
	public void anvilKillsTheTargetWhenItReachesThemAndLeavesNoBlock() throws Exception
	{
		server.line("fkill anvil Steve");
		// Steve dies on exactly the tenth tick, not before.
		ticks(9);
		assertFalse(steve.isDead());
		ticks(1);
		assertTrue(steve.isDead());
		// The extra 100 ticks show that nothing more is printed after the death.
		ticks(100);
		assertEquals("Steve Has been Anvilled!\n[Steve] Steve, look up!\nSteve died\n", out.toString());
		// The column over spawn, x 0 and z 0, holds no anvil block from y 0 to 79, so the anvil
		// never lands as a block.
		for (int y = 0; y < 80; y++)
		{
			assertNotEquals(Material.ANVIL, world.getBlockAt(new Location(world, 0, y, 0)).getType());
		}
	}

	@Test
	public void guardianRaisesPeacefulAndKillsTheTargetAfter70Ticks() throws Exception
	{
		// The server handles this line itself, not the plug-in.
		server.line("difficulty peaceful");
		server.line("fkill guardian Steve");
		// The plug-in has raised peaceful to easy.
		assertEquals(Difficulty.EASY, world.getDifficulty());
		Guardian guardian = entities(Guardian.class).get(0);
		ArmorStand stand = entities(ArmorStand.class).get(0);
		assertTrue(guardian.isElder());
		assertEquals(ChatColor.GOLD + "Old Guardian", guardian.getCustomName());
		// The guardian rides an invisible armor stand.
		assertSame(guardian, stand.getPassenger());
		assertFalse(stand.isVisible());
		ticks(69);
		assertFalse(steve.isDead());
		// Death comes on tick 70 and takes the stand with it.
		ticks(1);
		assertTrue(steve.isDead() && stand.isDead());
		// Afterwards the guardian is moved below y -900.
		assertTrue(guardian.getLocation().getY() < -900);
		assertEquals("the entered command has been completed successfully\n"
				+ "[Steve] The Old Guardian has found you, Steve.\nSteve died\n", out.toString());
	}

	@Test
	public void kamikazeFollowsTheTargetAndBothDieAfter70Ticks() throws Exception
	{
		server.line("fkill kamikaze Steve pig");
		// Index 2 skips the two players, so this is the first spawned entity, the pig.
		LivingEntity pig = entities(LivingEntity.class).get(2);
		assertEquals(ChatColor.RED + "Kamikaze", pig.getCustomName());
		assertTrue(pig.isInvulnerable());
		assertFalse(pig.hasAI());
		// Steve moves away, so the distance check below shows that the pig follows him.
		steve.teleport(new Location(world, 10, 64, 10));
		ticks(69);
		// After 69 ticks the pig sits exactly on Steve and both are still alive.
		assertEquals(0, pig.getLocation().distance(steve.getLocation()), 0);
		assertFalse(pig.isDead() || steve.isDead());
		ticks(1);
		assertTrue(pig.isDead() && steve.isDead());
	}

	@Test
	public void giftGivesOneGoldGiftNamingTheSender() throws Exception
	{
		server.line("fkill gift Steve diamond_pickaxe");
		ItemStack gift = steve.getItemInHand();
		assertEquals(Material.DIAMOND_PICKAXE, gift.getType());
		assertEquals(1, gift.getAmount());
		assertEquals(ChatColor.GOLD + "Gift", gift.getItemMeta().getDisplayName());
		// CONSOLE is the console sender's name.
		assertEquals("Successfully given diamond_pickaxe at Steve!\n[Steve] CONSOLE has sent you a Gift. Use it!\n", out.toString());
	}

	@Test
	public void usingTheGiftKillsTheHolder() throws Exception
	{
		// Using an empty hand does nothing.
		server.line("use Steve");
		assertFalse(steve.isDead());
		server.line("fkill gift Steve apple");
		// The event is fired directly so that its cancellation can be checked.
		PlayerInteractEvent event = new PlayerInteractEvent(steve);
		server.getPluginManager().callEvent(event);
		assertTrue(steve.isDead() && event.isCancelled());
		// The gift is used up.
		assertEquals(Material.AIR, steve.getItemInHand().getType());
		assertTrue(out.toString().endsWith("[Steve] Steve opened the Gift.\nSteve died\n"));
	}

	@Test
	public void onlyTheGiftCannotBeDropped() throws Exception
	{
		server.line("fkill gift Steve apple");
		// Dropping the gift is cancelled, so the apple stays in hand and Steve gets a warning.
		server.line("drop Steve");
		assertEquals(Material.APPLE, steve.getItemInHand().getType());
		assertTrue(out.toString().endsWith("[Steve] YOU CAN NOT REFUSE THE GIFT\n"));
		// A plain apple with no gift meta can be dropped, and it lies in the world as the only
		// Item entity.
		steve.getInventory().setItemInHand(new ItemStack(Material.APPLE, 1));
		server.line("drop Steve");
		assertEquals(Material.AIR, steve.getItemInHand().getType());
		assertEquals(1, entities(Item.class).size());
	}

	@Test
	public void villagersFollowTheTargetAndKillItAfter80Ticks() throws Exception
	{
		server.line("fkill villager Steve");
		List<Villager> villagers = entities(Villager.class);
		assertEquals(5, villagers.size());
		steve.teleport(new Location(world, 4.5, 64, 0.5));
		ticks(1);
		// With Steve 4 blocks off, the first villager stays 4 blocks away; after he moves to 5
		// blocks, every villager is moved onto him.
		assertEquals(4, villagers.get(0).getLocation().distance(steve.getLocation()), 0);
		steve.teleport(new Location(world, 5.5, 64, 0.5));
		ticks(1);
		for (Villager villager : villagers)
		{
			assertTrue(villager.isInvulnerable());
			assertEquals(0, villager.getLocation().distance(steve.getLocation()), 0);
		}
		// World.shown lists each particle the plug-in showed.
		assertTrue(world.shown.contains(Particle.VILLAGER_HAPPY));
		// Ticks 1 + 1 + 77 = 79 leave Steve alive; the 80th kills him and removes all the
		// villagers.
		ticks(77);
		assertFalse(steve.isDead());
		ticks(1);
		assertTrue(steve.isDead() && entities(Villager.class).isEmpty());
		// The death line is printed before the plug-in's message.
		assertEquals("Steve died\n[Steve] Steve was talked to death by villagers.\n", out.toString());

		// With Villager Particle off, a full 80-tick run shows no happy-villager particles.
		Files.write(config(), "Villager Particle: false\n".getBytes());
		start();
		server.line("fkill villager Steve");
		ticks(80);
		assertFalse(world.shown.contains(Particle.VILLAGER_HAPPY));
	}

	@Test
	public void listShowsPageTwoOnlyWhenAsked() throws Exception
	{
		server.line("fkill list");
		String first = out.toString();
		assertTrue(first.contains("/fkill anvil [Player]") && first.contains("Page 1/2"));
		out.reset();
		server.line("fkill list 2");
		assertTrue(out.toString().contains("/fkill kamikaze [Player] [Entity]") && out.toString().contains("Page 2/2"));
		out.reset();
		server.line("fkill list 3");
		// A page past the last prints page 1 again.
		assertEquals(first, out.toString());
	}

	@Test
	public void missingOrWrongArgumentsGetTheUsageLine() throws Exception
	{
		// Each line lacks an argument or names a bad mob: pgi is no mob and arrow is not alive.
		for (String line : new String[] {"", "anvil", "guardian", "kamikaze", "kamikaze Steve", "kamikaze Steve pgi",
				"kamikaze Steve arrow", "gift", "villager"})
		{
			server.line("fkill " + line);
		}
		// All three bad kamikaze lines get this usage line, which names Steve.
		String mob = "/fkill kamikaze Steve [the name of the mob who will become kamikaze]\n";
		// An empty fkill prints the list usage.
		assertEquals("/fkill list\n/fkill anvil [Player]\n/fkill guardian [Player]\n"
				+ "/fkill kamikaze [Player] [the name of the mob who will become kamikaze]\n" + mob + mob + mob
				+ "/fkill gift [Player] [ItemID]\n/fkill villager [Player]\n", out.toString());
		// Nothing was spawned.
		assertEquals(2, world.getEntities().size());
	}

	@Test
	public void offlineTargetsAndUnknownItemsAreRefused() throws Exception
	{
		for (String line : new String[] {"anvil Nobody", "guardian Nobody", "kamikaze Nobody", "gift Nobody apple", "villager Nobody"})
		{
			server.line("fkill " + line);
		}
		server.line("fkill gift Steve notanitem");
		String offline = "Nobody is not currently online.\n";
		// Each offline name gets one line, and a bad item ID gets two.
		assertEquals(offline + offline + offline + offline + offline + "Item ID is wrong!\nWrite item id in CAPS\n", out.toString());
		// No item reached Steve.
		assertEquals(Material.AIR, steve.getItemInHand().getType());
	}

	@Test
	public void playersWithoutPermissionGetOnlyTheAnvilMessage() throws Exception
	{
		// Alex has no permission.
		for (String line : new String[] {"anvil Steve", "guardian Steve", "kamikaze Steve pig", "gift Steve apple", "villager Steve", "list"})
		{
			server.line("as Alex fkill " + line);
		}
		ticks(100);
		// Only the anvil command answers; the other five, list included, print nothing.
		assertEquals("[Alex] You do not have permission!\n", out.toString());
		assertFalse(steve.isDead());
		// No entity was spawned or left behind.
		assertEquals(2, world.getEntities().size());
	}
}
