/**
 * Every field below is a static final int set from a literal, so Java treats it as a constant
 * variable. The compiler copies the number into each class that reads it, so a changed value
 * reaches other classes only after they are recompiled too. Reading one of these fields does not
 * trigger initialization of this class.
 */
public final class R2 {

    /**
     * Fields are grouped by the prefix before the first underscore, but text order does not follow
     * numeric order. Code must look a value up by its name, never by its position here or by its
     * distance from a neighbour. No two fields share a value. The Motion_ group sits at 11959 to
     * 11968, and every other field fills 12007 to 12365 with no gaps or repeats.
     */
    public static final class styleable {
        /**
         * Because these are constants, they can serve as switch case labels and annotation values.
         * Two fields with the same number read in one switch would be a duplicate-label compile
         * error, so a new entry needs a number not yet used here.
         */
        public static final int MotionLayout_motionDebug = 12007;
        public static final int MotionLayout_motionProgress = 12008;

        public static final int MotionLayout_showPaths = 12009;

        public static final int MotionScene_defaultDuration = 12010;

        public static final int MotionScene_layoutDuringTransition = 12011;

        public static final int MotionTelltales_telltales_tailColor = 12012;

        public static final int MotionTelltales_telltales_tailScale = 12013;

        public static final int MotionTelltales_telltales_velocityMode = 12014;

        /**
         * The Motion_ group is numbered 11959 to 11968, below the MotionLayout, MotionScene and
         * MotionTelltales entries that come before it in the text. A new Motion_ entry cannot take
         * the next number after 11968 by habit without checking that it is free.
         */
        public static final int Motion_animateCircleAngleTo = 11959;

        public static final int Motion_animateRelativeTo = 11960;

        public static final int Motion_drawPath = 11961;

        public static final int Motion_motionPathRotate = 11962;


        public static final int Motion_motionStagger = 11963;

        public static final int Motion_pathMotionArc = 11964;

        public static final int Motion_quantizeMotionInterpolator = 11965;


        public static final int Motion_quantizeMotionPhase = 11966;

        public static final int Motion_quantizeMotionSteps = 11967;

        public static final int Motion_transitionEasing = 11968;

        public static final int NavigationView_android_background = 12015;

        public static final int NavigationView_android_fitsSystemWindows = 12016;

        public static final int NavigationView_android_maxWidth = 12017;

        public static final int NavigationView_elevation = 12018;

        public static final int NavigationView_headerLayout = 12019;

        public static final int NavigationView_itemBackground = 12020;
        public static final int NavigationView_itemHorizontalPadding = 12021;
        public static final int NavigationView_itemIconPadding = 12022;
        public static final int NavigationView_itemIconSize = 12023;
        public static final int NavigationView_itemIconTint = 12024;
        public static final int NavigationView_itemMaxLines = 12025;
        public static final int NavigationView_itemShapeAppearance = 12026;
        public static final int NavigationView_itemShapeAppearanceOverlay = 12027;
        public static final int NavigationView_itemShapeFillColor = 12028;
        public static final int NavigationView_itemShapeInsetBottom = 12029;
        public static final int NavigationView_itemShapeInsetEnd = 12030;
        public static final int NavigationView_itemShapeInsetStart = 12031;
        public static final int NavigationView_itemShapeInsetTop = 12032;
        public static final int NavigationView_itemTextAppearance = 12033;
        public static final int NavigationView_itemTextColor = 12034;
        public static final int NavigationView_menu = 12035;
        public static final int NavigationView_shapeAppearance = 12036;
        public static final int NavigationView_shapeAppearanceOverlay = 12037;

        public static final int OnClick_clickAction = 12038;
        public static final int OnClick_targetId = 12039;

        public static final int OnSwipe_autoCompleteMode = 12040;

        public static final int OnSwipe_dragDirection = 12041;


        public static final int OnSwipe_dragScale = 12042;

        public static final int OnSwipe_dragThreshold = 12043;
        public static final int OnSwipe_limitBoundsTo = 12044;
        public static final int OnSwipe_maxAcceleration = 12045;
        public static final int OnSwipe_maxVelocity = 12046;


        public static final int OnSwipe_moveWhenScrollAtTop = 12047;

        public static final int OnSwipe_nestedScrollFlags = 12048;

        public static final int OnSwipe_onTouchUp = 12049;

        public static final int OnSwipe_rotationCenterId = 12050;
        public static final int OnSwipe_springBoundary = 12051;
        public static final int OnSwipe_springDamping = 12052;
        public static final int OnSwipe_springMass = 12053;
        public static final int OnSwipe_springStiffness = 12054;
        public static final int OnSwipe_springStopThreshold = 12055;

        public static final int OnSwipe_touchAnchorId = 12056;

        public static final int OnSwipe_touchAnchorSide = 12057;

        public static final int OnSwipe_touchRegionId = 12058;

        /**
         * PassWordLayoutStyle_pass_leng and PassWordLayoutStyle_pass_inputed_type keep their names
         * exactly as written. Renaming either field breaks every reference to it, while the value
         * stays the same.
         */
        public static final int PassWordLayoutStyle_box_draw_type = 12059;
        public static final int PassWordLayoutStyle_box_input_color = 12060;
        public static final int PassWordLayoutStyle_box_no_input_color = 12061;

        public static final int PassWordLayoutStyle_draw_box_line_size = 12062;

        public static final int PassWordLayoutStyle_draw_txt_size = 12063;


        public static final int PassWordLayoutStyle_input_line_color = 12064;

        public static final int PassWordLayoutStyle_interval_width = 12065;


        public static final int PassWordLayoutStyle_is_show_input_line = 12066;


        public static final int PassWordLayoutStyle_item_height = 12067;

        public static final int PassWordLayoutStyle_item_width = 12068;


        public static final int PassWordLayoutStyle_pass_inputed_type = 12069;

        public static final int PassWordLayoutStyle_pass_leng = 12070;


        public static final int PassWordLayoutStyle_text_input_color = 12071;

        public static final int PictureLongScaleImageView_assetName = 12072;

        public static final int PictureLongScaleImageView_panEnabled = 12073;

        public static final int PictureLongScaleImageView_quickScaleEnabled = 12074;

        public static final int PictureLongScaleImageView_src = 12075;


        public static final int PictureLongScaleImageView_tileBackgroundColor = 12076;

        public static final int PictureLongScaleImageView_zoomEnabled = 12077;

        public static final int PictureMediumBoldTextView_stroke_Width = 12078;

        public static final int PictureRoundCornerRelativeLayout_psBottomNormal = 12079;

        public static final int PictureRoundCornerRelativeLayout_psCorners = 12080;

        public static final int PictureRoundCornerRelativeLayout_psTopNormal = 12081;

        /**
         * PopupWindowBackgroundState_state_above_anchor is 12085, one past the PopupWindow entries
         * listed after it (12082 to 12084).
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 12085;

        /**
         * Within PopupWindow, popupBackground is 12082 and popupAnimationStyle is 12083, the
         * reverse of their text order. overlapAnchor follows at 12084.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 12083;

        public static final int PopupWindow_android_popupBackground = 12082;

        public static final int PopupWindow_overlapAnchor = 12084;

        public static final int ProgressWheel_barColor = 12086;

        public static final int ProgressWheel_barLength = 12087;


        public static final int ProgressWheel_barWidth = 12088;

        public static final int ProgressWheel_circleColor = 12089;

        public static final int ProgressWheel_delayMillis = 12090;


        public static final int ProgressWheel_radius = 12091;

        public static final int ProgressWheel_rimColor = 12092;

        public static final int ProgressWheel_rimWidth = 12093;

        public static final int ProgressWheel_spinSpeed = 12094;

        public static final int ProgressWheel_textColor = 12095;

        public static final int ProgressWheel_textSize = 12096;

        /**
         * ProgressWheel_text_ ends in an underscore as written. It is a separate name from any
         * field called ProgressWheel_text, and it holds 12097, the last ProgressWheel value.
         */
        public static final int ProgressWheel_text_ = 12097;


        /**
         * PropertySet_android_alpha is 12099 and PropertySet_android_visibility is 12098, so the
         * first line in this group does not hold the lowest number.
         */
        public static final int PropertySet_android_alpha = 12099;


        public static final int PropertySet_android_visibility = 12098;
        public static final int PropertySet_layout_constraintTag = 12100;

        public static final int PropertySet_motionProgress = 12101;


        public static final int PropertySet_visibilityMode = 12102;

        public static final int PullToRefresh_ptrAdapterViewBackground = 12103;

        public static final int PullToRefresh_ptrAnimationStyle = 12104;

        public static final int PullToRefresh_ptrDrawable = 12105;


        public static final int PullToRefresh_ptrDrawableBottom = 12106;

        public static final int PullToRefresh_ptrDrawableEnd = 12107;

        public static final int PullToRefresh_ptrDrawableStart = 12108;

        public static final int PullToRefresh_ptrDrawableTop = 12109;


        public static final int PullToRefresh_ptrHeaderBackground = 12110;

        public static final int PullToRefresh_ptrHeaderSubTextColor = 12111;

        public static final int PullToRefresh_ptrHeaderTextAppearance = 12112;

        public static final int PullToRefresh_ptrHeaderTextColor = 12113;


        public static final int PullToRefresh_ptrListViewExtrasEnabled = 12114;

        public static final int PullToRefresh_ptrMode = 12115;

        public static final int PullToRefresh_ptrOverScroll = 12116;

        public static final int PullToRefresh_ptrRefreshableViewBackground = 12117;

        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 12118;

        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 12119;

        public static final int PullToRefresh_ptrShowIndicator = 12120;

        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 12121;

        public static final int RadialViewGroup_materialCircleRadius = 12122;

        public static final int RangeSlider_minSeparation = 12123;

        public static final int RangeSlider_values = 12124;

        public static final int RecycleListView_paddingBottomNoButtons = 12125;

        public static final int RecycleListView_paddingTopNoTitle = 12126;

        /**
         * The RecyclerViewBannerBase group holds 12139 to 12149. That is above the RecyclerView
         * group listed after it, which runs from 12127 to 12138.
         */
        public static final int RecyclerViewBannerBase_autoPlaying = 12139;

        public static final int RecyclerViewBannerBase_indicatorGravity = 12140;

        public static final int RecyclerViewBannerBase_indicatorMarginBottom = 12141;

        public static final int RecyclerViewBannerBase_indicatorMarginLeft = 12142;

        public static final int RecyclerViewBannerBase_indicatorMarginRight = 12143;

        public static final int RecyclerViewBannerBase_indicatorSelectedSrc = 12144;

        public static final int RecyclerViewBannerBase_indicatorSpace = 12145;

        public static final int RecyclerViewBannerBase_indicatorUnselectedSrc = 12146;

        public static final int RecyclerViewBannerBase_interval = 12147;

        public static final int RecyclerViewBannerBase_orientation = 12148;

        public static final int RecyclerViewBannerBase_showIndicator = 12149;


        /**
         * In RecyclerView, the android_ entries take 12127 to 12129, with android_orientation
         * lowest at 12127 although it is listed third. The plain entries continue from 12130.
         */
        public static final int RecyclerView_android_clipToPadding = 12128;


        public static final int RecyclerView_android_descendantFocusability = 12129;


        public static final int RecyclerView_android_orientation = 12127;
        public static final int RecyclerView_fastScrollEnabled = 12130;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 12131;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 12132;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12133;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12134;
        public static final int RecyclerView_layoutManager = 12135;
        public static final int RecyclerView_reverseLayout = 12136;
        public static final int RecyclerView_spanCount = 12137;
        public static final int RecyclerView_stackFromEnd = 12138;

        /**
         * The unprefixed names (border_color, corner_radius, oval and so on) and the riv_ names
         * each have their own value. A read through one name never sees an entry made under the
         * other.
         */
        public static final int RoundedImageView_android_scaleType = 12150;
        public static final int RoundedImageView_border_color = 12151;
        public static final int RoundedImageView_border_width = 12152;
        public static final int RoundedImageView_corner_radius = 12153;
        public static final int RoundedImageView_mutate_background = 12154;
        public static final int RoundedImageView_oval = 12155;
        public static final int RoundedImageView_riv_border_color = 12156;
        public static final int RoundedImageView_riv_border_width = 12157;
        public static final int RoundedImageView_riv_corner_radius = 12158;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 12159;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 12160;
        public static final int RoundedImageView_riv_corner_radius_top_left = 12161;
        public static final int RoundedImageView_riv_corner_radius_top_right = 12162;
        public static final int RoundedImageView_riv_mutate_background = 12163;
        public static final int RoundedImageView_riv_oval = 12164;
        public static final int RoundedImageView_riv_tile_mode = 12165;
        public static final int RoundedImageView_riv_tile_mode_x = 12166;
        public static final int RoundedImageView_riv_tile_mode_y = 12167;

        public static final int ScrimInsetsFrameLayout_insetForeground = 12168;


        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12169;
        /**
         * The SearchView android_ entries run focusable 12170, maxWidth 12171, inputType 12172,
         * imeOptions 12173, which is not their text order. The remaining SearchView entries follow
         * from 12174.
         */
        public static final int SearchView_android_focusable = 12170;
        public static final int SearchView_android_imeOptions = 12173;
        public static final int SearchView_android_inputType = 12172;
        public static final int SearchView_android_maxWidth = 12171;
        public static final int SearchView_closeIcon = 12174;
        public static final int SearchView_commitIcon = 12175;
        public static final int SearchView_defaultQueryHint = 12176;
        public static final int SearchView_goIcon = 12177;
        public static final int SearchView_iconifiedByDefault = 12178;
        public static final int SearchView_layout = 12179;
        public static final int SearchView_queryBackground = 12180;
        public static final int SearchView_queryHint = 12181;
        public static final int SearchView_searchHintIcon = 12182;
        public static final int SearchView_searchIcon = 12183;
        public static final int SearchView_submitBackground = 12184;
        public static final int SearchView_suggestionRowLayout = 12185;
        public static final int SearchView_voiceIcon = 12186;
        public static final int ShapeAppearance_cornerFamily = 12187;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 12188;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 12189;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 12190;
        public static final int ShapeAppearance_cornerFamilyTopRight = 12191;
        public static final int ShapeAppearance_cornerSize = 12192;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 12193;
        public static final int ShapeAppearance_cornerSizeBottomRight = 12194;
        public static final int ShapeAppearance_cornerSizeTopLeft = 12195;
        public static final int ShapeAppearance_cornerSizeTopRight = 12196;
        public static final int ShapeableImageView_contentPadding = 12197;
        public static final int ShapeableImageView_contentPaddingBottom = 12198;
        public static final int ShapeableImageView_contentPaddingEnd = 12199;
        public static final int ShapeableImageView_contentPaddingLeft = 12200;
        public static final int ShapeableImageView_contentPaddingRight = 12201;
        public static final int ShapeableImageView_contentPaddingStart = 12202;
        public static final int ShapeableImageView_contentPaddingTop = 12203;
        public static final int ShapeableImageView_shapeAppearance = 12204;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 12205;
        public static final int ShapeableImageView_strokeColor = 12206;
        public static final int ShapeableImageView_strokeWidth = 12207;
        /**
         * In Slider, android_value is 12209 and android_stepSize is 12210, the reverse of their
         * text order. android_enabled, android_valueFrom and android_valueTo sit at 12208, 12211
         * and 12212.
         */
        public static final int Slider_android_enabled = 12208;
        public static final int Slider_android_stepSize = 12210;
        public static final int Slider_android_value = 12209;
        public static final int Slider_android_valueFrom = 12211;
        public static final int Slider_android_valueTo = 12212;
        public static final int Slider_haloColor = 12213;
        public static final int Slider_haloRadius = 12214;
        public static final int Slider_labelBehavior = 12215;
        public static final int Slider_labelStyle = 12216;
        public static final int Slider_thumbColor = 12217;
        public static final int Slider_thumbElevation = 12218;
        public static final int Slider_thumbRadius = 12219;
        public static final int Slider_thumbStrokeColor = 12220;
        public static final int Slider_thumbStrokeWidth = 12221;
        public static final int Slider_tickColor = 12222;
        public static final int Slider_tickColorActive = 12223;
        public static final int Slider_tickColorInactive = 12224;
        public static final int Slider_tickVisible = 12225;
        public static final int Slider_trackColor = 12226;
        public static final int Slider_trackColorActive = 12227;
        public static final int Slider_trackColorInactive = 12228;
        public static final int Slider_trackHeight = 12229;

        /**
         * Snackbar (12230 to 12232) and SnackbarLayout (12233 to 12240) are separate groups with
         * separate numbers, even though their names share a prefix.
         */
        public static final int Snackbar_snackbarButtonStyle = 12230;


        public static final int Snackbar_snackbarStyle = 12231;
        public static final int Snackbar_snackbarTextViewStyle = 12232;


        /**
         * SnackbarLayout_android_maxWidth is the lowest in its group at 12233, though it is listed
         * second.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 12234;
        public static final int SnackbarLayout_android_maxWidth = 12233;
        public static final int SnackbarLayout_animationMode = 12235;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12236;
        public static final int SnackbarLayout_backgroundTint = 12237;
        public static final int SnackbarLayout_backgroundTintMode = 12238;
        public static final int SnackbarLayout_elevation = 12239;
        public static final int SnackbarLayout_maxActionInlineWidth = 12240;
        /**
         * Spinner_android_dropDownWidth is 12244, above entries, popupBackground and prompt (12241
         * to 12243) listed after it. popupTheme ends the group at 12245.
         */
        public static final int Spinner_android_dropDownWidth = 12244;
        public static final int Spinner_android_entries = 12241;
        public static final int Spinner_android_popupBackground = 12242;
        public static final int Spinner_android_prompt = 12243;
        public static final int Spinner_popupTheme = 12245;

        /**
         * StateListDrawableItem at 12254 is listed before StateListDrawable (12248 to 12253), and
         * the State group below holds the lowest numbers of the three, 12246 and 12247.
         */
        public static final int StateListDrawableItem_android_drawable = 12254;

        public static final int StateListDrawable_android_constantSize = 12251;

        public static final int StateListDrawable_android_dither = 12248;

        public static final int StateListDrawable_android_enterFadeDuration = 12252;

        public static final int StateListDrawable_android_exitFadeDuration = 12253;

        public static final int StateListDrawable_android_variablePadding = 12250;

        public static final int StateListDrawable_android_visible = 12249;

        public static final int StateSet_defaultState = 12255;

        public static final int State_android_id = 12246;

        public static final int State_constraints = 12247;

        /**
         * SwitchCompat_android_textOff is 12257 and SwitchCompat_android_textOn is 12256, so the
         * first line here is not the group's lowest value.
         */
        public static final int SwitchCompat_android_textOff = 12257;

        public static final int SwitchCompat_android_textOn = 12256;

        public static final int SwitchCompat_android_thumb = 12258;

        public static final int SwitchCompat_showText = 12259;

        public static final int SwitchCompat_splitTrack = 12260;

        public static final int SwitchCompat_switchMinWidth = 12261;

        public static final int SwitchCompat_switchPadding = 12262;

        public static final int SwitchCompat_switchTextAppearance = 12263;

        public static final int SwitchCompat_thumbTextPadding = 12264;

        public static final int SwitchCompat_thumbTint = 12265;


        public static final int SwitchCompat_thumbTintMode = 12266;

        public static final int SwitchCompat_track = 12267;


        public static final int SwitchCompat_trackTint = 12268;
        public static final int SwitchCompat_trackTintMode = 12269;

        public static final int SwitchMaterial_useMaterialThemeColors = 12270;

        public static final int TabItem_android_icon = 12271;

        public static final int TabItem_android_layout = 12272;

        public static final int TabItem_android_text = 12273;

        public static final int TabLayout_tabBackground = 12274;

        public static final int TabLayout_tabContentStart = 12275;


        public static final int TabLayout_tabGravity = 12276;

        public static final int TabLayout_tabIconTint = 12277;

        public static final int TabLayout_tabIconTintMode = 12278;


        public static final int TabLayout_tabIndicator = 12279;

        public static final int TabLayout_tabIndicatorAnimationDuration = 12280;


        public static final int TabLayout_tabIndicatorAnimationMode = 12281;

        public static final int TabLayout_tabIndicatorColor = 12282;

        public static final int TabLayout_tabIndicatorFullWidth = 12283;

        public static final int TabLayout_tabIndicatorGravity = 12284;

        public static final int TabLayout_tabIndicatorHeight = 12285;

        public static final int TabLayout_tabInlineLabel = 12286;


        public static final int TabLayout_tabMaxWidth = 12287;

        public static final int TabLayout_tabMinWidth = 12288;

        public static final int TabLayout_tabMode = 12289;


        public static final int TabLayout_tabPadding = 12290;


        public static final int TabLayout_tabPaddingBottom = 12291;

        public static final int TabLayout_tabPaddingEnd = 12292;

        public static final int TabLayout_tabPaddingStart = 12293;

        public static final int TabLayout_tabPaddingTop = 12294;


        public static final int TabLayout_tabRippleColor = 12295;


        public static final int TabLayout_tabSelectedTextColor = 12296;
        public static final int TabLayout_tabTextAppearance = 12297;


        public static final int TabLayout_tabTextColor = 12298;
        public static final int TabLayout_tabUnboundedRipple = 12299;


        /**
         * The TextAppearance android_ entries take 12300 to 12311 in an order unrelated to their
         * names: textSize 12300, typeface 12301, textStyle 12302, then the colours, shadows,
         * fontFamily and textFontWeight. The plain entries follow at 12312 to 12315.
         */
        public static final int TextAppearance_android_fontFamily = 12310;


        public static final int TextAppearance_android_shadowColor = 12306;
        public static final int TextAppearance_android_shadowDx = 12307;


        public static final int TextAppearance_android_shadowDy = 12308;


        public static final int TextAppearance_android_shadowRadius = 12309;


        public static final int TextAppearance_android_textColor = 12303;


        public static final int TextAppearance_android_textColorHint = 12304;


        public static final int TextAppearance_android_textColorLink = 12305;


        public static final int TextAppearance_android_textFontWeight = 12311;


        public static final int TextAppearance_android_textSize = 12300;


        public static final int TextAppearance_android_textStyle = 12302;

        public static final int TextAppearance_android_typeface = 12301;
        /**
         * TextAppearance_fontFamily (12312) and TextAppearance_android_fontFamily (12310) are
         * distinct fields with distinct values.
         */
        public static final int TextAppearance_fontFamily = 12312;
        public static final int TextAppearance_fontVariationSettings = 12313;
        public static final int TextAppearance_textAllCaps = 12314;
        public static final int TextAppearance_textLocale = 12315;
        /**
         * TextEffects repeats the TextAppearance pattern. Its android_ entries take 12316 to
         * 12324, starting from textSize, and the plain entries take 12325 to 12329.
         */
        public static final int TextEffects_android_fontFamily = 12324;
        public static final int TextEffects_android_shadowColor = 12320;
        public static final int TextEffects_android_shadowDx = 12321;
        public static final int TextEffects_android_shadowDy = 12322;
        public static final int TextEffects_android_shadowRadius = 12323;
        public static final int TextEffects_android_text = 12319;
        public static final int TextEffects_android_textSize = 12316;
        public static final int TextEffects_android_textStyle = 12318;
        public static final int TextEffects_android_typeface = 12317;
        public static final int TextEffects_borderRound = 12325;
        public static final int TextEffects_borderRoundPercent = 12326;
        public static final int TextEffects_textFillColor = 12327;
        public static final int TextEffects_textOutlineColor = 12328;
        public static final int TextEffects_textOutlineThickness = 12329;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 12330;

        /**
         * In TextInputLayout, android_hint is 12333 and android_textColorHint is 12332, the
         * reverse of their text order. From boxBackgroundColor at 12334 onward, the numbers rise
         * with the names.
         */
        public static final int TextInputLayout_android_enabled = 12331;


        public static final int TextInputLayout_android_hint = 12333;

        public static final int TextInputLayout_android_textColorHint = 12332;
        public static final int TextInputLayout_boxBackgroundColor = 12334;
        public static final int TextInputLayout_boxBackgroundMode = 12335;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 12336;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 12337;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 12338;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 12339;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 12340;
        public static final int TextInputLayout_boxStrokeColor = 12341;
        public static final int TextInputLayout_boxStrokeErrorColor = 12342;
        public static final int TextInputLayout_boxStrokeWidth = 12343;
        public static final int TextInputLayout_boxStrokeWidthFocused = 12344;
        public static final int TextInputLayout_counterEnabled = 12345;
        public static final int TextInputLayout_counterMaxLength = 12346;
        public static final int TextInputLayout_counterOverflowTextAppearance = 12347;
        public static final int TextInputLayout_counterOverflowTextColor = 12348;
        public static final int TextInputLayout_counterTextAppearance = 12349;
        public static final int TextInputLayout_counterTextColor = 12350;
        public static final int TextInputLayout_endIconCheckable = 12351;
        public static final int TextInputLayout_endIconContentDescription = 12352;
        public static final int TextInputLayout_endIconDrawable = 12353;
        public static final int TextInputLayout_endIconMode = 12354;
        public static final int TextInputLayout_endIconTint = 12355;
        public static final int TextInputLayout_endIconTintMode = 12356;
        public static final int TextInputLayout_errorContentDescription = 12357;
        public static final int TextInputLayout_errorEnabled = 12358;
        public static final int TextInputLayout_errorIconDrawable = 12359;
        public static final int TextInputLayout_errorIconTint = 12360;
        public static final int TextInputLayout_errorIconTintMode = 12361;
        public static final int TextInputLayout_errorTextAppearance = 12362;
        public static final int TextInputLayout_errorTextColor = 12363;
        public static final int TextInputLayout_expandedHintEnabled = 12364;
        /**
         * TextInputLayout_helperText holds 12365, the highest value in this class.
         */
        public static final int TextInputLayout_helperText = 12365;
    }
}
