/*
 * Predicate returning the inverse of a Boolean input; used as rescheduleIf, it keeps rescheduling
 * while the callable returns false.
 */
package com.google.android.clockwork.common.concurrent;

import com.google.common.base.Predicate;

/** Singleton Predicate that negates its Boolean input. */
public final class ConditionalPeriodicExecutorNegatingPredicate implements Predicate {
  public static final ConditionalPeriodicExecutorNegatingPredicate INSTANCE =
      new ConditionalPeriodicExecutorNegatingPredicate();

  private ConditionalPeriodicExecutorNegatingPredicate() {}

  @Override
  public final boolean apply(java.lang.Object input) {
    // A null input throws NullPointerException on unboxing, and a non-Boolean input throws
    // ClassCastException.
    return !((Boolean) input).booleanValue();
  }
}
