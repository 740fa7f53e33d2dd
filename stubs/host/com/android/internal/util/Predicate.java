/*
 * Stand-in for the hidden platform interface com.android.internal.util.Predicate, which a phone has and
 * Robolectric's android-all lacks; Fresco's initialization names it. On the test and start class paths only.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
