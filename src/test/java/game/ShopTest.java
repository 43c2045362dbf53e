package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static game.GameHarness.await;
import static game.GameHarness.startEmulator;
import static game.GameHarness.startStandIn;
import static game.GameHarness.stopStandIn;
import static game.GameHarness.type;
import static game.GameHarness.useServer;

import game.GameHarness.Check;

import javax.microedition.lcdui.Image;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Shop: the shop list, buy many, the event shop's exchange, the gift code, the gift boxes and the
 * bonus popup, run through the program's own screens and actions against stubs/game_server.py.
 */
public class ShopTest {

	@BeforeClass
	public static void start() throws Exception {
		startEmulator();
		useServer(startStandIn(0));
		GameController.getInstance().connect();
	}

	@AfterClass
	public static void stop() {
		stopStandIn();
	}

	private static EventShop eventShop() throws InterruptedException {
		// Shows a fresh base screen before ShopEntry(1) runs, then waits for all ten items.
		Screens.show(new BaseScreen());
		new ShopEntry(1).run();
		final EventShop bill = (EventShop) Screens.current;
		await(new Check() {
			public boolean done() {
				return bill.itemCount == 10;
			}
		});
		assertTrue(bill.started);
		return bill;
	}

	@Test
	public void shopListShowsPagesPricesIconsAndConfirmsPurchase() throws Exception {
		new ShopEntry(0).run();
		final ShopItemList list = (ShopItemList) Screens.current;
		await(new Check() {
			public boolean done() {
				return list.count == 6 && ((Item) list.items.elementAt(5)).image != null;
			}
		});
		assertEquals(2, list.pages);
		assertEquals("Gi\u00e1 : 30\u0111i\u1ec3m(1000xu)", list.priceText);
		list.select(1);
		assertEquals("(+10) Tang suc danh", list.bonusText);
		// The left key opens an input dialog, which type() answers.
		list.leftKey.action.run();
		type("secret");
		// refreshing is set at once and cleared only after the reply, which also raises item 1's
		// count to 1.
		new PageRefresher(list).run();
		assertTrue(list.refreshing);
		await(new Check() {
			public boolean done() {
				return !list.refreshing && ((Item) list.items.elementAt(1)).count == 1;
			}
		});
	}

	@Test
	public void listSizeDialogFallsBackTo100() throws Exception {
		new PageOpener(null).run();
		// A non-numeric size leaves the limit at 100.
		type("x");
		assertEquals(100, Limits.limit);
		new PageOpener(null).run();
		type("2");
		// Put the limit back to 100 after typing "2", so later tests see the default; the list
		// still loads just 2 items.
		Limits.limit = 100;
		final ShopItemList list = (ShopItemList) Screens.current;
		await(new Check() {
			public boolean done() {
				return list.count == 2;
			}
		});
	}

	@Test
	public void shopMenuWithNothingChosenShowsMessage() {
		ShopItemList list = new ShopItemList();
		Screens.show(list);
		// A fresh list has nothing chosen, so the menu action shows a Dialogs message.
		list.leftKey.action.run();
		assertTrue(Screens.current instanceof Dialogs);
	}

	@Test
	public void buyManySendsTypedQuantityOrModeWhenEmpty() throws Exception {
		final EventShop bill = eventShop();
		final long points = bill.eventPoints;
		new BuyManyTask(bill).run();
		type("3");
		await(new Check() {
			public boolean done() {
				// Three items cost 30 points, so each costs 10.
				return bill.eventPoints == points - 30;
			}
		});
		assertEquals(3, bill.getItem().count);
		// The input dialog replaced the shop, so it is shown again before the next task.
		Screens.show(bill);
		new BuyManyTask(bill).run();
		type("");
		await(new Check() {
			public boolean done() {
				// An empty quantity still sends a request; points drop by 10 more, one item.
				return bill.eventPoints == points - 40;
			}
		});
		Screens.show(bill);
		new BulkBuyMenu(bill).run();
		type("2");
		await(new Check() {
			public boolean done() {
				// Count goes 3, then 4 after the empty buy, then 6 after the bulk buy of 2.
				return bill.getItem().count == 6;
			}
		});
	}

	@Test
	public void nonNumericQuantitySendsNothing() throws Exception {
		EventShop bill = eventShop();
		new BuyManyTask(bill).run();
		long points = bill.eventPoints;
		type("abc");
		// Text that is not a number sends no request, so loading stays false and points are
		// unchanged.
		assertTrue(!bill.loading);
		assertEquals(points, bill.eventPoints);
		assertSame(bill, Screens.current);
	}

	@Test
	public void exchangeManySendsChosenItemWithQuantity() throws Exception {
		final EventShop bill = eventShop();
		// Chooses item 1; the left key asks for the quantity.
		bill.selectedIndex = 1;
		bill.leftKey.action.run();
		type("2");
		await(new Check() {
			public boolean done() {
				// The done exchange also resets the page (ItemReset).
				return bill.getItem().count == 2 && bill.changed;
			}
		});
		assertTrue(!bill.loading);
	}

	@Test
	public void giftCodeEmptyGivesMessageAndCodeIsSent() throws Exception {
		final long points = eventShop().eventPoints;
		new ShopEntry(2).run();
		type("");
		assertTrue(Screens.current instanceof Dialogs);
		Dialogs.close();
		new ShopEntry(2).run();
		type("TANTHU");
		// The code adds 100 points, read from a freshly opened event shop.
		assertEquals(points + 100, eventShop().eventPoints);
		new GiftCodeTask(new String[1], "card", new String[] { "", "Serial" }).run();
		assertSame(InputDialog.instance, Screens.current);
	}

	@Test
	public void giftBoxPickOpensChosenBox() throws Exception {
		new ShopEntry(3).run();
		final GiftBoxScreen gifts = (GiftBoxScreen) Screens.current;
		// Scroll 5 picks box 5; the center key sets up the left key that opens it.
		gifts.scroll = 5;
		gifts.centerKey.action.run();
		assertNotNull(gifts.leftKey);
		gifts.leftKey.action.run();
		// The slot id becomes -1 at once, before the reply fills cell 5.
		assertEquals(-1, gifts.slotIds[5]);
		await(new Check() {
			public boolean done() {
				return gifts.cells[5].value > 0;
			}
		});
		assertEquals(1, gifts.handledCount);
	}

	@Test
	public void bonusPopupDrawsItsSquareInTheOpenedBox() {
		GiftBox box = new GiftBox();
		box.value = 8;
		Image image = Image.createImage(40, 40);
		box.paint(image.getGraphics(), 20, 20);
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, 20, 20, 1, 1);
		// Alpha is masked off so only the colour at the box centre (20, 20) is compared.
		assertEquals(0x331200, rgb[0] & 0xffffff);
	}
}
