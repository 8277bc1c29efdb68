/*
 * Gives a lazy, filtered view of another Iterable. Each call to iterator wraps a new iterator of
 * the source and returns only the elements the predicate accepts, in source order. The iterator
 * reads one accepted element ahead into nextValue and uses null to mark the end. So a null element
 * that passes the predicate ends iteration early, and the elements after it are never returned.
 */
package com.weather.pangea.util;

import com.weather.pangea.internal.Preconditions;

import java.util.Iterator;
import java.util.NoSuchElementException;

class FilteredIterable<ValueT> implements Iterable<ValueT> {

    private final Iterable<? extends ValueT> wrapped;
    private final Predicate<? super ValueT> predicate;

    FilteredIterable(final Iterable<? extends ValueT> wrappedIterable, final Predicate<? super ValueT> predicate) {
        this.wrapped = Preconditions.checkNotNull(wrappedIterable, "wrappedIterable cannot be null");
        this.predicate = Preconditions.checkNotNull(predicate, "predicate cannot be null");
    }

    @Override
    public Iterator<ValueT> iterator() {
        return new FilteringIterator<>(wrapped.iterator(), predicate);
    }

    private static class FilteringIterator<ValueT> implements Iterator<ValueT> {

        private final Iterator<? extends ValueT> wrapped;
        private final Predicate<? super ValueT> predicate;
        private ValueT nextValue;

        FilteringIterator(Iterator<? extends ValueT> wrapped, Predicate<? super ValueT> predicate) {
            this.wrapped = wrapped;
            this.predicate = predicate;
            // The look-ahead runs in the constructor, so the predicate first runs when iterator()
            // is called, not at the first next.
            this.nextValue = advance();
        }

        @Override
        public boolean hasNext() {
            return nextValue != null;
        }

        @Override
        public ValueT next() {
            final ValueT value = nextValue;
            if (value == null) {
                throw new NoSuchElementException("Iterator is at end");
            } else {
                // The next accepted element is fetched before returning this one, so the predicate
                // can run on elements the caller never reads.
                nextValue = advance();
                return value;
            }
        }

        /*
         * Returns the next element accepted by the predicate, or null when the wrapped iterator is exhausted.
         */
        private ValueT advance() {
            while (wrapped.hasNext()) {
                final ValueT o = wrapped.next();
                if (predicate.test(o)) {
                    return o;
                }
            }
            return null;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Deletion from filtered iterator not supported");
        }
    }
}
