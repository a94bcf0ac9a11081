/*
 * String keys grouped by area, each formed as a group prefix plus a name, e.g. Home.login is
 * "ViewModel Home login"; keys are compared exactly, so the spaces, including those around
 * inmmerse, are part of the key.
 */
package com.melrarex.business.viewmodel;

public class VmIds {
    public final static String inmmerse = " inmmerse ";

    public static class Home {
        private static final String BASE = "ViewModel Home ";
        public final static String login = BASE + "login";
        public final static String setting = BASE + "setting";

        public final static String hardware = BASE + "hardware";
        public final static String mine = BASE + "mine";
        public final static String recommend = BASE + "recommend";
    }

    public static class Sys {
        private static final String BASE = "ViewModel Sys ";
        public final static String config = BASE + "sysconfig";
        public final static String timeconsuming = BASE + "timeconsuming";
    }
}
