/*
 * Static helpers for argument checks, null-tolerant equality and three-way int and long
 * comparison, plus an RxJava BiPredicate that applies the same equality.
 */
package app.util;

import io.reactivex.functions.BiPredicate;

import java.util.Objects;

public final class CommonUtils {
    /**
     * Returns value unchanged when it is 1 or more; checkPositive(0, "count") throws
     * IllegalArgumentException with message "count > 0 required but it was 0".
     */
    public static int checkPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }

    public static <T> T checkNotNull(T object, String errorMessage) {
        return Objects.requireNonNull(object, errorMessage);
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls are equal, a null a with a non-null b is not, and otherwise a.equals(b)
        // decides.
        return a == b || (a != null && a.equals(b));
    }

    public static int compareInts(int a, int b) {
        if (a < b) return -1;
        if (a > b) return 1;
        return 0;
    }

    /**
     * Comparing directly gives -1, 0 or 1 without the overflow that a - b would hit, e.g.
     * Long.MIN_VALUE against 1.
     */
    public static int compareLongs(long a, long b) {
        if (a < b) return -1;
        if (a > b) return 1;
        return 0;
    }

    static final BiPredicate<Object, Object> naturalEquivalence = new NaturalEquivalence();

    static final class NaturalEquivalence implements BiPredicate<Object, Object> {
        @Override
        public boolean test(Object o1, Object o2) {
            return equal(o1, o2);
        }
    }
}
