package com.evrano.plugin;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099694;
        public static int purple_200 = 2131100458;
        public static int purple_500 = 2131100459;
        public static int purple_700 = 2131100460;
        public static int teal_200 = 2131100475;
        public static int teal_700 = 2131100476;
        public static int white = 2131100488;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131230949;
        public static int ic_launcher_foreground = 2131230950;

        private drawable() {
        }
    }

    public static final class id {
        public static int testLoginAcClose = 2131297688;
        public static int testLoginAcExe = 2131297689;
        public static int testLoginAcMethodName = 2131297690;
        public static int testLoginAcObjName = 2131297691;
        public static int testLoginAcParamName = 2131297692;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_test_login = 2131492892;

        private layout() {
        }
    }

    public static final class style {
        public static int Theme_SoraUnityPlugin = 2131886730;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }
}
