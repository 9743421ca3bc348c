package butterknife.internal;

/**
 * Test host: ButterKnife's click debouncing turns clicks off until a View.post runs, and
 * Robolectric drops the main looper's queue between tests, so a test that ends right after a
 * bound click would leave every later test's bound clicks off. Each test starts with them on.
 */
public final class ClickDebounce {

    private ClickDebounce() {
    }

    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
