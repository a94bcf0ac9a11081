// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written from this app's callers.
package me.yokeyword.fragmentation.helper;

/** Receives the problems Fragmentation reports instead of throwing (see Fragmentation). */
public interface ExceptionHandler {
    void onException(Exception e);
}
