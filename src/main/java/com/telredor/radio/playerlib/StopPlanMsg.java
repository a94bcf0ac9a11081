package com.telredor.radio.playerlib;

/**
 * EventBus event: the plan being played has nothing left to play and was stopped.
 */
public class StopPlanMsg {
}
