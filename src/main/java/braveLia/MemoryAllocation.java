/*
 * Simulates placing a series of memory requests into a row of free blocks with the first, next,
 * best and worst fit strategies. Each strategy builds a fresh list of FREE items from the free
 * sizes. For each request, it turns one chosen FREE item into a USED item of the requested size,
 * followed by a FREE remainder. It returns the resulting layout, or null when any request finds no
 * block.
 */
package braveLia;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class MemoryAllocation {
	
	enum Status{
		FREE,USED
	}
	
	/**
	 * One block of the simulated memory; after an exact fit the remainder item inserted behind a
	 * USED block has size zero.
	 */
	class Item {
		private Status status;
		private int size;
		
		public Item(Status status0, int size0) {
			status = status0;
			size = size0;
		}

		public Status getStatus() {
			return status;
		}

		public void setStatus(Status newStatus) {
			this.status = newStatus;
		}

		public int getSize() {
			return size;
		}

		public void setSize(int newSize) {
			this.size = newSize;
		}
		
	}
	
	/**
	 * Single shared instance; the strategy methods keep no state between calls, so repeated use
	 * gives the same answer for the same input.
	 */
	private static MemoryAllocation memoryAllocation = new MemoryAllocation();
	
	private MemoryAllocation() {	
	}
	
	public static MemoryAllocation getInstance() {
		return memoryAllocation;
	}
	
	/**
	 * Keeps the order of the given sizes, since every strategy scans blocks from left to right.
	 */
	private List<Item> convertToList(List<Integer> items) {
		List<Item> temp = new LinkedList<Item>();
		
		for (int item : items) {
			temp.add(new Item(Status.FREE, item));			
		}
		
		return temp;
	}
	
	/**
	 * Scans from the start for each request, e.g. free 100 500 with request 212 skips 100 and
	 * yields 100 [212] 288.
	 */
	public List<Item> firstFit(List<Integer> freeAreas, List<Integer> newUsedAreas)
	{
		List<Item> items = convertToList(freeAreas);
		
		for (int newArea : newUsedAreas) {
			ListIterator<Item> iterator = items.listIterator();
			boolean hit = false;
			while (iterator.hasNext()) {			
				Item freeArea = iterator.next();
				if (freeArea.getStatus() == Status.FREE && freeArea.size >= newArea) {
					// ListIterator.add inserts right after freeArea, so the remainder takes the
					// rest of the original block's place.
					iterator.add(new Item(Status.FREE, freeArea.size - newArea));
					freeArea.setSize(newArea);
					freeArea.setStatus(Status.USED);									
					hit = true;
					break;
				}
			}
			if (!hit) {
				return null;
			}
		}
			
		return items;
	}
	
	/**
	 * Unlike firstFit, one iterator survives across requests, so each search resumes just after
	 * the previous placement and wraps around to the start.
	 */
	public List<Item> nextFit(List<Integer> freeAreas, List<Integer> newUsedAreas)
	{
		// With no blocks at all, the loop below would call next on an empty list and throw.
		if (freeAreas.size() == 0 && newUsedAreas.size() > 0) {
			return null;
		}
		
		List<Item> items = convertToList(freeAreas);
		
		ListIterator<Item> iterator = items.listIterator();
		
		for (int newArea : newUsedAreas) {
			Item first = null;
			do {
				if (!iterator.hasNext()) {
					iterator = items.listIterator();
				}
				Item freeArea = iterator.next();
				// Remembers where this search began; reaching that same item again means a full
				// lap found no fitting block.
				if (first == null) {
					first = freeArea;
				}
				else if (first == freeArea) {
					return null;
				}
				if (freeArea.getStatus() == Status.FREE && freeArea.size >= newArea) {
					iterator.add(new Item(Status.FREE, freeArea.size - newArea));
					freeArea.setSize(newArea);
					freeArea.setStatus(Status.USED);
					// Moves the cursor back before the new remainder, so the next request is first
					// tried against it.
					iterator.previous();
					break;
				}				
			} while (true);			
		}
			
		return items;
		
	}
	
	/**
	 * Picks the smallest fitting FREE block, the earliest one on ties because of the strict
	 * comparison, e.g. free 100 500 200 with request 150 picks 200 and leaves 50.
	 */
	public List<Item> bestFit(List<Integer> freeAreas, List<Integer> newUsedAreas)
	{
		List<Item> items = convertToList(freeAreas);
		
			
		for (int newArea : newUsedAreas) {
			
			ListIterator<Item> iterator = items.listIterator();
			Item best = null;
			
			while (iterator.hasNext()) {			
				Item freeArea = iterator.next();
				if (freeArea.getStatus() == Status.FREE && freeArea.size >= newArea) {
					if (best == null || freeArea.size < best.size) {
						best = freeArea;
					}
				}
			}
			
			if (best == null) {
				return null;
			}
			
			// Item does not override equals, so indexOf finds this very object.
			int index = items.indexOf(best);
			iterator = items.listIterator(index);
			// Puts the cursor just after best so the remainder is inserted directly behind it.
			iterator.next();
			
			iterator.add(new Item(Status.FREE, best.size - newArea));
			best.setSize(newArea);
			best.setStatus(Status.USED);
			
		}
			
		return items;
	}
	
	/**
	 * Picks the largest fitting FREE block, the earliest one on ties, e.g. free 100 500 200 with
	 * request 150 picks 500 and leaves 350.
	 */
	public List<Item> worstFit(List<Integer> freeAreas, List<Integer> newUsedAreas)
	{
		List<Item> items = convertToList(freeAreas);
	
		
		for (int newArea : newUsedAreas) {
			
			ListIterator<Item> iterator = items.listIterator();
			Item worst = null;
			
			while (iterator.hasNext()) {			
				Item freeArea = iterator.next();
				if (freeArea.getStatus() == Status.FREE && freeArea.size >= newArea) {
					if (worst == null || freeArea.size > worst.size) {
						worst = freeArea;
					}
				}
			}
			
			if (worst == null) {
				return null;
			}
			
			int index = items.indexOf(worst);
			iterator = items.listIterator(index);
			iterator.next();
			
			iterator.add(new Item(Status.FREE, worst.size - newArea));
			worst.setSize(newArea);
			worst.setStatus(Status.USED);
			
		}
			
		return items;
	}
	
}
