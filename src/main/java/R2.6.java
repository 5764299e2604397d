/**
 * Holds only compile-time int constants in two nested classes, attr and bool, with no methods or
 * state. Every field is static final and set from an int literal, so javac copies the number into
 * each class that reads it. If a value here changes, every class that uses it must be recompiled,
 * or it keeps the old number.
 */
public final class R2 {

  /**
   * Values in attr run from 95 to 614 with no gaps and rise by one in the order the names appear:
   * 614 - 95 + 1 = 520 entries. To keep that run unbroken, a name inserted in order would push
   * every later value in attr up by one.
   */
  public static final class attr {

    /**
     * The order is by character code, not by dictionary order. That is why SharedValue comes
     * first: 'S' is 83, which sorts ahead of 'a' at 97 in actionBarDivider.
     */
    public static final int SharedValue = 95;
    /**
     * SharedValueId comes right after SharedValue because one name is a prefix of the other, and
     * the shorter name sorts first.
     */
    public static final int SharedValueId = 96;
    public static final int actionBarDivider = 97;
    public static final int actionBarItemBackground = 98;
    public static final int actionBarPopupTheme = 99;
    public static final int actionBarSize = 100;
    public static final int actionBarSplitStyle = 101;
    public static final int actionBarStyle = 102;
    public static final int actionBarTabBarStyle = 103;
    public static final int actionBarTabStyle = 104;
    public static final int actionBarTabTextStyle = 105;
    public static final int actionBarTheme = 106;
    public static final int actionBarWidgetTheme = 107;
    public static final int actionButtonStyle = 108;
    public static final int actionDropDownStyle = 109;
    public static final int actionLayout = 110;
    public static final int actionMenuTextAppearance = 111;
    public static final int actionMenuTextColor = 112;
    public static final int actionModeBackground = 113;
    public static final int actionModeCloseButtonStyle = 114;
    public static final int actionModeCloseContentDescription = 115;
    public static final int actionModeCloseDrawable = 116;
    public static final int actionModeCopyDrawable = 117;
    public static final int actionModeCutDrawable = 118;
    public static final int actionModeFindDrawable = 119;
    public static final int actionModePasteDrawable = 120;
    public static final int actionModePopupWindowStyle = 121;
    public static final int actionModeSelectAllDrawable = 122;
    public static final int actionModeShareDrawable = 123;
    public static final int actionModeSplitBackground = 124;
    public static final int actionModeStyle = 125;
    public static final int actionModeTheme = 126;
    public static final int actionModeWebSearchDrawable = 127;
    public static final int actionOverflowButtonStyle = 128;
    public static final int actionOverflowMenuStyle = 129;
    public static final int actionProviderClass = 130;
    public static final int actionTextColorAlpha = 131;
    public static final int actionViewClass = 132;
    public static final int activityChooserViewStyle = 133;
    public static final int alertDialogButtonGroupStyle = 134;
    public static final int alertDialogCenterButtons = 135;
    public static final int alertDialogStyle = 136;
    public static final int alertDialogTheme = 137;
    public static final int allowStacking = 138;
    public static final int alpha = 139;
    public static final int alphabeticModifiers = 140;
    public static final int altSrc = 141;
    public static final int animateCircleAngleTo = 142;
    public static final int animateRelativeTo = 143;
    public static final int animationMode = 144;
    public static final int appBarLayoutStyle = 145;
    public static final int applyMotionScene = 146;
    public static final int arcMode = 147;
    public static final int arrowHeadLength = 148;
    public static final int arrowShaftLength = 149;
    public static final int assetName = 150;
    public static final int attributeName = 151;
    public static final int autoCompleteMode = 152;
    public static final int autoCompleteTextViewStyle = 153;
    public static final int autoPlaying = 154;
    public static final int autoSizeMaxTextSize = 155;
    public static final int autoSizeMinTextSize = 156;
    public static final int autoSizePresetSizes = 157;
    public static final int autoSizeStepGranularity = 158;
    public static final int autoSizeTextType = 159;
    public static final int autoTransition = 160;
    public static final int background = 161;
    public static final int backgroundColor = 162;
    public static final int backgroundInsetBottom = 163;
    public static final int backgroundInsetEnd = 164;
    public static final int backgroundInsetStart = 165;
    public static final int backgroundInsetTop = 166;
    public static final int backgroundOverlayColorAlpha = 167;
    public static final int backgroundSplit = 168;
    public static final int backgroundStacked = 169;
    public static final int backgroundTint = 170;
    public static final int backgroundTintMode = 171;
    public static final int badgeGravity = 172;
    public static final int badgeStyle = 173;
    public static final int badgeTextColor = 174;
    public static final int barColor = 175;
    public static final int barLength = 176;
    public static final int barWidth = 177;
    public static final int barrierAllowsGoneWidgets = 178;
    public static final int barrierDirection = 179;
    public static final int barrierMargin = 180;
    public static final int behavior_autoHide = 181;
    public static final int behavior_autoShrink = 182;
    public static final int behavior_draggable = 183;
    public static final int behavior_expandedOffset = 184;
    public static final int behavior_fitToContents = 185;
    public static final int behavior_halfExpandedRatio = 186;
    public static final int behavior_hideable = 187;
    public static final int behavior_overlapTop = 188;
    public static final int behavior_peekHeight = 189;
    public static final int behavior_saveFlags = 190;
    public static final int behavior_skipCollapsed = 191;
    public static final int blendSrc = 192;
    public static final int borderRound = 193;
    public static final int borderRoundPercent = 194;
    public static final int borderWidth = 195;
    /**
     * Underscore sorts by its code too. border_color (96 for '_') comes after borderWidth (87 for
     * 'W'). It also comes before borderlessButtonStyle (108 for 'l'), which is why that name sits
     * at 198, after border_width.
     */
    public static final int border_color = 196;
    public static final int border_width = 197;
    public static final int borderlessButtonStyle = 198;
    public static final int bottomAppBarStyle = 199;
    public static final int bottomNavigationStyle = 200;
    public static final int bottomSheetDialogTheme = 201;
    public static final int bottomSheetStyle = 202;
    public static final int boxBackgroundColor = 203;
    public static final int boxBackgroundMode = 204;
    public static final int boxCollapsedPaddingTop = 205;
    public static final int boxCornerRadiusBottomEnd = 206;
    public static final int boxCornerRadiusBottomStart = 207;
    public static final int boxCornerRadiusTopEnd = 208;
    public static final int boxCornerRadiusTopStart = 209;
    public static final int boxStrokeColor = 210;
    public static final int boxStrokeErrorColor = 211;
    public static final int boxStrokeWidth = 212;
    public static final int boxStrokeWidthFocused = 213;
    public static final int box_draw_type = 214;
    public static final int box_input_color = 215;
    public static final int box_no_input_color = 216;
    public static final int brightness = 217;
    public static final int buttonBarButtonStyle = 218;
    public static final int buttonBarNegativeButtonStyle = 219;
    public static final int buttonBarNeutralButtonStyle = 220;
    public static final int buttonBarPositiveButtonStyle = 221;
    public static final int buttonBarStyle = 222;
    public static final int buttonCompat = 223;
    public static final int buttonGravity = 224;
    public static final int buttonIconDimen = 225;
    public static final int buttonPanelSideLayout = 226;
    public static final int buttonStyle = 227;
    public static final int buttonStyleSmall = 228;
    public static final int buttonTint = 229;
    public static final int buttonTintMode = 230;
    /**
     * button_left comes after buttonTintMode for the same reason: 'T' is 84, which is below '_' at
     * 95.
     */
    public static final int button_left = 231;
    public static final int button_right = 232;
    public static final int cardBackgroundColor = 233;
    public static final int cardCornerRadius = 234;
    public static final int cardElevation = 235;
    public static final int cardForegroundColor = 236;
    public static final int cardMaxElevation = 237;
    public static final int cardPreventCornerOverlap = 238;
    public static final int cardUseCompatPadding = 239;
    public static final int cardViewStyle = 240;
    /**
     * Underscored names such as carousel_backwardTransition sort against camelCase ones purely by
     * character code at the first differing position. Here that position is 'l' in carousel
     * against 'd' in cardViewStyle, so the underscore never gets compared.
     */
    public static final int carousel_backwardTransition = 241;
    public static final int carousel_emptyViewsBehavior = 242;
    public static final int carousel_firstView = 243;
    public static final int carousel_forwardTransition = 244;
    public static final int carousel_infinite = 245;
    public static final int carousel_nextState = 246;
    public static final int carousel_previousState = 247;
    public static final int carousel_touchUpMode = 248;
    public static final int carousel_touchUp_dampeningFactor = 249;
    public static final int carousel_touchUp_velocityThreshold = 250;
    public static final int centerScale = 251;
    public static final int chainUseRtl = 252;
    public static final int checkboxStyle = 253;
    public static final int checkedButton = 254;
    public static final int checkedChip = 255;
    public static final int checkedIcon = 256;
    public static final int checkedIconEnabled = 257;
    public static final int checkedIconMargin = 258;
    public static final int checkedIconSize = 259;
    public static final int checkedIconTint = 260;
    public static final int checkedIconVisible = 261;
    public static final int checkedTextViewStyle = 262;
    public static final int chipBackgroundColor = 263;
    public static final int chipCornerRadius = 264;
    public static final int chipEndPadding = 265;
    public static final int chipGroupStyle = 266;
    public static final int chipIcon = 267;
    public static final int chipIconEnabled = 268;
    public static final int chipIconSize = 269;
    public static final int chipIconTint = 270;
    public static final int chipIconVisible = 271;
    public static final int chipMinHeight = 272;
    public static final int chipMinTouchTargetSize = 273;
    public static final int chipSpacing = 274;
    public static final int chipSpacingHorizontal = 275;
    public static final int chipSpacingVertical = 276;
    public static final int chipStandaloneStyle = 277;
    public static final int chipStartPadding = 278;
    public static final int chipStrokeColor = 279;
    public static final int chipStrokeWidth = 280;
    public static final int chipStyle = 281;
    public static final int chipSurfaceColor = 282;
    public static final int circleColor = 283;
    public static final int circleRadius = 284;
    public static final int circularProgressIndicatorStyle = 285;
    public static final int circularflow_angles = 286;
    public static final int circularflow_defaultAngle = 287;
    public static final int circularflow_defaultRadius = 288;
    public static final int circularflow_radiusInDP = 289;
    public static final int circularflow_viewCenter = 290;
    public static final int clearsTag = 291;
    public static final int clickAction = 292;
    public static final int clockFaceBackgroundColor = 293;
    public static final int clockHandColor = 294;
    public static final int clockIcon = 295;
    public static final int clockNumberTextColor = 296;
    public static final int closeIcon = 297;
    public static final int closeIconEnabled = 298;
    public static final int closeIconEndPadding = 299;
    public static final int closeIconSize = 300;
    public static final int closeIconStartPadding = 301;
    public static final int closeIconTint = 302;
    public static final int closeIconVisible = 303;
    public static final int closeItemLayout = 304;
    public static final int collapseContentDescription = 305;
    public static final int collapseIcon = 306;
    public static final int collapsedSize = 307;
    public static final int collapsedTitleGravity = 308;
    public static final int collapsedTitleTextAppearance = 309;
    public static final int collapsingToolbarLayoutStyle = 310;
    public static final int color = 311;
    public static final int colorAccent = 312;
    public static final int colorBackgroundFloating = 313;
    public static final int colorButtonNormal = 314;
    public static final int colorControlActivated = 315;
    public static final int colorControlHighlight = 316;
    public static final int colorControlNormal = 317;
    public static final int colorError = 318;
    public static final int colorOnBackground = 319;
    public static final int colorOnError = 320;
    public static final int colorOnPrimary = 321;
    public static final int colorOnPrimarySurface = 322;
    public static final int colorOnSecondary = 323;
    public static final int colorOnSurface = 324;
    public static final int colorPrimary = 325;
    public static final int colorPrimaryDark = 326;
    public static final int colorPrimarySurface = 327;
    public static final int colorPrimaryVariant = 328;
    public static final int colorSecondary = 329;
    public static final int colorSecondaryVariant = 330;
    public static final int colorSurface = 331;
    public static final int colorSwitchThumbNormal = 332;
    public static final int commitIcon = 333;
    public static final int constraintRotate = 334;
    public static final int constraintSet = 335;
    public static final int constraintSetEnd = 336;
    public static final int constraintSetStart = 337;
    /**
     * constraint_referenced_ids and constraint_referenced_tags come before constraints because '_'
     * at 95 is below 's' at 115. The plural name therefore sorts after its underscored relatives.
     */
    public static final int constraint_referenced_ids = 338;
    public static final int constraint_referenced_tags = 339;
    public static final int constraints = 340;
    public static final int content = 341;
    public static final int contentDescription = 342;
    public static final int contentInsetEnd = 343;
    public static final int contentInsetEndWithActions = 344;
    public static final int contentInsetLeft = 345;
    public static final int contentInsetRight = 346;
    public static final int contentInsetStart = 347;
    public static final int contentInsetStartWithNavigation = 348;
    public static final int contentPadding = 349;
    public static final int contentPaddingBottom = 350;
    public static final int contentPaddingEnd = 351;
    public static final int contentPaddingLeft = 352;
    public static final int contentPaddingRight = 353;
    public static final int contentPaddingStart = 354;
    public static final int contentPaddingTop = 355;
    public static final int contentScrim = 356;
    public static final int contrast = 357;
    public static final int controlBackground = 358;
    public static final int coordinatorLayoutStyle = 359;
    public static final int cornerFamily = 360;
    public static final int cornerFamilyBottomLeft = 361;
    public static final int cornerFamilyBottomRight = 362;
    public static final int cornerFamilyTopLeft = 363;
    public static final int cornerFamilyTopRight = 364;
    public static final int cornerRadius = 365;
    public static final int cornerRadiusTo = 366;
    public static final int cornerSize = 367;
    public static final int cornerSizeBottomLeft = 368;
    public static final int cornerSizeBottomRight = 369;
    public static final int cornerSizeTopLeft = 370;
    public static final int cornerSizeTopRight = 371;
    /**
     * corner_radius sorts after cornerSizeTopRight and not next to cornerRadius, because 'S' and
     * 'R' are both below '_'.
     */
    public static final int corner_radius = 372;
    public static final int counterEnabled = 373;
    public static final int counterMaxLength = 374;
    public static final int counterOverflowTextAppearance = 375;
    public static final int counterOverflowTextColor = 376;
    public static final int counterTextAppearance = 377;
    public static final int counterTextColor = 378;
    public static final int crossfade = 379;
    public static final int currentState = 380;
    public static final int curveFit = 381;
    public static final int customBoolean = 382;
    public static final int customColorDrawableValue = 383;
    public static final int customColorValue = 384;
    public static final int customDimension = 385;
    public static final int customFloatValue = 386;
    public static final int customIntegerValue = 387;
    public static final int customNavigationLayout = 388;
    public static final int customPixelDimension = 389;
    public static final int customReference = 390;
    public static final int customStringValue = 391;
    public static final int dayInvalidStyle = 392;
    public static final int daySelectedStyle = 393;
    public static final int dayStyle = 394;
    public static final int dayTodayStyle = 395;
    public static final int defaultDuration = 396;
    public static final int defaultQueryHint = 397;
    public static final int defaultState = 398;
    /**
     * default_image follows defaultState because 'S' is 83, below '_' at 95. Later underscored
     * names such as delay_time sit after delayMillis for the same reason.
     */
    public static final int default_image = 399;
    public static final int delayMillis = 400;
    public static final int delay_time = 401;
    public static final int deltaPolarAngle = 402;
    public static final int deltaPolarRadius = 403;
    public static final int deriveConstraintsFrom = 404;
    public static final int dialogCornerRadius = 405;
    public static final int dialogPreferredPadding = 406;
    public static final int dialogTheme = 407;
    public static final int displayOptions = 408;
    public static final int divider = 409;
    public static final int dividerHorizontal = 410;
    public static final int dividerPadding = 411;
    public static final int dividerVertical = 412;
    public static final int dividerWidth = 413;
    public static final int dragDirection = 414;
    public static final int dragScale = 415;
    public static final int dragThreshold = 416;
    public static final int drawPath = 417;
    public static final int draw_box_line_size = 418;
    public static final int draw_txt_size = 419;
    public static final int drawableBottomCompat = 420;
    public static final int drawableEndCompat = 421;
    public static final int drawableLeftCompat = 422;
    public static final int drawableRightCompat = 423;
    public static final int drawableSize = 424;
    public static final int drawableStartCompat = 425;
    public static final int drawableTint = 426;
    public static final int drawableTintMode = 427;
    public static final int drawableTopCompat = 428;
    public static final int drawerArrowStyle = 429;
    public static final int dropDownListViewStyle = 430;
    public static final int dropdownListPreferredItemHeight = 431;
    public static final int duration = 432;
    public static final int editTextBackground = 433;
    public static final int editTextColor = 434;
    public static final int editTextStyle = 435;
    public static final int elevation = 436;
    public static final int elevationOverlayColor = 437;
    public static final int elevationOverlayEnabled = 438;
    public static final int endIconCheckable = 439;
    public static final int endIconContentDescription = 440;
    public static final int endIconDrawable = 441;
    public static final int endIconMode = 442;
    public static final int endIconTint = 443;
    public static final int endIconTintMode = 444;
    public static final int enforceMaterialTheme = 445;
    public static final int enforceTextAppearance = 446;
    public static final int ensureMinTouchTargetSize = 447;
    public static final int errorContentDescription = 448;
    public static final int errorEnabled = 449;
    public static final int errorIconDrawable = 450;
    public static final int errorIconTint = 451;
    public static final int errorIconTintMode = 452;
    public static final int errorTextAppearance = 453;
    public static final int errorTextColor = 454;
    public static final int expandActivityOverflowButtonDrawable = 455;
    public static final int expanded = 456;
    public static final int expandedHintEnabled = 457;
    public static final int expandedTitleGravity = 458;
    public static final int expandedTitleMargin = 459;
    public static final int expandedTitleMarginBottom = 460;
    public static final int expandedTitleMarginEnd = 461;
    public static final int expandedTitleMarginStart = 462;
    public static final int expandedTitleMarginTop = 463;
    public static final int expandedTitleTextAppearance = 464;
    public static final int extendMotionSpec = 465;
    public static final int extendedFloatingActionButtonStyle = 466;
    public static final int fabAlignmentMode = 467;
    public static final int fabAnimationMode = 468;
    public static final int fabCradleMargin = 469;
    public static final int fabCradleRoundedCornerRadius = 470;
    public static final int fabCradleVerticalOffset = 471;
    public static final int fabCustomSize = 472;
    public static final int fabSize = 473;
    public static final int fastScrollEnabled = 474;
    public static final int fastScrollHorizontalThumbDrawable = 475;
    public static final int fastScrollHorizontalTrackDrawable = 476;
    public static final int fastScrollVerticalThumbDrawable = 477;
    public static final int fastScrollVerticalTrackDrawable = 478;
    public static final int firstBaselineToTopHeight = 479;
    public static final int floatingActionButtonStyle = 480;
    public static final int flow_firstHorizontalBias = 481;
    public static final int flow_firstHorizontalStyle = 482;
    public static final int flow_firstVerticalBias = 483;
    public static final int flow_firstVerticalStyle = 484;
    public static final int flow_horizontalAlign = 485;
    public static final int flow_horizontalBias = 486;
    public static final int flow_horizontalGap = 487;
    public static final int flow_horizontalStyle = 488;
    public static final int flow_lastHorizontalBias = 489;
    public static final int flow_lastHorizontalStyle = 490;
    public static final int flow_lastVerticalBias = 491;
    public static final int flow_lastVerticalStyle = 492;
    public static final int flow_maxElementsWrap = 493;
    public static final int flow_padding = 494;
    public static final int flow_verticalAlign = 495;
    public static final int flow_verticalBias = 496;
    public static final int flow_verticalGap = 497;
    public static final int flow_verticalStyle = 498;
    public static final int flow_wrapMode = 499;
    public static final int font = 500;
    public static final int fontFamily = 501;
    public static final int fontProviderAuthority = 502;
    public static final int fontProviderCerts = 503;
    public static final int fontProviderFetchStrategy = 504;
    public static final int fontProviderFetchTimeout = 505;
    public static final int fontProviderPackage = 506;
    public static final int fontProviderQuery = 507;
    public static final int fontProviderSystemFontFamily = 508;
    public static final int fontStyle = 509;
    public static final int fontVariationSettings = 510;
    public static final int fontWeight = 511;
    public static final int foregroundInsidePadding = 512;
    public static final int framePosition = 513;
    public static final int gapBetweenBars = 514;
    public static final int gestureInsetBottomIgnored = 515;
    public static final int goIcon = 516;
    public static final int guidelineUseRtl = 517;
    public static final int halfBaseOfLeg = 518;
    public static final int haloColor = 519;
    public static final int haloRadius = 520;
    public static final int headerLayout = 521;
    public static final int height = 522;
    public static final int helperText = 523;
    public static final int helperTextEnabled = 524;
    public static final int helperTextTextAppearance = 525;
    public static final int helperTextTextColor = 526;
    public static final int hideAnimationBehavior = 527;
    public static final int hideMotionSpec = 528;
    public static final int hideOnContentScroll = 529;
    public static final int hideOnScroll = 530;
    public static final int hint = 531;
    public static final int hintAnimationEnabled = 532;
    public static final int hintEnabled = 533;
    public static final int hintTextAppearance = 534;
    public static final int hintTextColor = 535;
    public static final int homeAsUpIndicator = 536;
    public static final int homeLayout = 537;
    public static final int horizontalOffset = 538;
    public static final int hoveredFocusedTranslationZ = 539;
    public static final int icon = 540;
    public static final int iconEndPadding = 541;
    public static final int iconGravity = 542;
    public static final int iconPadding = 543;
    public static final int iconSize = 544;
    public static final int iconStartPadding = 545;
    public static final int iconTint = 546;
    public static final int iconTintMode = 547;
    public static final int iconifiedByDefault = 548;
    public static final int ifTagNotSet = 549;
    public static final int ifTagSet = 550;
    public static final int imageButtonStyle = 551;
    public static final int imagePanX = 552;
    public static final int imagePanY = 553;
    public static final int imageRotate = 554;
    public static final int imageZoom = 555;
    public static final int indeterminateAnimationType = 556;
    public static final int indeterminateProgressStyle = 557;
    public static final int indicator = 558;
    public static final int indicatorColor = 559;
    public static final int indicatorDirectionCircular = 560;
    public static final int indicatorDirectionLinear = 561;
    public static final int indicatorGravity = 562;
    public static final int indicatorInset = 563;
    public static final int indicatorMarginBottom = 564;
    public static final int indicatorMarginLeft = 565;
    public static final int indicatorMarginRight = 566;
    public static final int indicatorSelectedSrc = 567;
    public static final int indicatorSize = 568;
    public static final int indicatorSpace = 569;
    public static final int indicatorUnselectedSrc = 570;
    /**
     * indicator_color and the other indicator_ names follow indicatorUnselectedSrc because every
     * uppercase letter sorts before '_'.
     */
    public static final int indicator_color = 571;
    public static final int indicator_drawable_selected = 572;
    public static final int indicator_drawable_unselected = 573;
    public static final int indicator_height = 574;
    public static final int indicator_margin = 575;
    public static final int indicator_width = 576;
    public static final int init_lazy_item_offset = 577;
    public static final int initialActivityCount = 578;
    public static final int input_line_color = 579;
    public static final int insetForeground = 580;
    public static final int interval = 581;
    public static final int interval_width = 582;
    public static final int isLightTheme = 583;
    public static final int isMaterialTheme = 584;
    /**
     * is_auto_play follows isMaterialTheme because 'M' is 77, below '_' at 95.
     */
    public static final int is_auto_play = 585;
    public static final int is_show_input_line = 586;
    public static final int itemBackground = 587;
    public static final int itemFillColor = 588;
    public static final int itemHorizontalPadding = 589;
    public static final int itemHorizontalTranslationEnabled = 590;
    public static final int itemIconPadding = 591;
    public static final int itemIconSize = 592;
    public static final int itemIconTint = 593;
    public static final int itemMaxLines = 594;
    public static final int itemPadding = 595;
    public static final int itemRippleColor = 596;
    public static final int itemShapeAppearance = 597;
    public static final int itemShapeAppearanceOverlay = 598;
    public static final int itemShapeFillColor = 599;
    public static final int itemShapeInsetBottom = 600;
    public static final int itemShapeInsetEnd = 601;
    public static final int itemShapeInsetStart = 602;
    public static final int itemShapeInsetTop = 603;
    public static final int itemSpace = 604;
    public static final int itemSpacing = 605;
    public static final int itemStrokeColor = 606;
    public static final int itemStrokeWidth = 607;
    public static final int itemTextAppearance = 608;
    public static final int itemTextAppearanceActive = 609;
    public static final int itemTextAppearanceInactive = 610;
    public static final int itemTextColor = 611;
    /**
     * item_height and item_width follow itemTextColor for the same reason: 'T' sorts below '_'.
     */
    public static final int item_height = 612;
    public static final int item_width = 613;
    /**
     * 614 is the largest attr value. bool starts at 1193, so the values 615 to 1192 are unused by
     * either class and no number is shared between them.
     */
    public static final int keyPositionType = 614;
  }

  /**
   * Values in bool start at 1193, above every attr value. The same order rule applies: names
   * sorted by character code, each one higher by one.
   */
  public static final class bool {

    /**
     * Because these are constant expressions, they can serve as switch case labels and as
     * annotation arguments, which a non-final or computed field could not.
     */
    public static final int abc_action_bar_embed_tabs = 1193;
    public static final int abc_config_actionMenuItemAllCaps = 1194;
    /**
     * bool ends at 1195, three entries from 1193. A new name sorting after this one would take
     * 1196.
     */
    public static final int mtrl_btn_textappearance_all_caps = 1195;
  }
}
