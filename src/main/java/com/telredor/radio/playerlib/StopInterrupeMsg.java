package com.telredor.radio.playerlib;

/**
 * EventBus event about a voice interrupt: posted when the play list is cleared or a plan stops
 * for lack of songs, and by the app when an interrupt starts playing.
 */
public class StopInterrupeMsg {
}
