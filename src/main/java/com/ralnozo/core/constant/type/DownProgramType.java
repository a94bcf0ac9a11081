package com.ralnozo.core.constant.type;

/**
 * What a download (or a playing list) belongs to. getType() is what goes into bundles and the
 * download tables; Unkonw (0) means no download is running.
 */
public enum DownProgramType {
    Plan(1), Industry(2), UserDown(3), Interrupt(4), Unkonw(0);

    private final int type;

    DownProgramType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
