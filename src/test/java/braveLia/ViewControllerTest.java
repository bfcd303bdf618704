/*
 * Drives the window through its package-visible fields. run fills both inputs, clicks Start and
 * splits the output into a header line followed by one line per strategy, in a fixed order. Each
 * test opens a fresh window and disposes of it afterwards.
 */
package braveLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the window as a user does: fills the fields, presses Start and reads the output. */
public class ViewControllerTest {

	private ViewController window;

	@Before
	public void open() {
		window = new ViewController();
	}

	@After
	public void close() {
		window.dispose();
	}

	private String[] run(String freeAreas, String newUsedAreas) {
		window.freeAreas.setText(freeAreas);
		window.newUsedAreas.setText(newUsedAreas);
		window.start.doClick();
		// Strategy lines keep a trailing space, so the expected strings include it.
		return window.result.getText().split("\n");
	}

	@Test
	public void startShowsHelp() {
		assertEquals("Operációs rendszerek - Memória allokáció Demo", window.getTitle());
		assertTrue(window.isVisible());
		String help = window.result.getText();
		assertTrue(help.startsWith("Használat:\n"));
		assertTrue(help.contains("Névjegy:\n"));
	}

	@Test
	public void firstFit() {
		// Traced: 15 takes 20 and leaves 5, 5 takes 10 and leaves 5, and 10 skips both 5s to take
		// 30.
		assertEquals("First fit: [5] 5 [15] 5 [10] 20 40 ", run("10 20 30 40", "15 5 10")[1]);
	}

	@Test
	public void nextFit() {
		assertEquals("Next fit: 10 [15] [5] [10] 20 40 ", run("10 20 30 40", "15 5 10")[2]);
	}

	@Test
	public void bestFit() {
		// An exact fit leaves no zero-size free item. Here 5 fills the 5 that 15 left in 20, and
		// 10 fills 10.
		assertEquals("Best fit: [10] [15] [5] 30 40 ", run("10 20 30 40", "15 5 10")[3]);
	}

	@Test
	public void worstFit() {
		// 15 takes 40 and 5 takes 30. The two leftover 25s then tie, and 10 goes to the earlier
		// one.
		assertEquals("Worst fit: 10 20 [5] [10] 15 [15] 25 ", run("10 20 30 40", "15 5 10")[4]);
	}

	@Test
	public void strategyThatCannotPlaceEveryRequestSaysSo() {
		String[] lines = run("100 500 200 300 600", "212 417 112 426");
		assertEquals("Eredmény:", lines[0]);
		assertEquals("First fit: Nem lehetséges.", lines[1]);
		assertEquals("Next fit: Nem lehetséges.", lines[2]);
		assertEquals("Best fit: 100 [417] 83 [112] 88 [212] 88 [426] 174 ", lines[3]);
		assertEquals("Worst fit: Nem lehetséges.", lines[4]);
	}

	@Test
	public void inputChecks() {
		assertEquals("", String.join("\n", run("10 20", " ")));
		assertEquals("java.lang.NumberFormatException: For input string: \"abc\"",
				String.join("\n", run("10 abc", "5")));
	}
}
