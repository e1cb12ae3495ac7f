package anime.aeawi.dongman;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: runs the main looper until a condition holds (HTTP answers come from other threads). */
public final class Waits {

    public static void until(BooleanSupplier condition) {
        until(condition, 0);
    }

    /** Like until, letting the given time pass on the main looper at each look. */
    public static void until(BooleanSupplier condition, long stepMillis) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            pass(stepMillis);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the given time pass on the main looper (delayed posts, countdowns). */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
