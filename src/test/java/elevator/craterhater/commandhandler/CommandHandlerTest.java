/*
 * Drives the elevator plug-in end to end through the stub Server's console lines, then checks
 * replies, block types and player positions. JUnit makes a new instance, and so a new Server with
 * a freshly loaded plug-in, for each test, but static fields such as the wand and the wand
 * positions stay shared across tests.
 */
package elevator.craterhater.commandhandler;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import elevator.craterhater.core.Main;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.junit.Test;

public class CommandHandlerTest{
	
	Server server;
	
	public CommandHandlerTest() throws Exception{
		server = new Server();
	}
	
	// Runs console lines with @ for the player's name; gives the player's last message.
	String run(String name, String... lines) throws Exception{
		for(String line: lines){
			server.run(line.replace("@", name));
		}
		List<String> messages = server.player(name).messages;
		// Throws if the player has received no message yet.
		return messages.get(messages.size() - 1);
	}
	
	String build(String name, int x) throws Exception{
		// Corners (x,63,0) and (x+2,63,2) give a 3 by 3 platform at y 63 that spans x to x+2 and z
		// 0 to 2.
		return run(name, "op @", "@ /elevator wand", "@ left " + x + " 63 0", "@ right " + (x + 2) + " 63 2", "@ /elevator new");
	}
	
	Material type(int x, int y, int z){
		return server.getWorld("world").getBlockAt(x, y, z).getType();
	}
	
	@Test
	public void helpMenuForOperatorsOnly() throws Exception{
		assertEquals("============By BlockSmith=========", run("Helper", "op @", "@ /elevator"));
		assertEquals("[Elevator]: Invalid permissions.", run("Guest", "@ /elevator"));
	}
	
	@Test
	public void wandGoesToInventory() throws Exception{
		run("Wanda", "op @", "@ /elevator wand");
		assertSame(Main.wand, server.player("Wanda").getInventory().items.get(0));
	}
	
	@Test
	public void newLaysPlatformAndStoresIds() throws Exception{
		assertEquals("[Elevator]: Succesfully added a new elevator with the ID of: 0.", build("Builder", 0));
		assertEquals(IRON_BLOCK, type(0, 63, 0));
		assertEquals(IRON_BLOCK, type(1, 63, 2));
		// x 3 is one past the platform's x range of 0 to 2.
		assertEquals(AIR, type(3, 63, 0));
		assertEquals("[Elevator]: Succesfully added a new elevator with the ID of: 1.", build("Builder", 10));
	}
	
	@Test
	public void newRefusals() throws Exception{
		assertEquals("[Elevator]: You haven't set both of your positions.", run("No", "op @", "@ /elevator wand", "@ left 0 63 0", "@ /elevator new"));
		// Each line keeps the state left by the one before: No stays an operator and pos1 stays at
		// (0,63,0) in world, while pos2 changes.
		assertEquals("[Elevator]: Positions are both in a different world.", run("No", "@ right 1 63 1 world_nether", "@ /elevator new"));
		// From (0,63,0) to (100,63,0) the distance is exactly 100, and the test expects it to be
		// refused.
		assertEquals("[Elevator]: Positions are too far apart (>100)", run("No", "@ right 100 63 0", "@ /elevator new"));
		assertEquals("[Elevator]: Both positions must have the same Y height.", run("No", "@ right 1 64 1", "@ /elevator new"));
		assertEquals(AIR, type(0, 63, 0));
	}
	
	@Test
	public void listShowsFirstPositions() throws Exception{
		build("Lister", 5);
		assertEquals("#0: POS1: world X: 5 Y: 63 Z: 0", run("Lister", "@ /elevator list"));
	}
	
	@Test
	public void commandBlockMovesStoredElevator() throws Exception{
		build("Rider", 0);
		build("Rider", 10);
		// Rider starts at (0.5, 64, 0.5), on elevator 0's platform. The second request arrives
		// before the first move finishes, and after 40 ticks only the move to 66 shows, with Rider
		// carried to 67.
		run("Rider", "block /elevator 0 66", "block /elevator 0 70", "tick 40");
		assertEquals(IRON_BLOCK, type(2, 66, 2));
		assertEquals(AIR, type(2, 65, 2));
		assertEquals(AIR, type(0, 63, 0));
		assertEquals(67, server.player("Rider").getLocation().y, 0);
		assertEquals(IRON_BLOCK, type(10, 63, 0));
		run("Rider", "block /elevator 0 64", "tick 20");
		// None of these moves elevator 0: the unknown ID 2, the negative ID, heights 0 and 256,
		// and a non-numeric height.
		run("Rider", "block /elevator 2 70", "block /elevator -1 70", "block /elevator 0 0", "block /elevator 0 256", "block /elevator 0 x", "tick 40");
		assertEquals(IRON_BLOCK, type(0, 64, 0));
		assertEquals(AIR, type(0, 66, 0));
	}
	
}
