package com.ralnozo.core.utils;

/**
 * Type of the keyboard-change listener fields that LoginFragment and Popup_CreateCollectFolder
 * declare. Nothing creates or calls one, so the type carries no members.
 */
public class KeyboardChangeListener {
}
