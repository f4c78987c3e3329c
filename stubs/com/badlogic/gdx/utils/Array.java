// Stand-in for libGDX 0.9 Array: only what this game and the engine stand-in call.
package com.badlogic.gdx.utils;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

import com.badlogic.gdx.math.MathUtils;

/**
 * A resizable array. When it is not ordered, removeIndex moves the last item into the freed slot
 * instead of shifting the items after it.
 */
@SuppressWarnings("unchecked")
public class Array<T> implements Iterable<T> {
	/** The items; only the first size of them are used. */
	public T[] items;
	public int size;
	public boolean ordered;

	/** An ordered array with room for 16 items. */
	public Array() {
		this(true, 16);
	}

	public Array(boolean ordered, int capacity) {
		this.ordered = ordered;
		items = (T[]) new Object[capacity];
	}

	/** An ordered array holding the given items. */
	public Array(T[] array) {
		this(true, array.length);
		System.arraycopy(array, 0, items, 0, array.length);
		size = array.length;
	}

	public void add(T value) {
		if (size == items.length) {
			T[] bigger = (T[]) new Object[Math.max(8, (int) (size * 1.75f))];
			System.arraycopy(items, 0, bigger, 0, size);
			items = bigger;
		}
		items[size++] = value;
	}

	public T get(int index) {
		if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
		return items[index];
	}

	/** Removes and returns the item at index. */
	public T removeIndex(int index) {
		if (index >= size) throw new IndexOutOfBoundsException(String.valueOf(index));
		T value = items[index];
		size--;
		if (ordered)
			System.arraycopy(items, index + 1, items, index, size - index);
		else
			items[index] = items[size];
		items[size] = null;
		return value;
	}

	/**
	 * Removes the first occurrence of value, compared with == when identity is true and with
	 * equals otherwise.
	 *
	 * @return whether it was found
	 */
	public boolean removeValue(T value, boolean identity) {
		for (int i = 0; i < size; i++) {
			if (identity ? items[i] == value : value == null ? items[i] == null : value.equals(items[i])) {
				removeIndex(i);
				return true;
			}
		}
		return false;
	}

	/** Removes and returns the last item. */
	public T pop() {
		--size;
		T item = items[size];
		items[size] = null;
		return item;
	}

	public void clear() {
		for (int i = 0; i < size; i++)
			items[i] = null;
		size = 0;
	}

	/** Puts the items in a random order. */
	public void shuffle() {
		for (int i = size - 1; i >= 0; i--) {
			int ii = MathUtils.random(i);
			T temp = items[i];
			items[i] = items[ii];
			items[ii] = temp;
		}
	}

	/** Sorts the items with the comparator; equal items keep their order. */
	public void sort(Comparator<T> comparator) {
		java.util.Arrays.sort(items, 0, size, comparator);
	}

	/** Iterates from the first item; the iterator's remove() calls removeIndex. */
	@Override
	public Iterator<T> iterator() {
		return new Iterator<T>() {
			int index;

			@Override
			public boolean hasNext() {
				return index < size;
			}

			@Override
			public T next() {
				if (index >= size) throw new NoSuchElementException(String.valueOf(index));
				return items[index++];
			}

			@Override
			public void remove() {
				index--;
				removeIndex(index);
			}
		};
	}
}
