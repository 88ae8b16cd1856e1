package com.dranonix.widget;

public final class R {
    public static final class string {
        public static final int app_name = 2131296659;
    }

    public static final class attr {
        public static final int textColor = 2130772390;
        public static final int textSize = 2130772411;
        public static final int lineColor = 2130772441;
        public static final int lineSpaceWidth = 2130772442;
        public static final int lineWidth = 2130772443;
        public static final int lineMaxHeight = 2130772444;
        public static final int lineMidHeight = 2130772445;
        public static final int lineMinHeight = 2130772446;
        public static final int textMarginTop = 2130772447;
        public static final int alphaEnable = 2130772448;
        public static final int minValue = 2130772449;
        public static final int maxValue = 2130772450;
        public static final int selectorValue = 2130772451;
        public static final int perValue = 2130772452;
    }

    public static final class styleable {
        public static final int RulerView_alphaEnable = 9;
        public static final int RulerView_lineColor = 2;
        public static final int RulerView_lineMaxHeight = 5;
        public static final int RulerView_lineMidHeight = 6;
        public static final int RulerView_lineMinHeight = 7;
        public static final int RulerView_lineSpaceWidth = 3;
        public static final int RulerView_lineWidth = 4;
        public static final int RulerView_maxValue = 11;
        public static final int RulerView_minValue = 10;
        public static final int RulerView_perValue = 13;
        public static final int RulerView_selectorValue = 12;
        public static final int RulerView_textColor = 0;
        public static final int RulerView_textMarginTop = 8;
        public static final int RulerView_textSize = 1;
        public static final int[] RulerView = {R.attr.textColor, R.attr.textSize, R.attr.lineColor, R.attr.lineSpaceWidth, R.attr.lineWidth, R.attr.lineMaxHeight, R.attr.lineMidHeight, R.attr.lineMinHeight, R.attr.textMarginTop, R.attr.alphaEnable, R.attr.minValue, R.attr.maxValue, R.attr.selectorValue, R.attr.perValue};
    }
}
