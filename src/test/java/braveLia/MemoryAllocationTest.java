/*
 * Checks the allocation strategies through the item lists they return, which map turns into one
 * string per whole layout; the cases cover wrap-around, a failed full lap, an empty area list and
 * ties.
 */
package braveLia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The placement rules behind the window's output. */
public class MemoryAllocationTest {

	private final MemoryAllocation memoryAllocation = MemoryAllocation.getInstance();

	private static String map(List<MemoryAllocation.Item> items) {
		StringBuilder text = new StringBuilder();
		for (MemoryAllocation.Item item : items) {
			boolean used = item.getStatus() == MemoryAllocation.Status.USED;
			// Used items print in brackets and free items print bare, each followed by a space
			// that trim removes at the end, so an empty list renders as "".
			text.append(used ? "[" + item.getSize() + "] " : item.getSize() + " ");
		}
		return text.toString().trim();
	}

	@Test
	public void nextFitWrapsRoundToAnEarlierArea() {
		// Traced: 25 fills 30 and leaves 5, then the search passes the too-small 5 and wraps round
		// to 10 for the 8.
		assertEquals("[8] 2 [25] 5 5",
				map(memoryAllocation.nextFit(Arrays.asList(10, 30, 5), Arrays.asList(25, 8))));
	}

	@Test
	public void nextFitFailsAfterAFullLapWithNoFit() {
		assertNull(memoryAllocation.nextFit(Arrays.asList(10, 20), Arrays.asList(5, 25)));
	}

	@Test
	public void noFreeAreas() {
		List<Integer> none = Collections.emptyList();
		List<Integer> one = Arrays.asList(1);
		assertNull(memoryAllocation.firstFit(none, one));
		assertNull(memoryAllocation.nextFit(none, one));
		assertNull(memoryAllocation.bestFit(none, one));
		assertNull(memoryAllocation.worstFit(none, one));
		assertEquals("", map(memoryAllocation.nextFit(none, none)));
	}

	@Test
	public void tiesGoToTheEarliestArea() {
		assertEquals("[5] 5 20 10",
				map(memoryAllocation.bestFit(Arrays.asList(10, 20, 10), Arrays.asList(5))));
		assertEquals("[5] 15 10 20",
				map(memoryAllocation.worstFit(Arrays.asList(20, 10, 20), Arrays.asList(5))));
	}

}
