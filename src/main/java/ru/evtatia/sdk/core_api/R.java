package ru.evtatia.sdk.core_api;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131099686;
        public static int purple_200 = 2131100460;
        public static int purple_500 = 2131100461;
        public static int purple_700 = 2131100462;
        public static int teal_200 = 2131100564;
        public static int teal_700 = 2131100565;
        public static int white = 2131100574;

        private color() {}
    }

    public static final class string {
        public static int app_name = 2131951650;

        private string() {}
    }
}
