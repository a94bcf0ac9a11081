package com.ralnozo.core.listener;

/**
 * Hears of a plan's download: completed after each song of it (or an empty program), programDown
 * after each of its programs.
 */
public interface PlanTaskListener {

    void completed(String planId);

    void programDown(String planId);
}
