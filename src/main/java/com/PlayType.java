package com;

/**
 * Where the music that is playing comes from. The name() of a constant is what is stored and
 * compared: in the preferences under KEY_PLAY_TYPE and "key_program_play_type", and in the player
 * session's extras under "args_play_type". PlayList is a single program opened from one of the
 * other sources, which "key_program_play_type" then names.
 */
public enum PlayType {
    Plan, Collect, Search_dj, Search_Scene, Search_Genre, Search_Industry, Brands, Search_Brand,
    LocalPlayList, Player, PlayList, remote_push, boutique, recently
}
