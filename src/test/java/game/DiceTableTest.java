package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static game.GameHarness.await;
import static game.GameHarness.shown;
import static game.GameHarness.stopStandIn;

import game.GameHarness.Check;

import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Dice table: a room of the dice game starts the table; soft keys, bets by key and by tap, moving
 * chips, and a round whose result follows the stand-in's dice (stubs/area_dice.py).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DiceTableTest {
	static BauCuaCanvas table;

	@BeforeClass
	public static void start() throws Exception {
		LobbyTest.startServer();
		HomeScreen room = LobbyTest.openRoom(3);
		room.centerKey.action.run();
		await(new Check() {
			public boolean done() {
				return ((Slot) HomeScreen.instance.slots.elementAt(0)).ready;
			}
		});
		new SlotTask((Slot) HomeScreen.instance.slots.elementAt(0)).run();
		await(new Check() {
			public boolean done() {
				return BauCuaCanvas.instance != null && BauCuaCanvas.instance.currentIndex == 0;
			}
		});
		table = BauCuaCanvas.instance;
	}

	@AfterClass
	public static void stop() {
		stopStandIn();
	}

	/** The tap point inside bet box `i` (0..2 top row, 3..5 bottom row). */
	static void tap(int i) {
		Config.touch = true;
		// Boxes are 45 apart across and 50 down; the +5 lands inside. Box 4 gives x = w/2 - 15 and
		// y = 149.
		table.pointerReleased(Config.screenWidth / 2 - 65 + (i % 3) * 45 + 5, 94 + (i / 3) * 50 + 5);
		table.update();
	}

	@Test
	public void aRoundIsBetMovedRolledAndReset() throws Exception {
		// the table opened from the room: seats, soft keys before play, drawn without fault
		assertTrue(Screens.current == table);
		assertEquals(1, table.slots.size());
		assertEquals("Menu", table.leftKey.label);
		assertEquals("B\u1eaft \u0111\u1ea7u", table.centerKey.label);
		Image shot = Image.createImage(Config.screenWidth, Config.screenHeight);
		table.paint(shot.getGraphics());

		// start: the betting phase from the server
		table.centerKey.action.run();
		await(new Check() {
			public boolean done() {
				return table.isWaiting && table.centerKey != null && "C\u01b0\u1ee3c".equals(table.centerKey.label);
			}
		});

		// a bet by key (1 = Nai), one by tap (box 4 = Cua), a tap outside the boxes changes nothing
		Input.keys[1] = true;
		table.update();
		tap(4);
		table.pointerReleased(2, 2);
		table.update();
		assertEquals(1, table.betLevels[0]);
		assertEquals(1, table.betLevels[4]);
		table.centerKey.action.run();
		await(new Check() {
			public boolean done() {
				return table.betTable[0][0] == 1 && table.betTable[0][4] == 1 && table.isPlaying && table.centerKey != null
						&& "T\u1ea3".equals(table.centerKey.label);
			}
		});

		// moving chips: none on Ga says so; Nai -> Ga by keys 1 and 3
		table.placeChip(2, 3);
		assertEquals("Kh\u00f4ng c\u00f3 chip \u0111\u1ec3 t\u1ea3 \u1edf G\u00e0!", shown());
		Dialogs.close();
		Input.keys[1] = true;
		table.update();
		Input.keys[3] = true;
		table.update();
		Dialogs.close();
		Dialogs.close();
		await(new Check() {
			public boolean done() {
				return table.betTable[0][2] == 1 && table.betTable[0][0] == 0;
			}
		});

		// pass: the server rolls; the result follows its dice
		table.rightKey.action.run();
		await(new Check() {
			public boolean done() {
				return table.resultShown && table.messages.size() == 1;
			}
		});
		long expected = 0;
		int[] bets = { 0, 0, 1, 0, 1, 0 };
		for (int a = 0; a < 6; a++) {
			int hits = (table.dice[0] == a ? 1 : 0) + (table.dice[1] == a ? 1 : 0) + (table.dice[2] == a ? 1 : 0);
			// A hit pays 100 per bet level per matching die, and a miss loses 100 per bet level.
			// With bet 1 on index 2 and dice 2, 2, 5, that gives +200 on that index.
			expected += hits > 0 ? bets[a] * 100 * hits : -bets[a] * 100;
		}
		// The seat starts with 10000 coins.
		final long coins = 10000 + expected;
		await(new Check() {
			public boolean done() {
				return ((Slot) table.slots.elementAt(0)).quantity == coins;
			}
		});
		assertEquals(expected, table.winnings[0]);

		// 6 s after the dice the round resets
		table.startTime -= 6001;
		table.update();
		assertFalse(table.resultShown);
		assertEquals(0, table.betTable[0][2]);
		// ready again for the next round
		assertFalse(((Slot) table.slots.elementAt(0)).ready);
	}

	@Test
	public void aChipMoveFromTheServerMovesNoMoreThanItsCount() throws Exception {
		// seat 0 has 3 chips on Bau; the server moves 2 of them to Tom (sub-code, table id, seat, from, to, count)
		table.betTable[0][1] = 3;
		// The bytes are sub-code, table id, seat, from, to and count.
		new PacketReader.Handler().update(new StreamBuffer(PacketReader.DICE_TABLE, new byte[] { PacketReader.TRANSFER, 0, 0, 1, 5, 2 }));
		Dialogs.close();
		assertEquals(1, table.betTable[0][1]);
		assertEquals(2, table.betTable[0][5]);
		// The table is shared by all the tests in this class, so the changed counts are put back.
		table.betTable[0][1] = 0;
		table.betTable[0][5] = 0;
	}

	@Test
	public void aPlayerBelowTheLevelCannotGetReady() throws Exception {
		table.minimumLevel = 99;
		table.pendingCount = 0;
		((Slot) table.slots.elementAt(0)).ready = false;
		// Below the minimum level, getting ready shows a message and sends nothing.
		new ReadyToggleTask(table).run();
		assertEquals(Texts.messageForLevel(), shown());
		Dialogs.close();
		assertEquals(0, table.pendingCount);
		// Restored so that later tests can still get ready.
		table.minimumLevel = 0;
	}

	@Test
	public void fireBetsAndRunsTheCentreKeyOnlyWhenLeftUnused() throws Exception {
		// before play the table leaves fire unused: its centre key (start) runs
		table.pendingCount = 0;
		Screens.keyPressed(-5);
		table.update();
		await(new Check() {
			public boolean done() {
				return table.isWaiting;
			}
		});
		// betting: a tap bets on Nai and highlights it, fire bets on it again; the centre key (bet) does not run
		tap(0);
		// The highlighted box takes a second bet, bringing Nai to level 2.
		Screens.keyPressed(-5);
		table.update();
		assertEquals(2, table.betLevels[0]);
	}

	@Test
	public void leavingTheTableAfterAMessageReturnsToTheRoom() throws Exception {
		Dialogs.showMessage("Kh\u00f4ng th\u1ec3 t\u1ea3 c\u00f9ng m\u1ed9t con v\u1eadt!");
		// Fire closes the message and does not reach the table.
		Screens.keyPressed(-5);
		assertSame(table, Screens.current);
		table.leftKey.action.run();
		assertSame(HomeScreen.instance, Screens.current);
	}
}
