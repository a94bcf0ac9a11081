package com.telredor.radio.playerlib;

/**
 * EventBus event: the player's play list was emptied and nothing plays any more.
 */
public class ClearPlayListMsg {
}
