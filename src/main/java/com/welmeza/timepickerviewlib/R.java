package com.welmeza.timepickerviewlib;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int dividerColor = 2130837612;
        public static int textColorCenter = 2130837832;
        public static int textColorOut = 2130837833;
        public static int textSize = 2130837835;

        private attr() {
        }
    }

    public static final class drawable {
        public static int selector_pickerview_btn = 2131099823;

        private drawable() {
        }
    }

    public static final class string {
        public static int cancel = 2131427394;
        public static int confirm = 2131427402;
        public static int pickerview_day = 2131427734;
        public static int pickerview_hours = 2131427735;
        public static int pickerview_minutes = 2131427736;
        public static int pickerview_month = 2131427737;
        public static int pickerview_seconds = 2131427738;
        public static int pickerview_year = 2131427739;

        private string() {
        }
    }

    public static final class styleable {
        public static int wheelview_dividerColor = 0;
        public static int wheelview_textColorCenter = 1;
        public static int wheelview_textColorOut = 2;
        public static int wheelview_textSize = 3;
        public static int[] wheelview = {2130837612, 2130837832, 2130837833, 2130837835};

        private styleable() {
        }
    }

    public static final class anim {
        public static int slide_in_bottom = 2130771985;
        public static int slide_out_bottom = 2130771988;

        private anim() {
        }
    }

    public static final class bool {
        public static int pickerview_customTextSize = 2130903043;

        private bool() {
        }
    }

    public static final class color {
        public static int bgColor_overlay = 2130968606;
        public static int pickerview_bg_topbar = 2130968643;
        public static int pickerview_timebtn_nor = 2130968644;
        public static int pickerview_timebtn_pre = 2130968645;
        public static int pickerview_topbar_title = 2130968646;
        public static int pickerview_wheelview_textcolor_center = 2130968647;
        public static int pickerview_wheelview_textcolor_divider = 2130968648;
        public static int pickerview_wheelview_textcolor_out = 2130968649;

        private color() {
        }
    }

    public static final class dimen {
        public static int pickerview_textsize = 2131034235;
        public static int pickerview_topbar_btn_textsize = 2131034236;
        public static int pickerview_topbar_height = 2131034237;
        public static int pickerview_topbar_paddingleft = 2131034238;
        public static int pickerview_topbar_paddingright = 2131034239;
        public static int pickerview_topbar_title_textsize = 2131034240;

        private dimen() {
        }
    }

    public static final class id {
        public static int btnCancel = 2131165231;
        public static int btnSubmit = 2131165232;
        public static int content_container = 2131165251;
        public static int day = 2131165257;
        public static int hour = 2131165290;
        public static int min = 2131165352;
        public static int month = 2131165353;
        public static int options1 = 2131165367;
        public static int options2 = 2131165368;
        public static int options3 = 2131165369;
        public static int optionspicker = 2131165370;
        public static int outmost_container = 2131165371;
        public static int timepicker = 2131165473;
        public static int tvTitle = 2131165480;
        public static int year = 2131165583;

        private id() {
        }
    }

    public static final class integer {
        public static int animation_default_duration = 2131230722;

        private integer() {
        }
    }

    public static final class layout {
        public static int base_pickerview_layout = 2131296313;
        public static int include_pickerview_topbar = 2131296329;
        public static int pickerview_options = 2131296361;
        public static int pickerview_time = 2131296362;

        private layout() {
        }
    }
}
