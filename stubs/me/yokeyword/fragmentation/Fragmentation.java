// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written from this app's callers.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * Global settings, installed once from the Application: {@code builder().stackViewMode(NONE)
 * .debug(false).handleException(e -> {}).install()}. The handler receives transactions committed
 * after the host saved its state (they still run, allowing state loss); without a handler such a
 * transaction throws in debug mode and is let through otherwise.
 */
public class Fragmentation {
    /** Stack view mode: no floating stack view. The only mode this stand-in has. */
    public static final int NONE = 0;

    private static volatile Fragmentation sDefault;

    private final boolean mDebug;
    private final int mStackViewMode;
    private final ExceptionHandler mHandler;

    private Fragmentation(FragmentationBuilder builder) {
        mDebug = builder.debug;
        mStackViewMode = builder.stackViewMode;
        mHandler = builder.handler;
    }

    public static Fragmentation getDefault() {
        if (sDefault == null) {
            synchronized (Fragmentation.class) {
                if (sDefault == null) sDefault = new Fragmentation(new FragmentationBuilder());
            }
        }
        return sDefault;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public boolean isDebug() {
        return mDebug;
    }

    public int getMode() {
        return mStackViewMode;
    }

    public ExceptionHandler getHandler() {
        return mHandler;
    }

    void report(RuntimeException e) {
        if (mHandler != null) mHandler.onException(e);
        else if (mDebug) throw e;
    }

    public static class FragmentationBuilder {
        boolean debug;
        int stackViewMode = NONE;
        ExceptionHandler handler;

        public FragmentationBuilder stackViewMode(int mode) {
            stackViewMode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                sDefault = new Fragmentation(this);
                return sDefault;
            }
        }
    }
}
