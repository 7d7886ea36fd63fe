package com.bradavan.app.tiyan;

public final class R {
    public static final class color {
        public static final int colorAccent=0x61030000;
        public static final int colorPrimary=0x61030001;
        public static final int colorPrimaryDark=0x61030002;
    }
    public static final class style {
        public static final int AppTheme=0x61020000;
    }
}
