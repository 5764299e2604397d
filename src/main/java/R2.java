/**
 * Every field below is a compile-time constant, so the compiler copies its value into each class
 * that reads it. Changing a number here has no effect on already compiled callers until they are
 * rebuilt. Constants like these can serve as switch case labels and annotation values, where
 * ordinary fields cannot.
 */
public final class R2 {
    /**
     * The nested class name is lowercase and is used as it stands. Callers refer to it as
     * R2.styleable. Every value in it is distinct, running upward from 11630 to 12006. A duplicate
     * would make a switch with both names as case labels fail to compile.
     */
    public static final class styleable {
        /**
         * ImageFilterView takes 11630 to 11643, one value per name in alphabetical order. Values
         * are grouped by the prefix before the first underscore, and each group is a consecutive
         * block.
         */
        public static final int ImageFilterView_altSrc = 11630;
        public static final int ImageFilterView_blendSrc = 11631;
        public static final int ImageFilterView_brightness = 11632;
        public static final int ImageFilterView_contrast = 11633;
        public static final int ImageFilterView_crossfade = 11634;
        public static final int ImageFilterView_imagePanX = 11635;
        public static final int ImageFilterView_imagePanY = 11636;
        public static final int ImageFilterView_imageRotate = 11637;
        public static final int ImageFilterView_imageZoom = 11638;
        public static final int ImageFilterView_overlay = 11639;
        public static final int ImageFilterView_round = 11640;
        public static final int ImageFilterView_roundPercent = 11641;
        public static final int ImageFilterView_saturation = 11642;
        public static final int ImageFilterView_warmth = 11643;
        /**
         * Insets takes 11644 to 11646, between the ImageFilterView and KeyAttribute blocks.
         * Inserting a name into any group shifts every later number unless the new value is put at
         * the end.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 11644;
        public static final int Insets_paddingLeftSystemWindowInsets = 11645;
        public static final int Insets_paddingRightSystemWindowInsets = 11646;
        /**
         * KeyAttribute spans 11647 to 11665. The android_ names fill 11647 to 11658 in a fixed
         * non-alphabetical order: alpha, transformPivotX/Y, translationX/Y, scaleX/Y, rotation,
         * rotationX/Y, translationZ, then elevation. Sorting these lines by name must not renumber
         * them.
         */
        public static final int KeyAttribute_android_alpha = 11647;
        public static final int KeyAttribute_android_elevation = 11658;
        public static final int KeyAttribute_android_rotation = 11654;
        public static final int KeyAttribute_android_rotationX = 11655;
        public static final int KeyAttribute_android_rotationY = 11656;
        public static final int KeyAttribute_android_scaleX = 11652;
        public static final int KeyAttribute_android_scaleY = 11653;
        public static final int KeyAttribute_android_transformPivotX = 11648;
        public static final int KeyAttribute_android_transformPivotY = 11649;
        public static final int KeyAttribute_android_translationX = 11650;
        public static final int KeyAttribute_android_translationY = 11651;
        public static final int KeyAttribute_android_translationZ = 11657;
        /**
         * The group's own names start right after the android_ block and run alphabetically from
         * curveFit at 11659 to transitionPathRotate at 11665.
         */
        public static final int KeyAttribute_curveFit = 11659;
        public static final int KeyAttribute_framePosition = 11660;
        public static final int KeyAttribute_motionProgress = 11661;
        public static final int KeyAttribute_motionTarget = 11662;
        public static final int KeyAttribute_transformPivotTarget = 11663;
        public static final int KeyAttribute_transitionEasing = 11664;
        public static final int KeyAttribute_transitionPathRotate = 11665;
        /**
         * KeyCycle spans 11666 to 11686. Its android_ block at 11666 to 11675 keeps the
         * KeyAttribute order, minus the two transformPivot entries, so translationX is 11667
         * rather than 11650 plus an offset.
         */
        public static final int KeyCycle_android_alpha = 11666;
        public static final int KeyCycle_android_elevation = 11675;
        public static final int KeyCycle_android_rotation = 11671;
        public static final int KeyCycle_android_rotationX = 11672;
        public static final int KeyCycle_android_rotationY = 11673;
        public static final int KeyCycle_android_scaleX = 11669;
        public static final int KeyCycle_android_scaleY = 11670;
        public static final int KeyCycle_android_translationX = 11667;
        public static final int KeyCycle_android_translationY = 11668;
        public static final int KeyCycle_android_translationZ = 11674;
        public static final int KeyCycle_curveFit = 11676;
        public static final int KeyCycle_framePosition = 11677;
        public static final int KeyCycle_motionProgress = 11678;
        public static final int KeyCycle_motionTarget = 11679;
        public static final int KeyCycle_transitionEasing = 11680;
        public static final int KeyCycle_transitionPathRotate = 11681;
        /**
         * The wave names run 11682 to 11686. KeyCycle ends with waveVariesBy, which KeyTimeCycle
         * does not have.
         */
        public static final int KeyCycle_waveOffset = 11682;
        public static final int KeyCycle_wavePeriod = 11683;
        public static final int KeyCycle_wavePhase = 11684;
        public static final int KeyCycle_waveShape = 11685;
        public static final int KeyCycle_waveVariesBy = 11686;
        /**
         * KeyPosition has no android_ names, so its 12 values from 11687 to 11698 follow plain
         * alphabetical order.
         */
        public static final int KeyPosition_curveFit = 11687;
        public static final int KeyPosition_drawPath = 11688;
        public static final int KeyPosition_framePosition = 11689;
        public static final int KeyPosition_keyPositionType = 11690;
        public static final int KeyPosition_motionTarget = 11691;
        public static final int KeyPosition_pathMotionArc = 11692;
        public static final int KeyPosition_percentHeight = 11693;
        public static final int KeyPosition_percentWidth = 11694;
        public static final int KeyPosition_percentX = 11695;
        public static final int KeyPosition_percentY = 11696;
        public static final int KeyPosition_sizePercent = 11697;
        public static final int KeyPosition_transitionEasing = 11698;
        /**
         * KeyTimeCycle spans 11699 to 11719. Its android_ block at 11699 to 11708 uses the same
         * order as KeyCycle's.
         */
        public static final int KeyTimeCycle_android_alpha = 11699;
        public static final int KeyTimeCycle_android_elevation = 11708;
        public static final int KeyTimeCycle_android_rotation = 11704;
        public static final int KeyTimeCycle_android_rotationX = 11705;
        public static final int KeyTimeCycle_android_rotationY = 11706;
        public static final int KeyTimeCycle_android_scaleX = 11702;
        public static final int KeyTimeCycle_android_scaleY = 11703;
        public static final int KeyTimeCycle_android_translationX = 11700;
        public static final int KeyTimeCycle_android_translationY = 11701;
        public static final int KeyTimeCycle_android_translationZ = 11707;
        public static final int KeyTimeCycle_curveFit = 11709;
        public static final int KeyTimeCycle_framePosition = 11710;
        public static final int KeyTimeCycle_motionProgress = 11711;
        public static final int KeyTimeCycle_motionTarget = 11712;
        public static final int KeyTimeCycle_transitionEasing = 11713;
        public static final int KeyTimeCycle_transitionPathRotate = 11714;
        /**
         * waveDecay sits at 11715 and exists only in this group. Inserting it shifts the later
         * wave names by one compared with KeyCycle.
         */
        public static final int KeyTimeCycle_waveDecay = 11715;
        public static final int KeyTimeCycle_waveOffset = 11716;
        public static final int KeyTimeCycle_wavePeriod = 11717;
        public static final int KeyTimeCycle_wavePhase = 11718;
        public static final int KeyTimeCycle_waveShape = 11719;
        /**
         * KeyTrigger takes 11720 to 11732, all alphabetical.
         */
        public static final int KeyTrigger_framePosition = 11720;
        public static final int KeyTrigger_motionTarget = 11721;
        public static final int KeyTrigger_motion_postLayoutCollision = 11722;
        public static final int KeyTrigger_motion_triggerOnCollision = 11723;
        public static final int KeyTrigger_onCross = 11724;
        public static final int KeyTrigger_onNegativeCross = 11725;
        public static final int KeyTrigger_onPositiveCross = 11726;
        public static final int KeyTrigger_triggerId = 11727;
        public static final int KeyTrigger_triggerReceiver = 11728;
        public static final int KeyTrigger_triggerSlack = 11729;
        public static final int KeyTrigger_viewTransitionOnCross = 11730;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 11731;
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 11732;
        /**
         * Layout spans 11733 to 11808. Its android_ entries come first in this order: orientation
         * 11733, width 11734, height 11735, then margins Left, Top, Right, Bottom, Start, End at
         * 11736 to 11741.
         */
        public static final int Layout_android_layout_height = 11735;
        public static final int Layout_android_layout_marginBottom = 11739;
        public static final int Layout_android_layout_marginEnd = 11741;
        public static final int Layout_android_layout_marginLeft = 11736;
        public static final int Layout_android_layout_marginRight = 11738;
        public static final int Layout_android_layout_marginStart = 11740;
        public static final int Layout_android_layout_marginTop = 11737;
        public static final int Layout_android_layout_width = 11734;
        public static final int Layout_android_orientation = 11733;
        /**
         * From barrierAllowsGoneWidgets at 11742 onward, the Layout names are alphabetical through
         * minWidth at 11808.
         */
        public static final int Layout_barrierAllowsGoneWidgets = 11742;
        public static final int Layout_barrierDirection = 11743;
        public static final int Layout_barrierMargin = 11744;
        public static final int Layout_chainUseRtl = 11745;
        public static final int Layout_constraint_referenced_ids = 11746;
        public static final int Layout_constraint_referenced_tags = 11747;
        public static final int Layout_guidelineUseRtl = 11748;
        public static final int Layout_layout_constrainedHeight = 11749;
        public static final int Layout_layout_constrainedWidth = 11750;
        public static final int Layout_layout_constraintBaseline_creator = 11751;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 11752;
        public static final int Layout_layout_constraintBaseline_toBottomOf = 11753;
        public static final int Layout_layout_constraintBaseline_toTopOf = 11754;
        public static final int Layout_layout_constraintBottom_creator = 11755;
        public static final int Layout_layout_constraintBottom_toBottomOf = 11756;
        public static final int Layout_layout_constraintBottom_toTopOf = 11757;
        public static final int Layout_layout_constraintCircle = 11758;
        public static final int Layout_layout_constraintCircleAngle = 11759;
        public static final int Layout_layout_constraintCircleRadius = 11760;
        public static final int Layout_layout_constraintDimensionRatio = 11761;
        public static final int Layout_layout_constraintEnd_toEndOf = 11762;
        public static final int Layout_layout_constraintEnd_toStartOf = 11763;
        public static final int Layout_layout_constraintGuide_begin = 11764;
        public static final int Layout_layout_constraintGuide_end = 11765;
        public static final int Layout_layout_constraintGuide_percent = 11766;
        public static final int Layout_layout_constraintHeight = 11767;
        public static final int Layout_layout_constraintHeight_default = 11768;
        public static final int Layout_layout_constraintHeight_max = 11769;
        public static final int Layout_layout_constraintHeight_min = 11770;
        public static final int Layout_layout_constraintHeight_percent = 11771;
        public static final int Layout_layout_constraintHorizontal_bias = 11772;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 11773;
        public static final int Layout_layout_constraintHorizontal_weight = 11774;
        public static final int Layout_layout_constraintLeft_creator = 11775;
        public static final int Layout_layout_constraintLeft_toLeftOf = 11776;
        public static final int Layout_layout_constraintLeft_toRightOf = 11777;
        public static final int Layout_layout_constraintRight_creator = 11778;
        public static final int Layout_layout_constraintRight_toLeftOf = 11779;
        public static final int Layout_layout_constraintRight_toRightOf = 11780;
        public static final int Layout_layout_constraintStart_toEndOf = 11781;
        public static final int Layout_layout_constraintStart_toStartOf = 11782;
        public static final int Layout_layout_constraintTop_creator = 11783;
        public static final int Layout_layout_constraintTop_toBottomOf = 11784;
        public static final int Layout_layout_constraintTop_toTopOf = 11785;
        public static final int Layout_layout_constraintVertical_bias = 11786;
        public static final int Layout_layout_constraintVertical_chainStyle = 11787;
        public static final int Layout_layout_constraintVertical_weight = 11788;
        public static final int Layout_layout_constraintWidth = 11789;
        public static final int Layout_layout_constraintWidth_default = 11790;
        public static final int Layout_layout_constraintWidth_max = 11791;
        public static final int Layout_layout_constraintWidth_min = 11792;
        public static final int Layout_layout_constraintWidth_percent = 11793;
        public static final int Layout_layout_editor_absoluteX = 11794;
        public static final int Layout_layout_editor_absoluteY = 11795;
        public static final int Layout_layout_goneMarginBaseline = 11796;
        public static final int Layout_layout_goneMarginBottom = 11797;
        public static final int Layout_layout_goneMarginEnd = 11798;
        public static final int Layout_layout_goneMarginLeft = 11799;
        public static final int Layout_layout_goneMarginRight = 11800;
        public static final int Layout_layout_goneMarginStart = 11801;
        public static final int Layout_layout_goneMarginTop = 11802;
        public static final int Layout_layout_marginBaseline = 11803;
        public static final int Layout_layout_wrapBehaviorInParent = 11804;
        public static final int Layout_maxHeight = 11805;
        public static final int Layout_maxWidth = 11806;
        public static final int Layout_minHeight = 11807;
        public static final int Layout_minWidth = 11808;
        /**
         * LazyViewPager has a single value, 11809.
         */
        public static final int LazyViewPager_init_lazy_item_offset = 11809;
        /**
         * The LinearLayoutCompat_Layout names are listed first but numbered after the main
         * LinearLayoutCompat group, at 11819 to 11822: gravity, width, height, weight.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 11819;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 11821;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 11822;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 11820;
        /**
         * The main LinearLayoutCompat group takes 11810 to 11818. The android_ entries run
         * gravity, orientation, baselineAligned, baselineAlignedChildIndex, weightSum, then
         * divider through showDividers alphabetically.
         */
        public static final int LinearLayoutCompat_android_baselineAligned = 11812;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11813;
        public static final int LinearLayoutCompat_android_gravity = 11810;
        public static final int LinearLayoutCompat_android_orientation = 11811;
        public static final int LinearLayoutCompat_android_weightSum = 11814;
        public static final int LinearLayoutCompat_divider = 11815;
        public static final int LinearLayoutCompat_dividerPadding = 11816;
        public static final int LinearLayoutCompat_measureWithLargestChild = 11817;
        public static final int LinearLayoutCompat_showDividers = 11818;
        /**
         * LinearProgressIndicator takes 11823 to 11824. ListPopupWindow takes 11825 to 11826, and
         * LrcView takes 11827 to 11833.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 11823;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 11824;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 11825;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 11826;
        public static final int LrcView_lrcAnimationDuration = 11827;
        public static final int LrcView_lrcCurrentTextColor = 11828;
        public static final int LrcView_lrcDividerHeight = 11829;
        public static final int LrcView_lrcLabel = 11830;
        public static final int LrcView_lrcNormalTextColor = 11831;
        public static final int LrcView_lrcPadding = 11832;
        public static final int LrcView_lrcTextSize = 11833;
        /**
         * The MaterialAlertDialogTheme names sort ahead of MaterialAlertDialog_ by text but are
         * numbered after it, at 11838 to 11842.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 11838;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 11839;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 11840;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 11841;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 11842;
        /**
         * MaterialAlertDialog takes 11834 to 11837.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 11834;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 11835;
        public static final int MaterialAlertDialog_backgroundInsetStart = 11836;
        public static final int MaterialAlertDialog_backgroundInsetTop = 11837;
        public static final int MaterialAutoCompleteTextView_android_inputType = 11843;
        /**
         * MaterialButtonToggleGroup takes 11865 to 11867, following the whole MaterialButton
         * block, even though its lines come first.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 11865;
        public static final int MaterialButtonToggleGroup_selectionRequired = 11866;
        public static final int MaterialButtonToggleGroup_singleSelection = 11867;
        /**
         * MaterialButton spans 11844 to 11864. The android_ order is background, insetLeft,
         * insetRight, insetTop, insetBottom, checkable, so the numbers do not follow the line
         * order here.
         */
        public static final int MaterialButton_android_background = 11844;
        public static final int MaterialButton_android_checkable = 11849;
        public static final int MaterialButton_android_insetBottom = 11848;
        public static final int MaterialButton_android_insetLeft = 11845;
        public static final int MaterialButton_android_insetRight = 11846;
        public static final int MaterialButton_android_insetTop = 11847;
        /**
         * The non-android MaterialButton names run alphabetically from backgroundTint at 11850 to
         * strokeWidth at 11864.
         */
        public static final int MaterialButton_backgroundTint = 11850;
        public static final int MaterialButton_backgroundTintMode = 11851;
        public static final int MaterialButton_cornerRadius = 11852;
        public static final int MaterialButton_elevation = 11853;
        public static final int MaterialButton_icon = 11854;
        public static final int MaterialButton_iconGravity = 11855;
        public static final int MaterialButton_iconPadding = 11856;
        public static final int MaterialButton_iconSize = 11857;
        public static final int MaterialButton_iconTint = 11858;
        public static final int MaterialButton_iconTintMode = 11859;
        public static final int MaterialButton_rippleColor = 11860;
        public static final int MaterialButton_shapeAppearance = 11861;
        public static final int MaterialButton_shapeAppearanceOverlay = 11862;
        public static final int MaterialButton_strokeColor = 11863;
        public static final int MaterialButton_strokeWidth = 11864;
        public static final int MaterialCalendar_android_windowFullscreen = 11868;
        public static final int MaterialCalendar_dayInvalidStyle = 11869;
        public static final int MaterialCalendar_daySelectedStyle = 11870;
        public static final int MaterialCalendar_dayStyle = 11871;
        public static final int MaterialCalendar_dayTodayStyle = 11872;
        public static final int MaterialCalendar_nestedScrollable = 11873;
        public static final int MaterialCalendar_rangeFillColor = 11874;
        public static final int MaterialCalendar_yearSelectedStyle = 11875;
        public static final int MaterialCalendar_yearStyle = 11876;
        public static final int MaterialCalendar_yearTodayStyle = 11877;
        /**
         * MaterialCalendarItem insets are numbered Left, Right, Top, Bottom at 11878 to 11881, the
         * same order as MaterialButton's insets.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 11881;
        public static final int MaterialCalendarItem_android_insetLeft = 11878;
        public static final int MaterialCalendarItem_android_insetRight = 11879;
        public static final int MaterialCalendarItem_android_insetTop = 11880;
        public static final int MaterialCalendarItem_itemFillColor = 11882;
        public static final int MaterialCalendarItem_itemShapeAppearance = 11883;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 11884;
        public static final int MaterialCalendarItem_itemStrokeColor = 11885;
        public static final int MaterialCalendarItem_itemStrokeWidth = 11886;
        public static final int MaterialCalendarItem_itemTextColor = 11887;
        /**
         * MaterialCardView takes 11888 to 11899. CheckBox, RadioButton, Shape and TextAppearance
         * then follow in pairs and a triple, through 11908.
         */
        public static final int MaterialCardView_android_checkable = 11888;
        public static final int MaterialCardView_cardForegroundColor = 11889;
        public static final int MaterialCardView_checkedIcon = 11890;
        public static final int MaterialCardView_checkedIconMargin = 11891;
        public static final int MaterialCardView_checkedIconSize = 11892;
        public static final int MaterialCardView_checkedIconTint = 11893;
        public static final int MaterialCardView_rippleColor = 11894;
        public static final int MaterialCardView_shapeAppearance = 11895;
        public static final int MaterialCardView_shapeAppearanceOverlay = 11896;
        public static final int MaterialCardView_state_dragged = 11897;
        public static final int MaterialCardView_strokeColor = 11898;
        public static final int MaterialCardView_strokeWidth = 11899;
        public static final int MaterialCheckBox_buttonTint = 11900;
        public static final int MaterialCheckBox_useMaterialThemeColors = 11901;
        public static final int MaterialRadioButton_buttonTint = 11902;
        public static final int MaterialRadioButton_useMaterialThemeColors = 11903;
        public static final int MaterialShape_shapeAppearance = 11904;
        public static final int MaterialShape_shapeAppearanceOverlay = 11905;
        public static final int MaterialTextAppearance_android_letterSpacing = 11906;
        public static final int MaterialTextAppearance_android_lineHeight = 11907;
        public static final int MaterialTextAppearance_lineHeight = 11908;
        /**
         * In MaterialTextView, textAppearance at 11909 precedes android_lineHeight at 11910, so
         * the number order differs from the line order.
         */
        public static final int MaterialTextView_android_lineHeight = 11910;
        public static final int MaterialTextView_android_textAppearance = 11909;
        public static final int MaterialTextView_lineHeight = 11911;
        public static final int MaterialTimePicker_clockIcon = 11912;
        public static final int MaterialTimePicker_keyboardIcon = 11913;
        public static final int MaterialToolbar_navigationIconTint = 11914;
        /**
         * MenuGroup's numbers run enabled, id, visible, menuCategory, orderInCategory,
         * checkableBehavior at 11915 to 11920, not in alphabetical order.
         */
        public static final int MenuGroup_android_checkableBehavior = 11920;
        public static final int MenuGroup_android_enabled = 11915;
        public static final int MenuGroup_android_id = 11916;
        public static final int MenuGroup_android_menuCategory = 11918;
        public static final int MenuGroup_android_orderInCategory = 11919;
        public static final int MenuGroup_android_visible = 11917;
        /**
         * MenuItem spans 11921 to 11943. Its android_ block holds 11921 to 11933, and actionLayout
         * at 11934 starts the alphabetical run.
         */
        public static final int MenuItem_actionLayout = 11934;
        public static final int MenuItem_actionProviderClass = 11935;
        public static final int MenuItem_actionViewClass = 11936;
        public static final int MenuItem_alphabeticModifiers = 11937;
        public static final int MenuItem_android_alphabeticShortcut = 11930;
        public static final int MenuItem_android_checkable = 11932;
        public static final int MenuItem_android_checked = 11924;
        public static final int MenuItem_android_enabled = 11922;
        /**
         * The android_ MenuItem order is icon, enabled, id, checked, visible, menuCategory,
         * orderInCategory, title, titleCondensed, alphabeticShortcut, numericShortcut, checkable,
         * onClick.
         */
        public static final int MenuItem_android_icon = 11921;
        public static final int MenuItem_android_id = 11923;
        public static final int MenuItem_android_menuCategory = 11926;
        public static final int MenuItem_android_numericShortcut = 11931;
        public static final int MenuItem_android_onClick = 11933;
        public static final int MenuItem_android_orderInCategory = 11927;
        public static final int MenuItem_android_title = 11928;
        public static final int MenuItem_android_titleCondensed = 11929;
        public static final int MenuItem_android_visible = 11925;
        public static final int MenuItem_contentDescription = 11938;
        public static final int MenuItem_iconTint = 11939;
        public static final int MenuItem_iconTintMode = 11940;
        public static final int MenuItem_numericModifiers = 11941;
        public static final int MenuItem_showAsAction = 11942;
        public static final int MenuItem_tooltipText = 11943;
        /**
         * MenuView spans 11944 to 11952. The android_ order is windowAnimationStyle,
         * itemTextAppearance, horizontalDivider, verticalDivider, headerBackground,
         * itemBackground, itemIconDisabledAlpha.
         */
        public static final int MenuView_android_headerBackground = 11948;
        public static final int MenuView_android_horizontalDivider = 11946;
        public static final int MenuView_android_itemBackground = 11949;
        public static final int MenuView_android_itemIconDisabledAlpha = 11950;
        public static final int MenuView_android_itemTextAppearance = 11945;
        public static final int MenuView_android_verticalDivider = 11947;
        public static final int MenuView_android_windowAnimationStyle = 11944;
        public static final int MenuView_preserveIconSpacing = 11951;
        public static final int MenuView_subMenuArrow = 11952;
        public static final int MockView_mock_diagonalsColor = 11953;
        public static final int MockView_mock_label = 11954;
        public static final int MockView_mock_labelBackgroundColor = 11955;
        public static final int MockView_mock_labelColor = 11956;
        public static final int MockView_mock_showDiagonals = 11957;
        public static final int MockView_mock_showLabel = 11958;
        /**
         * MotionEffect takes 11969 to 11976, and MotionHelper follows at 11977 to 11978.
         */
        public static final int MotionEffect_motionEffect_alpha = 11969;
        public static final int MotionEffect_motionEffect_end = 11970;
        public static final int MotionEffect_motionEffect_move = 11971;
        public static final int MotionEffect_motionEffect_start = 11972;
        public static final int MotionEffect_motionEffect_strict = 11973;
        public static final int MotionEffect_motionEffect_translationX = 11974;
        public static final int MotionEffect_motionEffect_translationY = 11975;
        public static final int MotionEffect_motionEffect_viewTransition = 11976;
        public static final int MotionHelper_onHide = 11977;
        public static final int MotionHelper_onShow = 11978;
        /**
         * MotionLabel spans 11979 to 12003. The android_ order is textSize, typeface, textStyle,
         * textColor, gravity, text, shadowRadius, fontFamily, autoSizeTextType, ending at 11987.
         */
        public static final int MotionLabel_android_autoSizeTextType = 11987;
        public static final int MotionLabel_android_fontFamily = 11986;
        public static final int MotionLabel_android_gravity = 11983;
        public static final int MotionLabel_android_shadowRadius = 11985;
        public static final int MotionLabel_android_text = 11984;
        public static final int MotionLabel_android_textColor = 11982;
        public static final int MotionLabel_android_textSize = 11979;
        public static final int MotionLabel_android_textStyle = 11981;
        public static final int MotionLabel_android_typeface = 11980;
        /**
         * borderRound at 11988 begins the alphabetical MotionLabel names, which end with
         * textureWidth at 12003.
         */
        public static final int MotionLabel_borderRound = 11988;
        public static final int MotionLabel_borderRoundPercent = 11989;
        public static final int MotionLabel_scaleFromTextSize = 11990;
        public static final int MotionLabel_textBackground = 11991;
        public static final int MotionLabel_textBackgroundPanX = 11992;
        public static final int MotionLabel_textBackgroundPanY = 11993;
        public static final int MotionLabel_textBackgroundRotate = 11994;
        public static final int MotionLabel_textBackgroundZoom = 11995;
        public static final int MotionLabel_textOutlineColor = 11996;
        public static final int MotionLabel_textOutlineThickness = 11997;
        public static final int MotionLabel_textPanX = 11998;
        public static final int MotionLabel_textPanY = 11999;
        public static final int MotionLabel_textureBlurFactor = 12000;
        public static final int MotionLabel_textureEffect = 12001;
        public static final int MotionLabel_textureHeight = 12002;
        public static final int MotionLabel_textureWidth = 12003;
        /**
         * MotionLayout ends the class at 12004 to 12006, and 12006 is the highest value here. A
         * new entry must not reuse any number already in the class.
         */
        public static final int MotionLayout_applyMotionScene = 12004;
        public static final int MotionLayout_currentState = 12005;
        public static final int MotionLayout_layoutDescription = 12006;
    }
}
