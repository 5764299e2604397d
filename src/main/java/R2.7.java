/**
 * Holds only compile-time int constants, grouped by resource kind in nested classes. Because each
 * field is static final with a literal value, the compiler copies the number into every class that
 * reads it. Any class using an old value keeps it until that class is recompiled. These constants
 * can also appear where Java demands a constant, such as annotation arguments and switch case
 * labels.
 */
public final class R2 {

    /**
     * Values run from 1 to 64 with no gaps, one per entry, in the same order as the names. Every
     * number in this file is distinct across all the nested classes, so no value means two
     * different entries.
     */
    public static final class anim {
        /**
         * Entries are sorted by name in character-code order, and the values rise with that order.
         * Inserting a new name in sorted position means renumbering every entry after it. That in
         * turn shifts the ranges of the following classes, since anim ends at 64 and array begins
         * at 65.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int actionsheet_dialog_in = 13;
        public static final int actionsheet_dialog_out = 14;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 15;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 16;
        public static final int btn_checkbox_to_checked_icon_null_animation = 17;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 18;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 19;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 20;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 21;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 22;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 23;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 24;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 25;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 26;
        public static final int design_bottom_sheet_slide_in = 27;
        public static final int design_bottom_sheet_slide_out = 28;
        public static final int design_snackbar_in = 29;
        public static final int design_snackbar_out = 30;
        public static final int dialog_bottom_slide_in = 31;
        public static final int dialog_bottom_slide_out = 32;
        public static final int dialog_enter = 33;
        public static final int dialog_exit = 34;
        public static final int fragment_fast_out_extra_slow_in = 35;
        public static final int mtrl_bottom_sheet_slide_in = 36;
        public static final int mtrl_bottom_sheet_slide_out = 37;
        public static final int mtrl_card_lowers_interpolator = 38;
        public static final int pophide_anim = 39;
        public static final int popshow_anim = 40;
        public static final int ps_anim_album_dismiss = 41;
        public static final int ps_anim_album_show = 42;
        public static final int ps_anim_alpha_enter = 43;
        public static final int ps_anim_alpha_exit = 44;
        public static final int ps_anim_anticipate_interpolator = 45;
        public static final int ps_anim_down_out = 46;
        public static final int ps_anim_enter = 47;
        public static final int ps_anim_exit = 48;
        public static final int ps_anim_fade_in = 49;
        public static final int ps_anim_fade_out = 50;
        public static final int ps_anim_fall_enter = 51;
        public static final int ps_anim_layout_fall_enter = 52;
        public static final int ps_anim_modal_in = 53;
        public static final int ps_anim_modal_out = 54;
        public static final int ps_anim_overshoot_interpolator = 55;
        public static final int ps_anim_up_in = 56;
        public static final int rotate_anim = 57;
        public static final int slide_in_from_bottom = 58;
        public static final int slide_in_from_left = 59;
        public static final int slide_in_from_top = 60;
        public static final int slide_out_to_bottom = 61;
        public static final int slide_out_to_right = 62;
        public static final int slide_out_to_top = 63;
        public static final int tmall_activity_anim_in = 64;
    }

    /**
     * Numbering continues from the anim class, so the 30 entries here occupy 65 through 94. The
     * first value must stay one above the last anim value, or the two ranges collide.
     */
    public static final class array {
        public static final int choose_menu = 65;
        public static final int provarray = 66;
        /**
         * The 26 lettered groups take consecutive values 67 to 92 in letter order. Group a is 67,
         * so the group for the nth letter is 66 + n; for example, z is 26th and gives 92.
         */
        public static final int smssdk_country_group_a = 67;
        public static final int smssdk_country_group_b = 68;
        public static final int smssdk_country_group_c = 69;
        public static final int smssdk_country_group_d = 70;
        public static final int smssdk_country_group_e = 71;
        public static final int smssdk_country_group_f = 72;
        public static final int smssdk_country_group_g = 73;
        public static final int smssdk_country_group_h = 74;
        public static final int smssdk_country_group_i = 75;
        public static final int smssdk_country_group_j = 76;
        public static final int smssdk_country_group_k = 77;
        public static final int smssdk_country_group_l = 78;
        public static final int smssdk_country_group_m = 79;
        public static final int smssdk_country_group_n = 80;
        public static final int smssdk_country_group_o = 81;
        public static final int smssdk_country_group_p = 82;
        public static final int smssdk_country_group_q = 83;
        public static final int smssdk_country_group_r = 84;
        public static final int smssdk_country_group_s = 85;
        public static final int smssdk_country_group_t = 86;
        public static final int smssdk_country_group_u = 87;
        public static final int smssdk_country_group_v = 88;
        public static final int smssdk_country_group_w = 89;
        public static final int smssdk_country_group_x = 90;
        public static final int smssdk_country_group_y = 91;
        public static final int smssdk_country_group_z = 92;
        public static final int snap_connect_scopes = 93;
        public static final int zones = 94;
    }

    /**
     * Values start at 1119 and run without gaps to 1192, which is 74 entries. They lie well above
     * 94, so they never overlap the anim or array ranges.
     */
    public static final class attr {
        /**
         * Sorting compares raw character codes, so uppercase letters come before underscore, and
         * underscore comes before lowercase. That is why titleMarginTop (1119) precedes
         * titleMargins (1120), and titleTextStyle (1123) precedes title_background (1124). Any new
         * attribute must follow the same ordering to keep values ascending.
         */
        public static final int titleMarginTop = 1119;
        public static final int titleMargins = 1120;
        public static final int titleTextAppearance = 1121;
        public static final int titleTextColor = 1122;
        public static final int titleTextStyle = 1123;
        public static final int title_background = 1124;
        public static final int title_height = 1125;
        public static final int title_textcolor = 1126;
        public static final int title_textsize = 1127;
        public static final int titlestr = 1128;
        public static final int toolbarId = 1129;
        public static final int toolbarNavigationButtonStyle = 1130;
        public static final int toolbarStyle = 1131;
        public static final int tooltipForegroundColor = 1132;
        public static final int tooltipFrameBackground = 1133;
        public static final int tooltipStyle = 1134;
        public static final int tooltipText = 1135;
        public static final int touchAnchorId = 1136;
        public static final int touchAnchorSide = 1137;
        public static final int touchRegionId = 1138;
        public static final int track = 1139;
        public static final int trackColor = 1140;
        public static final int trackColorActive = 1141;
        public static final int trackColorInactive = 1142;
        public static final int trackCornerRadius = 1143;
        public static final int trackHeight = 1144;
        public static final int trackThickness = 1145;
        public static final int trackTint = 1146;
        public static final int trackTintMode = 1147;
        public static final int transformPivotTarget = 1148;
        public static final int transitionDisable = 1149;
        public static final int transitionEasing = 1150;
        public static final int transitionFlags = 1151;
        public static final int transitionPathRotate = 1152;
        public static final int transitionShapeAppearance = 1153;
        public static final int triggerId = 1154;
        public static final int triggerReceiver = 1155;
        public static final int triggerSlack = 1156;
        public static final int ttcIndex = 1157;
        public static final int unSelectedColor = 1158;
        /**
         * The spelling of this name is part of the identifier that other code references.
         * Correcting it changes the field name and breaks every use of it.
         */
        public static final int unSelectedRaduis = 1159;
        public static final int upDuration = 1160;
        public static final int useCompatPadding = 1161;
        public static final int useMaterialThemeColors = 1162;
        public static final int values = 1163;
        public static final int verticalOffset = 1164;
        public static final int viewInflaterClass = 1165;
        public static final int viewTransitionMode = 1166;
        public static final int viewTransitionOnCross = 1167;
        public static final int viewTransitionOnNegativeCross = 1168;
        public static final int viewTransitionOnPositiveCross = 1169;
        public static final int visibilityMode = 1170;
        public static final int voiceIcon = 1171;
        public static final int warmth = 1172;
        public static final int waveDecay = 1173;
        public static final int waveOffset = 1174;
        public static final int wavePeriod = 1175;
        public static final int wavePhase = 1176;
        public static final int waveShape = 1177;
        public static final int waveVariesBy = 1178;
        public static final int windowActionBar = 1179;
        public static final int windowActionBarOverlay = 1180;
        public static final int windowActionModeOverlay = 1181;
        public static final int windowFixedHeightMajor = 1182;
        public static final int windowFixedHeightMinor = 1183;
        public static final int windowFixedWidthMajor = 1184;
        public static final int windowFixedWidthMinor = 1185;
        public static final int windowMinWidthMajor = 1186;
        public static final int windowMinWidthMinor = 1187;
        public static final int windowNoTitle = 1188;
        public static final int yearSelectedStyle = 1189;
        public static final int yearStyle = 1190;
        public static final int yearTodayStyle = 1191;
        public static final int zoomEnabled = 1192;
    }
}
