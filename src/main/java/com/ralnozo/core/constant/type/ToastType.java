package com.ralnozo.core.constant.type;

/**
 * Look of a toast: a warning, a network failure, or a success.
 */
public enum ToastType {
    Warn, NetFailur, Success
}
