// Stand-in for the performance-monitoring library's shutdown switch (the library is not served by any registry; metrics are off: nothing is measured, recorded or sent).
package com.google.android.libraries.performance.primes;

/** The switch that stops all metric work; metrics are off, so there is no work to stop. */
public class Shutdown {
}
