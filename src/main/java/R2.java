/**
 * Holds only int constants, grouped in eight static nested classes that callers read as
 * R2.anim.abc_fade_in and the like, with no instance needed. There are no methods, no mutable
 * state and no call order: each field is a static final int with a literal initializer, so it is a
 * compile-time constant that the compiler copies into every class reading it. A changed number
 * therefore reaches those classes only when they are recompiled. The nested classes' number ranges
 * do not overlap, running from anim, which starts at 1, to styleable, which ends at 12365. Inside
 * a class, declaration order and numeric order often differ, so code must name each field rather
 * than add one to a neighbour.
 */
public final class R2 {
    /**
     * Fields here are named Group_suffix, and each group takes one run of consecutive numbers,
     * from ImageFilterView_altSrc at 11630 up to TextInputLayout_helperText at 12365. A suffix can
     * match an attr field while holding a different number: ImageFilterView_altSrc is 11630 but
     * attr.altSrc is 141. The two classes' values therefore cannot be swapped for one another.
     * Within many groups the fields are declared in name order but numbered in another order, as
     * the notes below trace group by group.
     */
    public static final class styleable {
        /**
         * The fourteen ImageFilterView fields run 11630 to 11643 in the same order they are
         * declared. Here, unlike several later groups, the next declared field always holds the
         * next number, so ImageFilterView_warmth is 11630 + 13.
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
         * Insets continues straight on from ImageFilterView_warmth at 11643, taking 11644 to 11646
         * for its three fields.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 11644;
        public static final int Insets_paddingLeftSystemWindowInsets = 11645;
        public static final int Insets_paddingRightSystemWindowInsets = 11646;
        /**
         * The twelve KeyAttribute_android_* fields fill 11647 to 11658, but not in the order
         * declared. alpha is 11647, transformPivotX 11648, transformPivotY 11649, translationX
         * 11650, translationY 11651, scaleX 11652, scaleY 11653, rotation 11654 to rotationY
         * 11656, translationZ 11657 and elevation 11658. So elevation, declared second, carries
         * the highest number of the twelve, and sorting these fields by name gives a different
         * sequence from sorting them by value.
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
         * From KeyAttribute_curveFit onward, the group's remaining fields go back to name order,
         * climbing by one from 11659 to transitionPathRotate at 11665.
         */
        public static final int KeyAttribute_curveFit = 11659;
        public static final int KeyAttribute_framePosition = 11660;
        public static final int KeyAttribute_motionProgress = 11661;
        public static final int KeyAttribute_motionTarget = 11662;
        public static final int KeyAttribute_transformPivotTarget = 11663;
        public static final int KeyAttribute_transitionEasing = 11664;
        public static final int KeyAttribute_transitionPathRotate = 11665;
        /**
         * The ten KeyCycle_android_* fields take 11666 to 11675. alpha is 11666, translationX
         * 11667, translationY 11668, scaleX 11669, scaleY 11670, rotation 11671 to rotationY
         * 11673, translationZ 11674 and elevation 11675. There is no transformPivot pair here, so
         * each shared suffix sits two places lower in its run than in KeyAttribute. For example,
         * scaleX is 11647 + 5 there but 11666 + 3 here.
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
        /**
         * The rest of KeyCycle runs in name order from curveFit at 11676 to waveVariesBy at 11686.
         * That brings the group to twenty-one fields covering 11666 to 11686.
         */
        public static final int KeyCycle_curveFit = 11676;
        public static final int KeyCycle_framePosition = 11677;
        public static final int KeyCycle_motionProgress = 11678;
        public static final int KeyCycle_motionTarget = 11679;
        public static final int KeyCycle_transitionEasing = 11680;
        public static final int KeyCycle_transitionPathRotate = 11681;
        public static final int KeyCycle_waveOffset = 11682;
        public static final int KeyCycle_wavePeriod = 11683;
        public static final int KeyCycle_wavePhase = 11684;
        public static final int KeyCycle_waveShape = 11685;
        public static final int KeyCycle_waveVariesBy = 11686;
        /**
         * The twelve KeyPosition fields follow declaration order exactly, from curveFit at 11687
         * to transitionEasing at 11698.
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
         * KeyTimeCycle_android_* repeats the KeyCycle layout shifted up by 33. alpha is 11699
         * against 11666, and elevation is 11708 against 11675. Every one of the ten shared
         * suffixes keeps the same offset inside its run.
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
        /**
         * KeyTimeCycle's other fields run in name order from 11709 to 11719. Up to waveDecay at
         * 11715, which takes the slot that waveOffset holds in KeyCycle, the positions match
         * KeyCycle's. From there on, each KeyTimeCycle wave field sits one place later than its
         * KeyCycle namesake: waveOffset is curveFit + 7 here but + 6 in KeyCycle.
         */
        public static final int KeyTimeCycle_curveFit = 11709;
        public static final int KeyTimeCycle_framePosition = 11710;
        public static final int KeyTimeCycle_motionProgress = 11711;
        public static final int KeyTimeCycle_motionTarget = 11712;
        public static final int KeyTimeCycle_transitionEasing = 11713;
        public static final int KeyTimeCycle_transitionPathRotate = 11714;
        public static final int KeyTimeCycle_waveDecay = 11715;
        public static final int KeyTimeCycle_waveOffset = 11716;
        public static final int KeyTimeCycle_wavePeriod = 11717;
        public static final int KeyTimeCycle_wavePhase = 11718;
        public static final int KeyTimeCycle_waveShape = 11719;
        /**
         * KeyTrigger takes 11720 to 11732 in declaration order for all thirteen fields. Both
         * motion_ fields come after motionTarget and before onCross, at 11722 and 11723.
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
         * The nine Layout_android_* fields fill 11733 to 11741 in an order unlike their
         * declaration. orientation, declared last of them, is first at 11733. It is followed by
         * layout_width 11734, layout_height 11735, marginLeft 11736, marginTop 11737, marginRight
         * 11738, marginBottom 11739, marginStart 11740 and marginEnd 11741.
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
         * The remaining sixty-seven Layout fields keep name order and rise by one each, from
         * barrierAllowsGoneWidgets at 11742 to minWidth at 11808 (11808 - 11742 + 1 = 67).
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
         * LazyViewPager has a single field, 11809, sitting between Layout's last number and
         * LinearLayoutCompat's first.
         */
        public static final int LazyViewPager_init_lazy_item_offset = 11809;
        /**
         * Although declared ahead of the LinearLayoutCompat_android_* fields, these four are
         * numbered after the nine plain LinearLayoutCompat fields. They run gravity 11819, width
         * 11820, height 11821 and weight 11822, an order that also differs from their declaration.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 11819;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 11821;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 11822;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 11820;
        /**
         * The nine LinearLayoutCompat fields proper take 11810 to 11818: gravity 11810,
         * orientation 11811, baselineAligned 11812, baselineAlignedChildIndex 11813, weightSum
         * 11814, then divider 11815 through showDividers 11818 in name order.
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
         * LinearProgressIndicator starts at 11823, one past the last LinearLayoutCompat_Layout
         * number (11822), not one past showDividers (11818) just above it.
         */
        public static final int LinearProgressIndicator_indeterminateAnimationType = 11823;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 11824;
        /**
         * The two ListPopupWindow fields take 11825 and 11826.
         */
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 11825;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 11826;
        /**
         * The seven LrcView fields take 11827 to 11833 in declaration order.
         */
        public static final int LrcView_lrcAnimationDuration = 11827;
        public static final int LrcView_lrcCurrentTextColor = 11828;
        public static final int LrcView_lrcDividerHeight = 11829;
        public static final int LrcView_lrcLabel = 11830;
        public static final int LrcView_lrcNormalTextColor = 11831;
        public static final int LrcView_lrcPadding = 11832;
        public static final int LrcView_lrcTextSize = 11833;
        /**
         * The MaterialAlertDialogTheme fields are declared before MaterialAlertDialog but numbered
         * after it, taking 11838 to 11842. The four MaterialAlertDialog fields below hold 11834 to
         * 11837.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 11838;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 11839;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 11840;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 11841;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 11842;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 11834;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 11835;
        public static final int MaterialAlertDialog_backgroundInsetStart = 11836;
        public static final int MaterialAlertDialog_backgroundInsetTop = 11837;
        /**
         * This single field, 11843, sits between MaterialAlertDialogTheme's last number and
         * MaterialButton's first.
         */
        public static final int MaterialAutoCompleteTextView_android_inputType = 11843;
        /**
         * MaterialButtonToggleGroup is declared above MaterialButton yet takes 11865 to 11867,
         * after all twenty-one MaterialButton fields (11844 to 11864).
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 11865;
        public static final int MaterialButtonToggleGroup_selectionRequired = 11866;
        public static final int MaterialButtonToggleGroup_singleSelection = 11867;
        /**
         * MaterialButton's six android_* fields are numbered background 11844, insetLeft 11845,
         * insetRight 11846, insetTop 11847, insetBottom 11848 and checkable 11849. checkable is
         * declared second but numbered last of the six.
         */
        public static final int MaterialButton_android_background = 11844;
        public static final int MaterialButton_android_checkable = 11849;
        public static final int MaterialButton_android_insetBottom = 11848;
        public static final int MaterialButton_android_insetLeft = 11845;
        public static final int MaterialButton_android_insetRight = 11846;
        public static final int MaterialButton_android_insetTop = 11847;
        /**
         * The fifteen other MaterialButton fields follow in name order, from backgroundTint at
         * 11850 to strokeWidth at 11864.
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
        /**
         * The ten MaterialCalendar fields run 11868 to 11877 in declaration order, with the
         * android_ field first.
         */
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
         * MaterialCalendarItem's insets run Left 11878, Right 11879, Top 11880 and Bottom 11881,
         * so insetBottom, declared first, is numbered last. The six item* fields then run 11882 to
         * 11887.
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
         * The twelve MaterialCardView fields take 11888 to 11899 in declaration order.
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
        /**
         * MaterialCheckBox and MaterialRadioButton have the same two suffixes but different
         * numbers: 11900 and 11901 for the first group, 11902 and 11903 for the second.
         */
        public static final int MaterialCheckBox_buttonTint = 11900;
        public static final int MaterialCheckBox_useMaterialThemeColors = 11901;
        public static final int MaterialRadioButton_buttonTint = 11902;
        public static final int MaterialRadioButton_useMaterialThemeColors = 11903;
        public static final int MaterialShape_shapeAppearance = 11904;
        public static final int MaterialShape_shapeAppearanceOverlay = 11905;
        /**
         * The three MaterialTextAppearance fields take 11906 to 11908. android_lineHeight (11907)
         * and plain lineHeight (11908) are separate numbers.
         */
        public static final int MaterialTextAppearance_android_letterSpacing = 11906;
        public static final int MaterialTextAppearance_android_lineHeight = 11907;
        public static final int MaterialTextAppearance_lineHeight = 11908;
        /**
         * In MaterialTextView, android_textAppearance is numbered 11909, ahead of
         * android_lineHeight at 11910, although it is declared after it. The plain lineHeight
         * follows at 11911.
         */
        public static final int MaterialTextView_android_lineHeight = 11910;
        public static final int MaterialTextView_android_textAppearance = 11909;
        public static final int MaterialTextView_lineHeight = 11911;
        public static final int MaterialTimePicker_clockIcon = 11912;
        public static final int MaterialTimePicker_keyboardIcon = 11913;
        public static final int MaterialToolbar_navigationIconTint = 11914;
        /**
         * MenuGroup's six fields fill 11915 to 11920. checkableBehavior, declared first, is
         * numbered last. The others run enabled 11915, id 11916, visible 11917, menuCategory 11918
         * and orderInCategory 11919.
         */
        public static final int MenuGroup_android_checkableBehavior = 11920;
        public static final int MenuGroup_android_enabled = 11915;
        public static final int MenuGroup_android_id = 11916;
        public static final int MenuGroup_android_menuCategory = 11918;
        public static final int MenuGroup_android_orderInCategory = 11919;
        public static final int MenuGroup_android_visible = 11917;
        /**
         * These four MenuItem fields are declared ahead of the android_* block but numbered after
         * it, running actionLayout 11934 to alphabeticModifiers 11937. The five declared after the
         * block continue the same run from 11938.
         */
        public static final int MenuItem_actionLayout = 11934;
        public static final int MenuItem_actionProviderClass = 11935;
        public static final int MenuItem_actionViewClass = 11936;
        public static final int MenuItem_alphabeticModifiers = 11937;
        /**
         * The thirteen MenuItem_android_* fields take 11921 to 11933 in an order of their own. It
         * runs icon 11921, enabled 11922, id 11923, checked 11924, visible 11925, menuCategory
         * 11926, orderInCategory 11927, title 11928, titleCondensed 11929, alphabeticShortcut
         * 11930, numericShortcut 11931, checkable 11932 and onClick 11933.
         */
        public static final int MenuItem_android_alphabeticShortcut = 11930;
        public static final int MenuItem_android_checkable = 11932;
        public static final int MenuItem_android_checked = 11924;
        public static final int MenuItem_android_enabled = 11922;
        public static final int MenuItem_android_icon = 11921;
        public static final int MenuItem_android_id = 11923;
        public static final int MenuItem_android_menuCategory = 11926;
        public static final int MenuItem_android_numericShortcut = 11931;
        public static final int MenuItem_android_onClick = 11933;
        public static final int MenuItem_android_orderInCategory = 11927;
        public static final int MenuItem_android_title = 11928;
        public static final int MenuItem_android_titleCondensed = 11929;
        public static final int MenuItem_android_visible = 11925;
        /**
         * MenuItem_contentDescription picks up at 11938, right after alphabeticModifiers (11937),
         * even though the android_* block is declared between them. The run ends at tooltipText,
         * 11943.
         */
        public static final int MenuItem_contentDescription = 11938;
        public static final int MenuItem_iconTint = 11939;
        public static final int MenuItem_iconTintMode = 11940;
        public static final int MenuItem_numericModifiers = 11941;
        public static final int MenuItem_showAsAction = 11942;
        public static final int MenuItem_tooltipText = 11943;
        /**
         * MenuView's seven android_* fields run windowAnimationStyle 11944, itemTextAppearance
         * 11945, horizontalDivider 11946, verticalDivider 11947, headerBackground 11948,
         * itemBackground 11949 and itemIconDisabledAlpha 11950. preserveIconSpacing (11951) and
         * subMenuArrow (11952) close the group.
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
        /**
         * The six MockView fields take 11953 to 11958 in declaration order.
         */
        public static final int MockView_mock_diagonalsColor = 11953;
        public static final int MockView_mock_label = 11954;
        public static final int MockView_mock_labelBackgroundColor = 11955;
        public static final int MockView_mock_labelColor = 11956;
        public static final int MockView_mock_showDiagonals = 11957;
        public static final int MockView_mock_showLabel = 11958;
        /**
         * MotionEffect starts at 11969 rather than 11959 because the Motion_* fields, declared
         * further down after MotionTelltales, hold 11959 to 11968. Its eight fields end at 11976.
         */
        public static final int MotionEffect_motionEffect_alpha = 11969;
        public static final int MotionEffect_motionEffect_end = 11970;
        public static final int MotionEffect_motionEffect_move = 11971;
        public static final int MotionEffect_motionEffect_start = 11972;
        public static final int MotionEffect_motionEffect_strict = 11973;
        public static final int MotionEffect_motionEffect_translationX = 11974;
        public static final int MotionEffect_motionEffect_translationY = 11975;
        public static final int MotionEffect_motionEffect_viewTransition = 11976;
        /**
         * The two MotionHelper fields take 11977 and 11978.
         */
        public static final int MotionHelper_onHide = 11977;
        public static final int MotionHelper_onShow = 11978;
        /**
         * MotionLabel's nine android_* fields run textSize 11979, typeface 11980, textStyle 11981,
         * textColor 11982, gravity 11983, text 11984, shadowRadius 11985, fontFamily 11986 and
         * autoSizeTextType 11987. autoSizeTextType is declared first and numbered last.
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
         * The sixteen other MotionLabel fields keep name order, from borderRound at 11988 to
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
         * The six MotionLayout fields take 12004 to 12009 in declaration order.
         */
        public static final int MotionLayout_applyMotionScene = 12004;
        public static final int MotionLayout_currentState = 12005;
        public static final int MotionLayout_layoutDescription = 12006;
        public static final int MotionLayout_motionDebug = 12007;
        public static final int MotionLayout_motionProgress = 12008;

        public static final int MotionLayout_showPaths = 12009;

        /**
         * The two MotionScene fields take 12010 and 12011.
         */
        public static final int MotionScene_defaultDuration = 12010;

        public static final int MotionScene_layoutDuringTransition = 12011;

        /**
         * MotionTelltales holds 12012 to 12014, the highest of the Motion-prefixed numbers. The
         * next group, NavigationView, starts at 12015.
         */
        public static final int MotionTelltales_telltales_tailColor = 12012;

        public static final int MotionTelltales_telltales_tailScale = 12013;

        public static final int MotionTelltales_telltales_velocityMode = 12014;

        /**
         * The ten Motion_* fields are declared after MotionTelltales but carry the lowest
         * Motion-prefixed numbers, 11959 to 11968, in their own declaration order.
         * Motion_transitionEasing (11968) sits just one below MotionEffect_motionEffect_alpha
         * (11969).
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

        /**
         * NavigationView's twenty-three fields run 12015 to 12037 in declaration order. The three
         * android_* fields come first: background 12015, fitsSystemWindows 12016 and maxWidth
         * 12017.
         */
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

        /**
         * The two OnClick fields take 12038 and 12039.
         */
        public static final int OnClick_clickAction = 12038;
        public static final int OnClick_targetId = 12039;

        /**
         * The nineteen OnSwipe fields take 12040 to 12058 in declaration order, from
         * autoCompleteMode to touchRegionId.
         */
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
        /**
         * The five OnSwipe spring fields are consecutive, 12051 to 12055, between rotationCenterId
         * (12050) and touchAnchorId (12056).
         */
        public static final int OnSwipe_springBoundary = 12051;
        public static final int OnSwipe_springDamping = 12052;
        public static final int OnSwipe_springMass = 12053;
        public static final int OnSwipe_springStiffness = 12054;
        public static final int OnSwipe_springStopThreshold = 12055;

        public static final int OnSwipe_touchAnchorId = 12056;

        public static final int OnSwipe_touchAnchorSide = 12057;

        public static final int OnSwipe_touchRegionId = 12058;

        /**
         * The thirteen PassWordLayoutStyle fields run 12059 to 12071 in declaration order. The
         * names are used exactly as written, such as pass_leng at 12070.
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

        /**
         * The six PictureLongScaleImageView fields take 12072 to 12077 in declaration order.
         */
        public static final int PictureLongScaleImageView_assetName = 12072;

        public static final int PictureLongScaleImageView_panEnabled = 12073;

        public static final int PictureLongScaleImageView_quickScaleEnabled = 12074;

        public static final int PictureLongScaleImageView_src = 12075;


        public static final int PictureLongScaleImageView_tileBackgroundColor = 12076;

        public static final int PictureLongScaleImageView_zoomEnabled = 12077;

        /**
         * PictureMediumBoldTextView's one field is 12078, followed by the three
         * PictureRoundCornerRelativeLayout fields at 12079 to 12081.
         */
        public static final int PictureMediumBoldTextView_stroke_Width = 12078;

        public static final int PictureRoundCornerRelativeLayout_psBottomNormal = 12079;

        public static final int PictureRoundCornerRelativeLayout_psCorners = 12080;

        public static final int PictureRoundCornerRelativeLayout_psTopNormal = 12081;

        /**
         * PopupWindowBackgroundState is declared before PopupWindow but numbered 12085, after
         * PopupWindow's three fields (12082 to 12084).
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 12085;

        /**
         * Within PopupWindow, popupBackground (12082) is numbered ahead of popupAnimationStyle
         * (12083) although it is declared after it. overlapAnchor is 12084.
         */
        public static final int PopupWindow_android_popupAnimationStyle = 12083;

        public static final int PopupWindow_android_popupBackground = 12082;

        public static final int PopupWindow_overlapAnchor = 12084;

        /**
         * The twelve ProgressWheel fields take 12086 to 12097 in declaration order. The field
         * named text_ holds the last value, 12097.
         */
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

        public static final int ProgressWheel_text_ = 12097;


        /**
         * In PropertySet, android_visibility is numbered 12098, ahead of android_alpha at 12099,
         * although it is declared after it. constraintTag (12100), motionProgress (12101) and
         * visibilityMode (12102) follow.
         */
        public static final int PropertySet_android_alpha = 12099;


        public static final int PropertySet_android_visibility = 12098;
        public static final int PropertySet_layout_constraintTag = 12100;

        public static final int PropertySet_motionProgress = 12101;


        public static final int PropertySet_visibilityMode = 12102;

        /**
         * The nineteen PullToRefresh fields take 12103 to 12121 in declaration order, from
         * ptrAdapterViewBackground to ptrSubHeaderTextAppearance.
         */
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

        /**
         * RadialViewGroup is 12122, RangeSlider takes 12123 and 12124, and RecycleListView takes
         * 12125 and 12126.
         */
        public static final int RadialViewGroup_materialCircleRadius = 12122;

        public static final int RangeSlider_minSeparation = 12123;

        public static final int RangeSlider_values = 12124;

        public static final int RecycleListView_paddingBottomNoButtons = 12125;

        public static final int RecycleListView_paddingTopNoTitle = 12126;

        /**
         * RecyclerViewBannerBase is declared above RecyclerView but numbered after it. Its eleven
         * fields run 12139 to 12149, while RecyclerView's twelve fields hold 12127 to 12138.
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
         * RecyclerView's android_* fields run orientation 12127, clipToPadding 12128 and
         * descendantFocusability 12129. orientation is declared third but numbered first. The
         * other nine follow in name order, from fastScrollEnabled at 12130 to stackFromEnd at
         * 12138.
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
         * The eighteen RoundedImageView fields take 12150 to 12167 in declaration order. Suffixes
         * with and without the riv_ prefix are distinct fields with distinct numbers: border_color
         * is 12151 and riv_border_color is 12156.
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

        /**
         * ScrimInsetsFrameLayout is 12168, and ScrollingViewBehavior_Layout is 12169.
         */
        public static final int ScrimInsetsFrameLayout_insetForeground = 12168;


        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12169;
        /**
         * SearchView's four android_* fields run focusable 12170, maxWidth 12171, inputType 12172
         * and imeOptions 12173, which differs from their declaration order. The thirteen remaining
         * fields go in name order from closeIcon (12174) to voiceIcon (12186).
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
        /**
         * The ten ShapeAppearance fields take 12187 to 12196 in declaration order.
         */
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
        /**
         * The eleven ShapeableImageView fields take 12197 to 12207 in declaration order.
         */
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
         * Slider's five android_* fields run enabled 12208, value 12209, stepSize 12210, valueFrom
         * 12211 and valueTo 12212, so value is numbered ahead of stepSize although it is declared
         * after it. The seventeen other fields follow in name order up to trackHeight at 12229.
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
         * The three Snackbar fields take 12230 to 12232.
         */
        public static final int Snackbar_snackbarButtonStyle = 12230;


        public static final int Snackbar_snackbarStyle = 12231;
        public static final int Snackbar_snackbarTextViewStyle = 12232;


        /**
         * In SnackbarLayout, android_maxWidth is 12233, one below actionTextColorAlpha (12234),
         * though it is declared after it. The rest follow in name order to maxActionInlineWidth at
         * 12240.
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
         * Spinner's android_* fields run entries 12241, popupBackground 12242, prompt 12243 and
         * dropDownWidth 12244. dropDownWidth is declared first but numbered last of the four;
         * popupTheme is 12245.
         */
        public static final int Spinner_android_dropDownWidth = 12244;
        public static final int Spinner_android_entries = 12241;
        public static final int Spinner_android_popupBackground = 12242;
        public static final int Spinner_android_prompt = 12243;
        public static final int Spinner_popupTheme = 12245;

        /**
         * StateListDrawableItem is declared before StateListDrawable but numbered 12254, after its
         * six fields. Across the State-prefixed groups, numbering runs State, then
         * StateListDrawable, then StateListDrawableItem, then StateSet, which is not the
         * declaration order.
         */
        public static final int StateListDrawableItem_android_drawable = 12254;

        /**
         * StateListDrawable's six fields run dither 12248, visible 12249, variablePadding 12250,
         * constantSize 12251, enterFadeDuration 12252 and exitFadeDuration 12253.
         */
        public static final int StateListDrawable_android_constantSize = 12251;

        public static final int StateListDrawable_android_dither = 12248;

        public static final int StateListDrawable_android_enterFadeDuration = 12252;

        public static final int StateListDrawable_android_exitFadeDuration = 12253;

        public static final int StateListDrawable_android_variablePadding = 12250;

        public static final int StateListDrawable_android_visible = 12249;

        /**
         * StateSet_defaultState, at 12255, is the highest State-prefixed number, even though it is
         * declared between the StateListDrawable group and the State group.
         */
        public static final int StateSet_defaultState = 12255;

        /**
         * The two State fields, declared last of the State-prefixed groups, hold the lowest
         * numbers, 12246 and 12247.
         */
        public static final int State_android_id = 12246;

        public static final int State_constraints = 12247;

        /**
         * SwitchCompat numbers textOn (12256) ahead of textOff (12257) although textOff is
         * declared first; thumb is 12258. The eleven remaining fields run in name order from
         * showText (12259) to trackTintMode (12269).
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

        /**
         * SwitchMaterial's single field is 12270, and TabItem's three fields follow at 12271 to
         * 12273.
         */
        public static final int SwitchMaterial_useMaterialThemeColors = 12270;

        public static final int TabItem_android_icon = 12271;

        public static final int TabItem_android_layout = 12272;

        public static final int TabItem_android_text = 12273;

        /**
         * The twenty-six TabLayout fields take 12274 to 12299 in declaration order, from
         * tabBackground to tabUnboundedRipple.
         */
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
         * TextAppearance's twelve android_* fields run textSize 12300, typeface 12301, textStyle
         * 12302, textColor 12303, textColorHint 12304, textColorLink 12305, shadowColor 12306 to
         * shadowRadius 12309, fontFamily 12310 and textFontWeight 12311. fontFamily is declared
         * first but numbered eleventh.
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
         * TextAppearance_fontFamily (12312) is a separate number from
         * TextAppearance_android_fontFamily (12310). The two cannot stand in for each other.
         */
        public static final int TextAppearance_fontFamily = 12312;
        public static final int TextAppearance_fontVariationSettings = 12313;
        public static final int TextAppearance_textAllCaps = 12314;
        public static final int TextAppearance_textLocale = 12315;
        /**
         * TextEffects' nine android_* fields run textSize 12316, typeface 12317, textStyle 12318,
         * text 12319, shadowColor 12320 to shadowRadius 12323 and fontFamily 12324. Its five plain
         * fields follow from borderRound (12325) to textOutlineThickness (12329).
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
        /**
         * TextInputEditText's single field is 12330, one below the first TextInputLayout number.
         */
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 12330;

        /**
         * TextInputLayout numbers android_enabled 12331, android_textColorHint 12332 and
         * android_hint 12333, so hint, though declared before textColorHint, comes after it. The
         * plain fields then run in name order from boxBackgroundColor at 12334.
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
         * This field, at 12365, holds the largest value in R2 and closes the styleable run that
         * began at 11630.
         */
        public static final int TextInputLayout_helperText = 12365;
    }

    /**
     * Style numbers run from 10036 up to 10381, mostly rising by one in declaration order. There
     * are three exceptions. TestStyleWithoutLineHeight and TestStyleWithThemeLineHeightAttribute
     * swap places. ThemeOverlayColorAccentRed, declared first of the Theme-prefixed fields, holds
     * the top value. The ThemeOverlay_ fields carry higher numbers than the Theme_ fields declared
     * after them.
     */
    public static final class style {
        /**
         * From this field at 10036 down to TextComnon at 10254, each value is one more than the
         * field declared above it, except for the TestStyle pair noted further down.
         */
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 10036;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 10037;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 10038;

        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 10039;

        public static final int Base_Widget_AppCompat_Light_PopupMenu = 10040;

        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 10041;

        public static final int Base_Widget_AppCompat_ListMenuView = 10042;

        public static final int Base_Widget_AppCompat_ListPopupWindow = 10043;

        public static final int Base_Widget_AppCompat_ListView = 10044;

        public static final int Base_Widget_AppCompat_ListView_DropDown = 10045;

        public static final int Base_Widget_AppCompat_ListView_Menu = 10046;

        public static final int Base_Widget_AppCompat_PopupMenu = 10047;

        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 10048;

        public static final int Base_Widget_AppCompat_PopupWindow = 10049;

        public static final int Base_Widget_AppCompat_ProgressBar = 10050;

        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 10051;

        public static final int Base_Widget_AppCompat_RatingBar = 10052;

        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 10053;

        public static final int Base_Widget_AppCompat_RatingBar_Small = 10054;

        public static final int Base_Widget_AppCompat_SearchView = 10055;

        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 10056;

        public static final int Base_Widget_AppCompat_SeekBar = 10057;

        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 10058;

        public static final int Base_Widget_AppCompat_Spinner = 10059;

        public static final int Base_Widget_AppCompat_Spinner_Underlined = 10060;

        public static final int Base_Widget_AppCompat_TextView = 10061;

        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 10062;

        public static final int Base_Widget_AppCompat_Toolbar = 10063;

        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 10064;

        /**
         * Base_Widget_Design_TabLayout (10065) sits between the AppCompat entries, which end at
         * 10064, and the MaterialComponents entries, which start at 10066.
         */
        public static final int Base_Widget_Design_TabLayout = 10065;

        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 10066;

        public static final int Base_Widget_MaterialComponents_CheckedTextView = 10067;

        public static final int Base_Widget_MaterialComponents_Chip = 10068;

        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 10069;

        public static final int Base_Widget_MaterialComponents_PopupMenu = 10070;

        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 10071;

        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 10072;

        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 10073;

        public static final int Base_Widget_MaterialComponents_Slider = 10074;

        public static final int Base_Widget_MaterialComponents_Snackbar = 10075;

        public static final int Base_Widget_MaterialComponents_TextInputEditText = 10076;

        public static final int Base_Widget_MaterialComponents_TextInputLayout = 10077;

        public static final int Base_Widget_MaterialComponents_TextView = 10078;

        /**
         * The three CardView styles take 10079 to 10081, one past
         * Base_Widget_MaterialComponents_TextView at 10078.
         */
        public static final int CardView = 10079;

        public static final int CardView_Dark = 10080;

        public static final int CardView_Light = 10081;

        public static final int CustomCheckboxTheme = 10082;

        public static final int EmptyTheme = 10083;

        /**
         * The ten MaterialAlertDialog_MaterialComponents styles take 10084 to 10093, between
         * EmptyTheme (10083) and MyDialog (10094).
         */
        public static final int MaterialAlertDialog_MaterialComponents = 10084;

        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 10085;

        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 10086;

        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 10087;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 10088;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 10089;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 10090;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 10091;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 10092;

        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 10093;

        public static final int MyDialog = 10094;

        /**
         * The seven Picture-prefixed styles take 10095 to 10101. PictureThemeDialogFragmentAnim
         * (10099) comes after Picture_Theme_Translucent (10098) in both declaration and number.
         */
        public static final int Picture_Theme_AlertDialog = 10095;

        public static final int Picture_Theme_Dialog = 10096;

        public static final int Picture_Theme_Dialog_AudioStyle = 10097;

        public static final int Picture_Theme_Translucent = 10098;

        public static final int PictureThemeDialogFragmentAnim = 10099;

        public static final int PictureThemeDialogWindowStyle = 10100;

        public static final int PictureThemeWindowStyle = 10101;

        /**
         * The Platform_ styles run 10102 to 10115, ending with Platform_Widget_AppCompat_Spinner.
         */
        public static final int Platform_AppCompat = 10102;

        public static final int Platform_AppCompat_Light = 10103;

        public static final int Platform_MaterialComponents = 10104;

        public static final int Platform_MaterialComponents_Dialog = 10105;

        public static final int Platform_MaterialComponents_Light = 10106;

        public static final int Platform_MaterialComponents_Light_Dialog = 10107;

        public static final int Platform_ThemeOverlay_AppCompat = 10108;

        public static final int Platform_ThemeOverlay_AppCompat_Dark = 10109;

        public static final int Platform_ThemeOverlay_AppCompat_Light = 10110;

        public static final int Platform_V21_AppCompat = 10111;

        public static final int Platform_V21_AppCompat_Light = 10112;

        public static final int Platform_V25_AppCompat = 10113;

        public static final int Platform_V25_AppCompat_Light = 10114;

        public static final int Platform_Widget_AppCompat_Spinner = 10115;

        /**
         * The RtlOverlay_ styles take 10116 to 10130, and the two RtlUnderlay_ styles follow at
         * 10131 and 10132.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 10116;

        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 10117;

        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 10118;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 10119;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 10120;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 10121;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 10122;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 10123;

        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 10124;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 10125;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 10126;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 10127;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 10128;

        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 10129;

        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 10130;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 10131;

        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 10132;

        /**
         * The ShapeAppearance_MaterialComponents styles take 10133 to 10138. The
         * ShapeAppearanceOverlay styles continue from 10139 to 10153.
         */
        public static final int ShapeAppearance_MaterialComponents = 10133;

        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 10134;

        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 10135;

        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 10136;

        public static final int ShapeAppearance_MaterialComponents_Test = 10137;

        public static final int ShapeAppearance_MaterialComponents_Tooltip = 10138;

        public static final int ShapeAppearanceOverlay = 10139;

        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 10140;

        public static final int ShapeAppearanceOverlay_BottomRightCut = 10141;

        public static final int ShapeAppearanceOverlay_Cut = 10142;

        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 10143;

        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 10144;

        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 10145;

        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 10146;

        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 10147;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 10148;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 10149;

        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 10150;

        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 10151;

        public static final int ShapeAppearanceOverlay_TopLeftCut = 10152;

        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 10153;

        /**
         * The five Test_ styles take 10154 to 10158, ahead of the TestStyle and TestTheme styles
         * that start at 10159.
         */
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 10154;

        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 10155;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 10156;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 10157;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 10158;

        public static final int TestStyleWithLineHeight = 10159;

        public static final int TestStyleWithLineHeightAppearance = 10160;

        /**
         * TestStyleWithoutLineHeight is 10162 and the field declared after it,
         * TestStyleWithThemeLineHeightAttribute, is 10161. This is the one place before TextComnon
         * where a field holds a smaller number than the one above it.
         */
        public static final int TestStyleWithoutLineHeight = 10162;

        public static final int TestStyleWithThemeLineHeightAttribute = 10161;

        public static final int TestThemeWithLineHeight = 10163;

        public static final int TestThemeWithLineHeightDisabled = 10164;

        /**
         * The TextAppearance_AppCompat styles begin at 10165, one past
         * TestThemeWithLineHeightDisabled (10164), and run to
         * TextAppearance_AppCompat_Widget_TextView_SpinnerItem at 10212.
         */
        public static final int TextAppearance_AppCompat = 10165;

        public static final int TextAppearance_AppCompat_Body1 = 10166;

        public static final int TextAppearance_AppCompat_Body2 = 10167;

        public static final int TextAppearance_AppCompat_Button = 10168;

        public static final int TextAppearance_AppCompat_Caption = 10169;

        public static final int TextAppearance_AppCompat_Display1 = 10170;

        public static final int TextAppearance_AppCompat_Display2 = 10171;

        public static final int TextAppearance_AppCompat_Display3 = 10172;

        public static final int TextAppearance_AppCompat_Display4 = 10173;

        public static final int TextAppearance_AppCompat_Headline = 10174;

        public static final int TextAppearance_AppCompat_Inverse = 10175;

        public static final int TextAppearance_AppCompat_Large = 10176;

        public static final int TextAppearance_AppCompat_Large_Inverse = 10177;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 10178;

        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 10179;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 10180;

        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 10181;

        public static final int TextAppearance_AppCompat_Medium = 10182;

        public static final int TextAppearance_AppCompat_Medium_Inverse = 10183;

        public static final int TextAppearance_AppCompat_Menu = 10184;

        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 10185;

        public static final int TextAppearance_AppCompat_SearchResult_Title = 10186;

        public static final int TextAppearance_AppCompat_Small = 10187;

        public static final int TextAppearance_AppCompat_Small_Inverse = 10188;

        public static final int TextAppearance_AppCompat_Subhead = 10189;

        public static final int TextAppearance_AppCompat_Subhead_Inverse = 10190;

        public static final int TextAppearance_AppCompat_Title = 10191;

        public static final int TextAppearance_AppCompat_Title_Inverse = 10192;

        public static final int TextAppearance_AppCompat_Tooltip = 10193;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 10194;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 10195;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 10196;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 10197;

        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 10198;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 10199;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 10200;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 10201;

        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 10202;

        public static final int TextAppearance_AppCompat_Widget_Button = 10203;

        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 10204;

        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 10205;

        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 10206;

        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 10207;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 10208;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 10209;

        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 10210;

        public static final int TextAppearance_AppCompat_Widget_Switch = 10211;

        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 10212;

        /**
         * The ten TextAppearance_Compat_Notification styles take 10213 to 10222.
         */
        public static final int TextAppearance_Compat_Notification = 10213;

        public static final int TextAppearance_Compat_Notification_Info = 10214;

        public static final int TextAppearance_Compat_Notification_Info_Media = 10215;

        public static final int TextAppearance_Compat_Notification_Line2 = 10216;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 10217;

        public static final int TextAppearance_Compat_Notification_Media = 10218;

        public static final int TextAppearance_Compat_Notification_Time = 10219;

        public static final int TextAppearance_Compat_Notification_Time_Media = 10220;

        public static final int TextAppearance_Compat_Notification_Title = 10221;

        public static final int TextAppearance_Compat_Notification_Title_Media = 10222;

        /**
         * The eleven TextAppearance_Design styles take 10223 to 10233.
         */
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 10223;

        public static final int TextAppearance_Design_Counter = 10224;

        public static final int TextAppearance_Design_Counter_Overflow = 10225;

        public static final int TextAppearance_Design_Error = 10226;

        public static final int TextAppearance_Design_HelperText = 10227;

        public static final int TextAppearance_Design_Hint = 10228;

        public static final int TextAppearance_Design_Placeholder = 10229;

        public static final int TextAppearance_Design_Prefix = 10230;

        public static final int TextAppearance_Design_Snackbar_Message = 10231;

        public static final int TextAppearance_Design_Suffix = 10232;

        public static final int TextAppearance_Design_Tab = 10233;

        /**
         * The seventeen TextAppearance_MaterialComponents styles take 10234 to 10250. The three
         * TextAppearance_Widget styles follow at 10251 to 10253.
         */
        public static final int TextAppearance_MaterialComponents_Badge = 10234;

        public static final int TextAppearance_MaterialComponents_Body1 = 10235;

        public static final int TextAppearance_MaterialComponents_Body2 = 10236;

        public static final int TextAppearance_MaterialComponents_Button = 10237;

        public static final int TextAppearance_MaterialComponents_Caption = 10238;

        public static final int TextAppearance_MaterialComponents_Chip = 10239;

        public static final int TextAppearance_MaterialComponents_Headline1 = 10240;

        public static final int TextAppearance_MaterialComponents_Headline2 = 10241;

        public static final int TextAppearance_MaterialComponents_Headline3 = 10242;

        public static final int TextAppearance_MaterialComponents_Headline4 = 10243;

        public static final int TextAppearance_MaterialComponents_Headline5 = 10244;

        public static final int TextAppearance_MaterialComponents_Headline6 = 10245;

        public static final int TextAppearance_MaterialComponents_Overline = 10246;

        public static final int TextAppearance_MaterialComponents_Subtitle1 = 10247;

        public static final int TextAppearance_MaterialComponents_Subtitle2 = 10248;

        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 10249;

        public static final int TextAppearance_MaterialComponents_Tooltip = 10250;

        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 10251;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 10252;

        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 10253;

        /**
         * TextComnon, kept under the name as written, is 10254. The next number, 10255, belongs to
         * Theme_AppCompat further down, not to either ThemeOverlay field declared right after this
         * one.
         */
        public static final int TextComnon = 10254;

        /**
         * ThemeOverlayColorAccentRed is declared ahead of every ThemeOverlay_ and Theme_ field,
         * yet at 10381 it holds the highest style value.
         */
        public static final int ThemeOverlayColorAccentRed = 10381;

        /**
         * The ThemeOverlay_ styles run 10332 to 10380, forty-nine fields in declaration order.
         * That is above every Theme_ number (10255 to 10274), even though these are declared
         * before the Theme_ fields.
         */
        public static final int ThemeOverlay_AppCompat = 10332;

        public static final int ThemeOverlay_AppCompat_ActionBar = 10333;

        public static final int ThemeOverlay_AppCompat_Dark = 10334;

        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 10335;

        public static final int ThemeOverlay_AppCompat_DayNight = 10336;

        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 10337;

        public static final int ThemeOverlay_AppCompat_Dialog = 10338;

        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 10339;

        public static final int ThemeOverlay_AppCompat_Light = 10340;

        public static final int ThemeOverlay_Design_TextInputEditText = 10341;

        public static final int ThemeOverlay_MaterialComponents = 10342;

        public static final int ThemeOverlay_MaterialComponents_ActionBar = 10343;

        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 10344;

        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 10345;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 10346;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 10347;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 10348;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 10349;

        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 10350;

        /**
         * The ThemeOverlay_MaterialComponents styles continue in order. BottomAppBar_Primary is
         * 10351 and BottomAppBar_Surface is 10352.
         */
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 10351;

        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 10352;

        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 10353;

        public static final int ThemeOverlay_MaterialComponents_Dark = 10354;

        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 10355;

        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 10356;

        public static final int ThemeOverlay_MaterialComponents_Dialog = 10357;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 10358;

        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 10359;

        public static final int ThemeOverlay_MaterialComponents_Light = 10360;

        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 10361;

        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 10362;

        /**
         * The seven MaterialAlertDialog overlays take 10363 to 10369. The Picker_Date_Header_Text
         * pair is 10367 and 10368.
         */
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 10363;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 10364;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 10365;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 10366;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 10367;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 10368;

        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 10369;

        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 10370;

        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 10371;

        public static final int ThemeOverlay_MaterialComponents_MaterialTimePicker = 10372;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 10373;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 10374;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 10375;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 10376;

        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 10377;

        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 10378;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 10379;

        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 10380;

        /**
         * Theme_AppCompat picks up at 10255, one past TextComnon. The Theme_ fields then rise by
         * one through Theme_AppCompat_Light_Dialog at 10271.
         */
        public static final int Theme_AppCompat = 10255;

        public static final int Theme_AppCompat_CompactMenu = 10256;

        public static final int Theme_AppCompat_DayNight = 10257;

        public static final int Theme_AppCompat_DayNight_DarkActionBar = 10258;

        public static final int Theme_AppCompat_DayNight_Dialog = 10259;

        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 10260;

        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 10261;

        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 10262;

        public static final int Theme_AppCompat_DayNight_NoActionBar = 10263;

        public static final int Theme_AppCompat_Dialog = 10264;

        public static final int Theme_AppCompat_Dialog_Alert = 10265;

        public static final int Theme_AppCompat_Dialog_MinWidth = 10266;

        public static final int Theme_AppCompat_DialogWhenLarge = 10267;

        public static final int Theme_AppCompat_Empty = 10268;

        public static final int Theme_AppCompat_Light = 10269;

        public static final int Theme_AppCompat_Light_DarkActionBar = 10270;

        public static final int Theme_AppCompat_Light_Dialog = 10271;

        /**
         * Theme_AppCompat_Light_DialogWhenLarge is 10274, three more than
         * Theme_AppCompat_Light_Dialog (10271) above it, so the Theme_ run is not unbroken at its
         * end.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 10274;
        
    }

    /**
     * Drawable numbers rise by exactly one per declared field, from 6194 to 6421, 228 fields in
     * all. A field's value is 6194 plus its position in the list counted from zero. For example,
     * tab_background is the 163rd field, position 162, so its value is 6194 + 162 = 6356.
     */
    public static final class drawable {
        public final static int ps_seek_bar_thumb_pressed = 6194;
        public final static int ps_select_complete_bg = 6195;
        public final static int ps_select_complete_normal_bg = 6196;
        public final static int ps_transparent_space = 6197;
        public final static int ps_view_normal = 6198;
        public final static int ps_view_press = 6199;
        public final static int qrcode_scan_line = 6200;
        public final static int r_qishu_bg = 6201;
        public final static int rb1_selector = 6202;
        public final static int rb2_selector = 6203;
        public final static int rb3_selector = 6204;
        public final static int rb4_selector = 6205;
        public final static int rb5_selector = 6206;
        public final static int retry_btn_default = 6207;
        public final static int retry_btn_press = 6208;
        public final static int retry_btn_selector = 6209;
        public final static int s_search_bg = 6210;
        public final static int s_searchbtn_bg = 6211;
        public final static int san = 6212;
        public final static int seekbar_horizontal = 6213;
        public final static int selected = 6214;
        public final static int shadow = 6215;
        public final static int shadow_book = 6216;
        public final static int shape_album = 6217;
        public final static int shape_camera = 6218;
        public final static int shape_cancel = 6219;
        public final static int share_item_frame = 6220;
        public final static int sidebar_bg = 6221;
        public final static int sign_email = 6222;
        public final static int sign_phone = 6223;
        public final static int sign_qq = 6224;
        public final static int sign_sina = 6225;
        public final static int sign_sms = 6226;
        public final static int sign_wechat = 6227;
        public final static int sl_bookbound_categoty_item = 6228;
        public final static int sl_bookbound_categoty_item_p = 6229;
        /**
         * The four sl_box_corners fields take 6230 to 6233. Their names are used exactly as they
         * stand.
         */
        public final static int sl_box_corners_ff7f58_969696_6 = 6230;
        public final static int sl_box_corners_ff865f_969696_2 = 6231;
        public final static int sl_box_corners_ff865f_e5e5e5_2 = 6232;
        public final static int sl_box_corners_ff865f_ff865f = 6233;
        public final static int sl_check_choose_y = 6234;
        public final static int sl_check_tab_left = 6235;
        public final static int sl_check_tab_middle = 6236;
        public final static int sl_check_tab_right = 6237;
        public final static int sl_common_selector = 6238;
        public final static int sl_corners_817971_a5a5a5_6 = 6239;
        public final static int sl_corners_fa8300_ff7f58_12 = 6240;
        public final static int sl_ic_favor = 6241;
        public final static int sl_ic_favor_max = 6242;
        public final static int sl_ic_like_book = 6243;
        public final static int sl_ic_like_book_p = 6244;
        public final static int sl_ic_msg = 6245;
        public final static int sl_tab1 = 6246;
        public final static int sl_tab2 = 6247;
        public final static int sl_tab3 = 6248;
        public final static int sl_tab4 = 6249;
        public final static int sl_tab5 = 6250;
        /**
         * The eleven sl_textcolor fields take 6251 to 6261 in declaration order.
         */
        public final static int sl_textcolor_333_fa8100 = 6251;
        public final static int sl_textcolor_535353_fa8100 = 6252;
        public final static int sl_textcolor_898989_fe8156 = 6253;
        public final static int sl_textcolor_969696_ff865f = 6254;
        public final static int sl_textcolor_969696_fff = 6255;
        public final static int sl_textcolor_fa8100_333 = 6256;
        public final static int sl_textcolor_fe8156_898989 = 6257;
        public final static int sl_textcolor_ff7f58_969696 = 6258;
        public final static int sl_textcolor_ff865f_898989 = 6259;
        public final static int sl_textcolor_ff865f_fff = 6260;
        public final static int sl_textcolor_fff_fa8100 = 6261;
        public final static int sl_white_common = 6262;
        public final static int spinner = 6263;
        public final static int spinner_press = 6264;
        public final static int spinner_selector = 6265;
        public final static int splash = 6266;
        /**
         * The ssdk_-prefixed drawables run from ssdk_auth_title_back at 6267 to
         * ssdk_weibo_empty_failed at 6355. The ssdk_oks_classic_ entries inside that run go from
         * 6283 to 6351.
         */
        public final static int ssdk_auth_title_back = 6267;
        public final static int ssdk_back_arr = 6268;
        public final static int ssdk_checkboxed = 6269;
        public final static int ssdk_country_back_arrow = 6270;
        public final static int ssdk_country_cl_divider = 6271;
        public final static int ssdk_country_clear_search = 6272;
        public final static int ssdk_country_search_icon = 6273;
        public final static int ssdk_country_sharesdk_icon = 6274;
        public final static int ssdk_exception_icon = 6275;
        public final static int ssdk_identify_icon = 6276;
        public final static int ssdk_input_bg_focus = 6277;
        public final static int ssdk_left_back = 6278;
        public final static int ssdk_load_dot_white = 6279;
        public final static int ssdk_loading = 6280;
        public final static int ssdk_logo = 6281;
        public final static int ssdk_mobile_logo = 6282;
        public final static int ssdk_oks_classic_accountkit = 6283;
        public final static int ssdk_oks_classic_alipay = 6284;
        public final static int ssdk_oks_classic_alipaymoments = 6285;
        public final static int ssdk_oks_classic_bluetooth = 6286;
        public final static int ssdk_oks_classic_check_checked = 6287;
        public final static int ssdk_oks_classic_check_default = 6288;
        public final static int ssdk_oks_classic_cmcc = 6289;
        public final static int ssdk_oks_classic_dingding = 6290;
        public final static int ssdk_oks_classic_douban = 6291;
        public final static int ssdk_oks_classic_douyin = 6292;
        public final static int ssdk_oks_classic_dropbox = 6293;
        public final static int ssdk_oks_classic_email = 6294;
        public final static int ssdk_oks_classic_evernote = 6295;
        public final static int ssdk_oks_classic_facebook = 6296;
        public final static int ssdk_oks_classic_facebookmessenger = 6297;
        public final static int ssdk_oks_classic_flickr = 6298;
        public final static int ssdk_oks_classic_foursquare = 6299;
        public final static int ssdk_oks_classic_googleplus = 6300;
        public final static int ssdk_oks_classic_honoraccount = 6301;
        public final static int ssdk_oks_classic_hwaccount = 6302;
        public final static int ssdk_oks_classic_instagram = 6303;
        public final static int ssdk_oks_classic_instapaper = 6304;
        public final static int ssdk_oks_classic_kaixin = 6305;
        public final static int ssdk_oks_classic_kakaostory = 6306;
        public final static int ssdk_oks_classic_kakaotalk = 6307;
        public final static int ssdk_oks_classic_kuaishou = 6308;
        public final static int ssdk_oks_classic_laiwang = 6309;
        public final static int ssdk_oks_classic_laiwangmoments = 6310;
        public final static int ssdk_oks_classic_lark = 6311;
        public final static int ssdk_oks_classic_line = 6312;
        public final static int ssdk_oks_classic_linkedin = 6313;
        public final static int ssdk_oks_classic_littleredbook = 6314;
        public final static int ssdk_oks_classic_meipai = 6315;
        public final static int ssdk_oks_classic_mingdao = 6316;
        public final static int ssdk_oks_classic_oasis = 6317;
        public final static int ssdk_oks_classic_pinterest = 6318;
        /**
         * The three platform cell entries, 6319 to 6321, keep their names as written, including
         * the spelling platfrom in the last two.
         */
        public final static int ssdk_oks_classic_platform_cell_back = 6319;
        public final static int ssdk_oks_classic_platfrom_cell_back_nor = 6320;
        public final static int ssdk_oks_classic_platfrom_cell_back_sel = 6321;
        public final static int ssdk_oks_classic_pocket = 6322;
        public final static int ssdk_oks_classic_progressbar = 6323;
        public final static int ssdk_oks_classic_qq = 6324;
        public final static int ssdk_oks_classic_qzone = 6325;
        public final static int ssdk_oks_classic_reddit = 6326;
        public final static int ssdk_oks_classic_renren = 6327;
        public final static int ssdk_oks_classic_shortmessage = 6328;
        public final static int ssdk_oks_classic_sinaweibo = 6329;
        public final static int ssdk_oks_classic_snapchat = 6330;
        public final static int ssdk_oks_classic_taptap = 6331;
        public final static int ssdk_oks_classic_telecom = 6332;
        public final static int ssdk_oks_classic_telegram = 6333;
        public final static int ssdk_oks_classic_tencentweibo = 6334;
        public final static int ssdk_oks_classic_threads = 6335;
        public final static int ssdk_oks_classic_tiktok = 6336;
        public final static int ssdk_oks_classic_tumblr = 6337;
        public final static int ssdk_oks_classic_twitter = 6338;
        public final static int ssdk_oks_classic_vkontakte = 6339;
        public final static int ssdk_oks_classic_watermelonvideo = 6340;
        public final static int ssdk_oks_classic_wechat = 6341;
        public final static int ssdk_oks_classic_wechatfavorite = 6342;
        public final static int ssdk_oks_classic_wechatmoments = 6343;
        public final static int ssdk_oks_classic_wework = 6344;
        public final static int ssdk_oks_classic_whatsapp = 6345;
        public final static int ssdk_oks_classic_xmaccount = 6346;
        public final static int ssdk_oks_classic_yinxiang = 6347;
        public final static int ssdk_oks_classic_yixin = 6348;
        public final static int ssdk_oks_classic_yixinmoments = 6349;
        public final static int ssdk_oks_classic_youdao = 6350;
        public final static int ssdk_oks_classic_youtube = 6351;
        public final static int ssdk_oks_ptr_ptr = 6352;
        public final static int ssdk_title_div = 6353;
        public final static int ssdk_weibo_common_shadow_top = 6354;
        public final static int ssdk_weibo_empty_failed = 6355;
        /**
         * The tab_ drawables take 6356 to 6375, starting one past ssdk_weibo_empty_failed.
         */
        public final static int tab_background = 6356;
        public final static int tab_classify_selected = 6357;
        public final static int tab_classify_unselected = 6358;
        public final static int tab_downlload_selected = 6359;
        public final static int tab_downlload_unselected = 6360;
        public final static int tab_download_normal = 6361;
        public final static int tab_download_slected = 6362;
        public final static int tab_listen_select = 6363;
        public final static int tab_me_normal = 6364;
        public final static int tab_me_selected = 6365;
        public final static int tab_my_selected = 6366;
        public final static int tab_my_unselected = 6367;
        public final static int tab_my_unselected1 = 6368;
        public final static int tab_my_unselected2 = 6369;
        public final static int tab_player = 6370;
        public final static int tab_search_selected = 6371;
        public final static int tab_sort_normal = 6372;
        public final static int tab_sort_slected = 6373;
        public final static int tab_tsg_normal = 6374;
        public final static int tab_tsg_selected = 6375;
        public final static int temp_hot = 6376;
        public final static int temp_hot2 = 6377;
        public final static int temp_hot3 = 6378;
        public final static int temp_hot4 = 6379;
        public final static int temp_hot5 = 6380;
        public final static int temp_hot6 = 6381;
        public final static int temp_main_ss = 6382;
        public final static int test_custom_background = 6383;
        public final static int tips_title = 6384;
        public final static int tooltip_frame_dark = 6385;
        public final static int tooltip_frame_light = 6386;
        /**
         * The eight tsg_ drawables take 6387 to 6394.
         */
        public final static int tsg_icon_1 = 6387;
        public final static int tsg_icon_4 = 6388;
        public final static int tsg_icon_5 = 6389;
        public final static int tsg_icon_6 = 6390;
        public final static int tsg_is_vip = 6391;
        public final static int tsg_more = 6392;
        public final static int tsg_no_vip = 6393;
        public final static int tsg_x = 6394;
        public final static int tv_org_gray_selector = 6395;
        public final static int tv_speed_bg_shape = 6396;
        public final static int tv_speed_bg_shape_org = 6397;
        /**
         * The five upsdk_ drawables take 6398 to 6402.
         */
        public final static int upsdk_btn_emphasis_normal_layer = 6398;
        public final static int upsdk_cancel_normal = 6399;
        public final static int upsdk_cancel_pressed = 6400;
        public final static int upsdk_third_download_bg = 6401;
        public final static int upsdk_update_all_button = 6402;
        public final static int view_veticle_retangle = 6403;
        /**
         * The eleven vip-prefixed drawables take 6404 to 6414 in declaration order.
         */
        public final static int vip = 6404;
        public final static int vip_books = 6405;
        public final static int vip_books_lable = 6406;
        public final static int vip_check = 6407;
        public final static int vip_discont = 6408;
        public final static int vip_logo = 6409;
        public final static int vip_new_books = 6410;
        public final static int vip_new_books_lable = 6411;
        public final static int vip_subscription_checked = 6412;
        public final static int vip_subscription_go_pay = 6413;
        public final static int vip_subscription_unchecked = 6414;
        public final static int voice = 6415;
        public final static int voice_white = 6416;
        public final static int weibosdk_common_shadow_top = 6417;
        public final static int weibosdk_empty_failed = 6418;
        public final static int white_radius = 6419;
        public final static int wxpay = 6420;
        /**
         * y_more, at 6421, is the last and highest drawable value.
         */
        public final static int y_more = 6421;

    }

    /**
     * Dimen values form two runs. The first goes from 1519 (abc_action_bar_content_inset_material)
     * to 1732 (dp43px), 214 fields. The second goes from 4779 (y224) to 5454 (y832), 676 fields.
     * Each run rises by one per declared field. Names are in text order rather than by the number
     * inside them, so dp10px falls after dp104px and y23 falls between y229 and y230.
     */
    public static final class dimen {
        public final static int abc_action_bar_content_inset_material = 1519;
        public final static int abc_action_bar_content_inset_with_nav = 1520;
        public final static int abc_action_bar_default_height_material = 1521;
        public final static int abc_action_bar_default_padding_end_material = 1522;
        public final static int abc_action_bar_default_padding_start_material = 1523;
        public final static int abc_action_bar_elevation_material = 1524;
        public final static int abc_action_bar_icon_vertical_padding_material = 1525;
        public final static int abc_action_bar_overflow_padding_end_material = 1526;
        public final static int abc_action_bar_overflow_padding_start_material = 1527;
        public final static int abc_action_bar_stacked_max_height = 1528;
        public final static int abc_action_bar_stacked_tab_max_width = 1529;
        public final static int abc_action_bar_subtitle_bottom_margin_material = 1530;
        public final static int abc_action_bar_subtitle_top_margin_material = 1531;
        public final static int abc_action_button_min_height_material = 1532;
        public final static int abc_action_button_min_width_material = 1533;
        public final static int abc_action_button_min_width_overflow_material = 1534;
        public final static int abc_alert_dialog_button_bar_height = 1535;
        public final static int abc_alert_dialog_button_dimen = 1536;
        public final static int abc_button_inset_horizontal_material = 1537;
        public final static int abc_button_inset_vertical_material = 1538;
        public final static int abc_button_padding_horizontal_material = 1539;
        public final static int abc_button_padding_vertical_material = 1540;
        public final static int abc_cascading_menus_min_smallest_width = 1541;
        public final static int abc_config_prefDialogWidth = 1542;
        public final static int abc_control_corner_material = 1543;
        public final static int abc_control_inset_material = 1544;
        public final static int abc_control_padding_material = 1545;
        public final static int abc_dialog_corner_radius_material = 1546;
        public final static int abc_dialog_fixed_height_major = 1547;
        public final static int abc_dialog_fixed_height_minor = 1548;
        public final static int abc_dialog_fixed_width_major = 1549;
        public final static int abc_dialog_fixed_width_minor = 1550;
        public final static int abc_dialog_list_padding_bottom_no_buttons = 1551;
        public final static int abc_dialog_list_padding_top_no_title = 1552;
        public final static int abc_dialog_min_width_major = 1553;
        public final static int abc_dialog_min_width_minor = 1554;
        public final static int abc_dialog_padding_material = 1555;
        public final static int abc_dialog_padding_top_material = 1556;
        public final static int abc_dialog_title_divider_material = 1557;
        public final static int abc_disabled_alpha_material_dark = 1558;
        public final static int abc_disabled_alpha_material_light = 1559;
        public final static int abc_dropdownitem_icon_width = 1560;
        public final static int abc_dropdownitem_text_padding_left = 1561;
        public final static int abc_dropdownitem_text_padding_right = 1562;
        public final static int abc_edit_text_inset_bottom_material = 1563;
        public final static int abc_edit_text_inset_horizontal_material = 1564;
        public final static int abc_edit_text_inset_top_material = 1565;
        public final static int abc_floating_window_z = 1566;
        public final static int abc_list_item_height_large_material = 1567;
        public final static int abc_list_item_height_material = 1568;
        public final static int abc_list_item_height_small_material = 1569;
        public final static int abc_list_item_padding_horizontal_material = 1570;
        public final static int abc_panel_menu_list_width = 1571;
        public final static int abc_progress_bar_height_material = 1572;
        public final static int abc_search_view_preferred_height = 1573;
        public final static int abc_search_view_preferred_width = 1574;
        public final static int abc_seekbar_track_background_height_material = 1575;
        public final static int abc_seekbar_track_progress_height_material = 1576;
        public final static int abc_select_dialog_padding_start_material = 1577;
        public final static int abc_star_big = 1578;
        public final static int abc_star_medium = 1579;
        public final static int abc_star_small = 1580;
        public final static int abc_switch_padding = 1581;
        public final static int abc_text_size_body_1_material = 1582;
        public final static int abc_text_size_body_2_material = 1583;
        public final static int abc_text_size_button_material = 1584;
        public final static int abc_text_size_caption_material = 1585;
        public final static int abc_text_size_display_1_material = 1586;
        public final static int abc_text_size_display_2_material = 1587;
        public final static int abc_text_size_display_3_material = 1588;
        public final static int abc_text_size_display_4_material = 1589;
        public final static int abc_text_size_headline_material = 1590;
        public final static int abc_text_size_large_material = 1591;
        public final static int abc_text_size_medium_material = 1592;
        public final static int abc_text_size_menu_header_material = 1593;
        public final static int abc_text_size_menu_material = 1594;
        public final static int abc_text_size_small_material = 1595;
        public final static int abc_text_size_subhead_material = 1596;
        public final static int abc_text_size_subtitle_material_toolbar = 1597;
        public final static int abc_text_size_title_material = 1598;
        public final static int abc_text_size_title_material_toolbar = 1599;
        /**
         * action_bar_size is 1600, one past the last abc_ dimen
         * (abc_text_size_title_material_toolbar, 1599).
         */
        public final static int action_bar_size = 1600;
        public final static int appcompat_dialog_background_inset = 1601;
        public final static int cardview_compat_inset_shadow = 1602;
        public final static int cardview_default_elevation = 1603;
        public final static int cardview_default_radius = 1604;
        public final static int clock_face_margin_start = 1605;
        public final static int compat_button_inset_horizontal_material = 1606;
        public final static int compat_button_inset_vertical_material = 1607;
        public final static int compat_button_padding_horizontal_material = 1608;
        public final static int compat_button_padding_vertical_material = 1609;
        public final static int compat_control_corner_material = 1610;
        public final static int compat_notification_large_icon_max_height = 1611;
        public final static int compat_notification_large_icon_max_width = 1612;
        public final static int content_padding_m = 1613;
        public final static int default_dimension = 1614;
        /**
         * The design_-prefixed dimens run from design_appbar_elevation at 1615 to
         * design_textinput_caption_translate_y at 1661.
         */
        public final static int design_appbar_elevation = 1615;
        public final static int design_bottom_navigation_active_item_max_width = 1616;
        public final static int design_bottom_navigation_active_item_min_width = 1617;
        public final static int design_bottom_navigation_active_text_size = 1618;
        public final static int design_bottom_navigation_elevation = 1619;
        public final static int design_bottom_navigation_height = 1620;
        public final static int design_bottom_navigation_icon_size = 1621;
        public final static int design_bottom_navigation_item_max_width = 1622;
        public final static int design_bottom_navigation_item_min_width = 1623;
        public final static int design_bottom_navigation_label_padding = 1624;
        public final static int design_bottom_navigation_margin = 1625;
        public final static int design_bottom_navigation_shadow_height = 1626;
        public final static int design_bottom_navigation_text_size = 1627;
        public final static int design_bottom_sheet_elevation = 1628;
        public final static int design_bottom_sheet_modal_elevation = 1629;
        public final static int design_bottom_sheet_peek_height_min = 1630;
        public final static int design_fab_border_width = 1631;
        public final static int design_fab_elevation = 1632;
        public final static int design_fab_image_size = 1633;
        public final static int design_fab_size_mini = 1634;
        public final static int design_fab_size_normal = 1635;
        public final static int design_fab_translation_z_hovered_focused = 1636;
        public final static int design_fab_translation_z_pressed = 1637;
        public final static int design_navigation_elevation = 1638;
        public final static int design_navigation_icon_padding = 1639;
        public final static int design_navigation_icon_size = 1640;
        public final static int design_navigation_item_horizontal_padding = 1641;
        public final static int design_navigation_item_icon_padding = 1642;
        public final static int design_navigation_max_width = 1643;
        public final static int design_navigation_padding_bottom = 1644;
        public final static int design_navigation_separator_vertical_padding = 1645;
        public final static int design_snackbar_action_inline_max_width = 1646;
        public final static int design_snackbar_action_text_color_alpha = 1647;
        public final static int design_snackbar_background_corner_radius = 1648;
        public final static int design_snackbar_elevation = 1649;
        public final static int design_snackbar_extra_spacing_horizontal = 1650;
        public final static int design_snackbar_max_width = 1651;
        public final static int design_snackbar_min_width = 1652;
        public final static int design_snackbar_padding_horizontal = 1653;
        public final static int design_snackbar_padding_vertical = 1654;
        public final static int design_snackbar_padding_vertical_2lines = 1655;
        public final static int design_snackbar_text_size = 1656;
        public final static int design_tab_max_width = 1657;
        public final static int design_tab_scrollable_min_width = 1658;
        public final static int design_tab_text_size = 1659;
        public final static int design_tab_text_size_2line = 1660;
        public final static int design_textinput_caption_translate_y = 1661;
        public final static int disabled_alpha_material_dark = 1662;
        public final static int disabled_alpha_material_light = 1663;
        /**
         * The dp…px names are ordered as text, so dp100px is 1664, dp104px 1665 and dp10px 1666.
         * The digits in a name give no way to compute its value.
         */
        public final static int dp100px = 1664;
        public final static int dp104px = 1665;
        /**
         * dp10px, at 1666, sits between dp104px (1665) and dp110px (1667) because the text
         * comparison puts "10p" after "104".
         */
        public final static int dp10px = 1666;
        public final static int dp110px = 1667;
        public final static int dp111px = 1668;
        public final static int dp11px = 1669;
        public final static int dp120px = 1670;
        public final static int dp124px = 1671;
        public final static int dp128px = 1672;
        public final static int dp129px = 1673;
        public final static int dp12px = 1674;
        public final static int dp130px = 1675;
        public final static int dp132px = 1676;
        public final static int dp134px = 1677;
        public final static int dp140px = 1678;
        public final static int dp144px = 1679;
        public final static int dp145px = 1680;
        public final static int dp147px = 1681;
        public final static int dp14px = 1682;
        public final static int dp156px = 1683;
        public final static int dp158px = 1684;
        public final static int dp160px = 1685;
        public final static int dp162px = 1686;
        public final static int dp168px = 1687;
        public final static int dp16px = 1688;
        public final static int dp170px = 1689;
        public final static int dp17px = 1690;
        public final static int dp18px = 1691;
        public final static int dp190px = 1692;
        public final static int dp191px = 1693;
        public final static int dp200px = 1694;
        public final static int dp206px = 1695;
        public final static int dp20px = 1696;
        public final static int dp214px = 1697;
        public final static int dp216px = 1698;
        public final static int dp225px = 1699;
        public final static int dp22px = 1700;
        public final static int dp230px = 1701;
        public final static int dp23px = 1702;
        public final static int dp243px = 1703;
        public final static int dp24px = 1704;
        public final static int dp254px = 1705;
        public final static int dp25px = 1706;
        public final static int dp260px = 1707;
        public final static int dp26px = 1708;
        public final static int dp272px = 1709;
        public final static int dp27px = 1710;
        public final static int dp28px = 1711;
        public final static int dp29px = 1712;
        /**
         * dp2px is 1713, between dp29px (1712) and dp300px (1714), again because of text order.
         */
        public final static int dp2px = 1713;
        public final static int dp300px = 1714;
        public final static int dp30px = 1715;
        public final static int dp327px = 1716;
        public final static int dp32px = 1717;
        public final static int dp33px = 1718;
        public final static int dp34px = 1719;
        public final static int dp35px = 1720;
        public final static int dp36px = 1721;
        public final static int dp375px = 1722;
        public final static int dp37px = 1723;
        public final static int dp380px = 1724;
        public final static int dp386px = 1725;
        public final static int dp38px = 1726;
        public final static int dp39px = 1727;
        public final static int dp40px = 1728;
        public final static int dp420px = 1729;
        public final static int dp42px = 1730;
        public final static int dp430px = 1731;
        /**
         * dp43px, at 1732, ends the first dimen run. The next declared field, y224, jumps to 4779.
         */
        public final static int dp43px = 1732;

        /**
         * y224 opens the second dimen run at 4779. Each following y field is one more than the
         * field above it, ending at y832 with 5454.
         */
        public final static int y224 = 4779;
        public final static int y225 = 4780;
        public final static int y226 = 4781;
        public final static int y227 = 4782;
        public final static int y228 = 4783;
        public final static int y229 = 4784;
        /**
         * y23 is 4785, placed between y229 (4784) and y230 (4786) by text order.
         */
        public final static int y23 = 4785;
        public final static int y230 = 4786;
        public final static int y231 = 4787;
        public final static int y232 = 4788;
        public final static int y233 = 4789;
        public final static int y234 = 4790;
        public final static int y235 = 4791;
        public final static int y236 = 4792;
        public final static int y237 = 4793;
        public final static int y238 = 4794;
        public final static int y239 = 4795;
        /**
         * y24 is 4796, eleven more than y23 (4785), because y230 to y239 lie between them.
         */
        public final static int y24 = 4796;
        public final static int y240 = 4797;
        public final static int y241 = 4798;
        public final static int y242 = 4799;
        public final static int y243 = 4800;
        public final static int y244 = 4801;
        public final static int y245 = 4802;
        public final static int y246 = 4803;
        public final static int y247 = 4804;
        public final static int y248 = 4805;
        public final static int y249 = 4806;
        public final static int y25 = 4807;
        public final static int y250 = 4808;
        public final static int y251 = 4809;
        public final static int y252 = 4810;
        public final static int y253 = 4811;
        public final static int y254 = 4812;
        public final static int y255 = 4813;
        public final static int y256 = 4814;
        public final static int y257 = 4815;
        public final static int y258 = 4816;
        public final static int y259 = 4817;
        public final static int y26 = 4818;
        public final static int y260 = 4819;
        public final static int y261 = 4820;
        public final static int y262 = 4821;
        public final static int y263 = 4822;
        public final static int y264 = 4823;
        public final static int y265 = 4824;
        public final static int y266 = 4825;
        public final static int y267 = 4826;
        public final static int y268 = 4827;
        public final static int y269 = 4828;
        public final static int y27 = 4829;
        public final static int y270 = 4830;
        public final static int y271 = 4831;
        public final static int y272 = 4832;
        public final static int y273 = 4833;
        public final static int y274 = 4834;
        public final static int y275 = 4835;
        public final static int y276 = 4836;
        public final static int y277 = 4837;
        public final static int y278 = 4838;
        public final static int y279 = 4839;
        public final static int y28 = 4840;
        public final static int y280 = 4841;
        public final static int y281 = 4842;
        public final static int y282 = 4843;
        public final static int y283 = 4844;
        public final static int y284 = 4845;
        public final static int y285 = 4846;
        public final static int y286 = 4847;
        public final static int y287 = 4848;
        public final static int y288 = 4849;
        public final static int y289 = 4850;
        public final static int y29 = 4851;
        public final static int y290 = 4852;
        public final static int y291 = 4853;
        public final static int y292 = 4854;
        public final static int y293 = 4855;
        public final static int y294 = 4856;
        public final static int y295 = 4857;
        public final static int y296 = 4858;
        public final static int y297 = 4859;
        public final static int y298 = 4860;
        public final static int y299 = 4861;
        /**
         * y3 is 4862, right after y299 (4861) and right before y30 (4863).
         */
        public final static int y3 = 4862;
        public final static int y30 = 4863;
        public final static int y300 = 4864;
        public final static int y301 = 4865;
        public final static int y302 = 4866;
        public final static int y303 = 4867;
        public final static int y304 = 4868;
        public final static int y305 = 4869;
        public final static int y306 = 4870;
        public final static int y307 = 4871;
        public final static int y308 = 4872;
        public final static int y309 = 4873;
        public final static int y31 = 4874;
        public final static int y310 = 4875;
        public final static int y311 = 4876;
        public final static int y312 = 4877;
        public final static int y313 = 4878;
        public final static int y314 = 4879;
        public final static int y315 = 4880;
        public final static int y316 = 4881;
        public final static int y317 = 4882;
        public final static int y318 = 4883;
        public final static int y319 = 4884;
        public final static int y32 = 4885;
        public final static int y320 = 4886;
        public final static int y321 = 4887;
        public final static int y322 = 4888;
        public final static int y323 = 4889;
        public final static int y324 = 4890;
        public final static int y325 = 4891;
        public final static int y326 = 4892;
        public final static int y327 = 4893;
        public final static int y328 = 4894;
        public final static int y329 = 4895;
        public final static int y33 = 4896;
        public final static int y330 = 4897;
        public final static int y331 = 4898;
        public final static int y332 = 4899;
        public final static int y333 = 4900;
        public final static int y334 = 4901;
        public final static int y335 = 4902;
        public final static int y336 = 4903;
        public final static int y337 = 4904;
        public final static int y338 = 4905;
        public final static int y339 = 4906;
        public final static int y34 = 4907;
        public final static int y340 = 4908;
        public final static int y341 = 4909;
        public final static int y342 = 4910;
        public final static int y343 = 4911;
        public final static int y344 = 4912;
        public final static int y345 = 4913;
        public final static int y346 = 4914;
        public final static int y347 = 4915;
        public final static int y348 = 4916;
        public final static int y349 = 4917;
        public final static int y35 = 4918;
        public final static int y350 = 4919;
        public final static int y351 = 4920;
        public final static int y352 = 4921;
        public final static int y353 = 4922;
        public final static int y354 = 4923;
        public final static int y355 = 4924;
        public final static int y356 = 4925;
        public final static int y357 = 4926;
        public final static int y358 = 4927;
        public final static int y359 = 4928;
        public final static int y36 = 4929;
        public final static int y360 = 4930;
        public final static int y361 = 4931;
        public final static int y362 = 4932;
        public final static int y363 = 4933;
        public final static int y364 = 4934;
        public final static int y365 = 4935;
        public final static int y366 = 4936;
        public final static int y367 = 4937;
        public final static int y368 = 4938;
        public final static int y369 = 4939;
        public final static int y37 = 4940;
        public final static int y370 = 4941;
        public final static int y371 = 4942;
        public final static int y372 = 4943;
        public final static int y373 = 4944;
        public final static int y374 = 4945;
        public final static int y375 = 4946;
        public final static int y376 = 4947;
        public final static int y377 = 4948;
        public final static int y378 = 4949;
        public final static int y379 = 4950;
        public final static int y38 = 4951;
        public final static int y380 = 4952;
        public final static int y381 = 4953;
        public final static int y382 = 4954;
        public final static int y383 = 4955;
        public final static int y384 = 4956;
        public final static int y385 = 4957;
        public final static int y386 = 4958;
        public final static int y387 = 4959;
        public final static int y388 = 4960;
        public final static int y389 = 4961;
        public final static int y39 = 4962;
        public final static int y390 = 4963;
        public final static int y391 = 4964;
        public final static int y392 = 4965;
        public final static int y393 = 4966;
        public final static int y394 = 4967;
        public final static int y395 = 4968;
        public final static int y396 = 4969;
        public final static int y397 = 4970;
        public final static int y398 = 4971;
        public final static int y399 = 4972;
        /**
         * y4 is 4973, which is 111 more than y3 (4862). In between lie y30 to y39 (ten fields) and
         * y300 to y399 (a hundred fields), plus one for y4 itself.
         */
        public final static int y4 = 4973;
        public final static int y40 = 4974;
        public final static int y400 = 4975;
        public final static int y401 = 4976;
        public final static int y402 = 4977;
        public final static int y403 = 4978;
        public final static int y404 = 4979;
        public final static int y405 = 4980;
        public final static int y406 = 4981;
        public final static int y407 = 4982;
        public final static int y408 = 4983;
        public final static int y409 = 4984;
        public final static int y41 = 4985;
        public final static int y410 = 4986;
        public final static int y411 = 4987;
        public final static int y412 = 4988;
        public final static int y413 = 4989;
        public final static int y414 = 4990;
        public final static int y415 = 4991;
        public final static int y416 = 4992;
        public final static int y417 = 4993;
        public final static int y418 = 4994;
        public final static int y419 = 4995;
        public final static int y42 = 4996;
        public final static int y420 = 4997;
        public final static int y421 = 4998;
        public final static int y422 = 4999;
        public final static int y423 = 5000;
        public final static int y424 = 5001;
        public final static int y425 = 5002;
        public final static int y426 = 5003;
        public final static int y427 = 5004;
        public final static int y428 = 5005;
        public final static int y429 = 5006;
        public final static int y43 = 5007;
        public final static int y430 = 5008;
        public final static int y431 = 5009;
        public final static int y432 = 5010;
        public final static int y433 = 5011;
        public final static int y434 = 5012;
        public final static int y435 = 5013;
        public final static int y436 = 5014;
        public final static int y437 = 5015;
        public final static int y438 = 5016;
        public final static int y439 = 5017;
        public final static int y44 = 5018;
        public final static int y440 = 5019;
        public final static int y441 = 5020;
        public final static int y442 = 5021;
        public final static int y443 = 5022;
        public final static int y444 = 5023;
        public final static int y445 = 5024;
        public final static int y446 = 5025;
        public final static int y447 = 5026;
        public final static int y448 = 5027;
        public final static int y449 = 5028;
        public final static int y45 = 5029;
        public final static int y450 = 5030;
        public final static int y451 = 5031;
        public final static int y452 = 5032;
        public final static int y453 = 5033;
        public final static int y454 = 5034;
        public final static int y455 = 5035;
        public final static int y456 = 5036;
        public final static int y457 = 5037;
        public final static int y458 = 5038;
        public final static int y459 = 5039;
        public final static int y46 = 5040;
        public final static int y460 = 5041;
        public final static int y461 = 5042;
        public final static int y462 = 5043;
        public final static int y463 = 5044;
        public final static int y464 = 5045;
        public final static int y465 = 5046;
        public final static int y466 = 5047;
        public final static int y467 = 5048;
        public final static int y468 = 5049;
        public final static int y469 = 5050;
        public final static int y47 = 5051;
        public final static int y470 = 5052;
        public final static int y471 = 5053;
        public final static int y472 = 5054;
        public final static int y473 = 5055;
        public final static int y474 = 5056;
        public final static int y475 = 5057;
        public final static int y476 = 5058;
        public final static int y477 = 5059;
        public final static int y478 = 5060;
        public final static int y479 = 5061;
        public final static int y48 = 5062;
        public final static int y480 = 5063;
        public final static int y481 = 5064;
        public final static int y482 = 5065;
        public final static int y483 = 5066;
        public final static int y484 = 5067;
        public final static int y485 = 5068;
        public final static int y486 = 5069;
        public final static int y487 = 5070;
        public final static int y488 = 5071;
        public final static int y489 = 5072;
        public final static int y49 = 5073;
        public final static int y490 = 5074;
        public final static int y491 = 5075;
        public final static int y492 = 5076;
        public final static int y493 = 5077;
        public final static int y494 = 5078;
        public final static int y495 = 5079;
        public final static int y496 = 5080;
        public final static int y497 = 5081;
        public final static int y498 = 5082;
        public final static int y499 = 5083;
        /**
         * y5, y50 and y500 are consecutive at 5084, 5085 and 5086, since in text order each of
         * those names comes directly after the one before.
         */
        public final static int y5 = 5084;
        public final static int y50 = 5085;
        public final static int y500 = 5086;
        public final static int y501 = 5087;
        public final static int y502 = 5088;
        public final static int y503 = 5089;
        public final static int y504 = 5090;
        public final static int y505 = 5091;
        public final static int y506 = 5092;
        public final static int y507 = 5093;
        public final static int y508 = 5094;
        public final static int y509 = 5095;
        public final static int y51 = 5096;
        public final static int y510 = 5097;
        public final static int y511 = 5098;
        public final static int y512 = 5099;
        public final static int y513 = 5100;
        public final static int y514 = 5101;
        public final static int y515 = 5102;
        public final static int y516 = 5103;
        public final static int y517 = 5104;
        public final static int y518 = 5105;
        public final static int y519 = 5106;
        public final static int y52 = 5107;
        public final static int y520 = 5108;
        public final static int y521 = 5109;
        public final static int y522 = 5110;
        public final static int y523 = 5111;
        public final static int y524 = 5112;
        public final static int y525 = 5113;
        public final static int y526 = 5114;
        public final static int y527 = 5115;
        public final static int y528 = 5116;
        public final static int y529 = 5117;
        public final static int y53 = 5118;
        public final static int y530 = 5119;
        public final static int y531 = 5120;
        public final static int y532 = 5121;
        public final static int y533 = 5122;
        public final static int y534 = 5123;
        public final static int y535 = 5124;
        public final static int y536 = 5125;
        public final static int y537 = 5126;
        public final static int y538 = 5127;
        public final static int y539 = 5128;
        public final static int y54 = 5129;
        public final static int y540 = 5130;
        public final static int y541 = 5131;
        public final static int y542 = 5132;
        public final static int y543 = 5133;
        public final static int y544 = 5134;
        public final static int y545 = 5135;
        public final static int y546 = 5136;
        public final static int y547 = 5137;
        public final static int y548 = 5138;
        public final static int y549 = 5139;
        public final static int y55 = 5140;
        public final static int y550 = 5141;
        public final static int y551 = 5142;
        public final static int y552 = 5143;
        public final static int y553 = 5144;
        public final static int y554 = 5145;
        public final static int y555 = 5146;
        public final static int y556 = 5147;
        public final static int y557 = 5148;
        public final static int y558 = 5149;
        public final static int y559 = 5150;
        public final static int y56 = 5151;
        public final static int y560 = 5152;
        public final static int y561 = 5153;
        public final static int y562 = 5154;
        public final static int y563 = 5155;
        public final static int y564 = 5156;
        public final static int y565 = 5157;
        public final static int y566 = 5158;
        public final static int y567 = 5159;
        public final static int y568 = 5160;
        public final static int y569 = 5161;
        public final static int y57 = 5162;
        public final static int y570 = 5163;
        public final static int y571 = 5164;
        public final static int y572 = 5165;
        public final static int y573 = 5166;
        public final static int y574 = 5167;
        public final static int y575 = 5168;
        public final static int y576 = 5169;
        public final static int y577 = 5170;
        public final static int y578 = 5171;
        public final static int y579 = 5172;
        public final static int y58 = 5173;
        public final static int y580 = 5174;
        public final static int y581 = 5175;
        public final static int y582 = 5176;
        public final static int y583 = 5177;
        public final static int y584 = 5178;
        public final static int y585 = 5179;
        public final static int y586 = 5180;
        public final static int y587 = 5181;
        public final static int y588 = 5182;
        public final static int y589 = 5183;
        public final static int y59 = 5184;
        public final static int y590 = 5185;
        public final static int y591 = 5186;
        public final static int y592 = 5187;
        public final static int y593 = 5188;
        public final static int y594 = 5189;
        public final static int y595 = 5190;
        public final static int y596 = 5191;
        public final static int y597 = 5192;
        public final static int y598 = 5193;
        public final static int y599 = 5194;
        /**
         * y6 is 5195, once more 111 above y5 (5084) for the same reason as the y3 to y4 step.
         */
        public final static int y6 = 5195;
        public final static int y60 = 5196;
        public final static int y600 = 5197;
        public final static int y601 = 5198;
        public final static int y602 = 5199;
        public final static int y603 = 5200;
        public final static int y604 = 5201;
        public final static int y605 = 5202;
        public final static int y606 = 5203;
        public final static int y607 = 5204;
        public final static int y608 = 5205;
        public final static int y609 = 5206;
        public final static int y61 = 5207;
        public final static int y610 = 5208;
        public final static int y611 = 5209;
        public final static int y612 = 5210;
        public final static int y613 = 5211;
        public final static int y614 = 5212;
        public final static int y615 = 5213;
        public final static int y616 = 5214;
        public final static int y617 = 5215;
        public final static int y618 = 5216;
        public final static int y619 = 5217;
        public final static int y62 = 5218;
        public final static int y620 = 5219;
        public final static int y621 = 5220;
        public final static int y622 = 5221;
        public final static int y623 = 5222;
        public final static int y624 = 5223;
        public final static int y625 = 5224;
        public final static int y626 = 5225;
        public final static int y627 = 5226;
        public final static int y628 = 5227;
        public final static int y629 = 5228;
        public final static int y63 = 5229;
        public final static int y630 = 5230;
        public final static int y631 = 5231;
        public final static int y632 = 5232;
        public final static int y633 = 5233;
        public final static int y634 = 5234;
        public final static int y635 = 5235;
        public final static int y636 = 5236;
        public final static int y637 = 5237;
        public final static int y638 = 5238;
        public final static int y639 = 5239;
        public final static int y64 = 5240;
        public final static int y640 = 5241;
        public final static int y641 = 5242;
        public final static int y642 = 5243;
        public final static int y643 = 5244;
        public final static int y644 = 5245;
        public final static int y645 = 5246;
        public final static int y646 = 5247;
        public final static int y647 = 5248;
        public final static int y648 = 5249;
        public final static int y649 = 5250;
        public final static int y65 = 5251;
        public final static int y650 = 5252;
        public final static int y651 = 5253;
        public final static int y652 = 5254;
        public final static int y653 = 5255;
        public final static int y654 = 5256;
        public final static int y655 = 5257;
        public final static int y656 = 5258;
        public final static int y657 = 5259;
        public final static int y658 = 5260;
        public final static int y659 = 5261;
        public final static int y66 = 5262;
        public final static int y660 = 5263;
        public final static int y661 = 5264;
        public final static int y662 = 5265;
        public final static int y663 = 5266;
        public final static int y664 = 5267;
        public final static int y665 = 5268;
        public final static int y666 = 5269;
        public final static int y667 = 5270;
        public final static int y668 = 5271;
        public final static int y669 = 5272;
        public final static int y67 = 5273;
        public final static int y670 = 5274;
        public final static int y671 = 5275;
        public final static int y672 = 5276;
        public final static int y673 = 5277;
        public final static int y674 = 5278;
        public final static int y675 = 5279;
        public final static int y676 = 5280;
        public final static int y677 = 5281;
        public final static int y678 = 5282;
        public final static int y679 = 5283;
        public final static int y68 = 5284;
        public final static int y680 = 5285;
        public final static int y681 = 5286;
        public final static int y682 = 5287;
        public final static int y683 = 5288;
        public final static int y684 = 5289;
        public final static int y685 = 5290;
        public final static int y686 = 5291;
        public final static int y687 = 5292;
        public final static int y688 = 5293;
        public final static int y689 = 5294;
        public final static int y69 = 5295;
        public final static int y690 = 5296;
        public final static int y691 = 5297;
        public final static int y692 = 5298;
        public final static int y693 = 5299;
        public final static int y694 = 5300;
        public final static int y695 = 5301;
        public final static int y696 = 5302;
        public final static int y697 = 5303;
        public final static int y698 = 5304;
        public final static int y699 = 5305;
        /**
         * y7 is 5306, 111 above y6.
         */
        public final static int y7 = 5306;
        public final static int y70 = 5307;
        public final static int y700 = 5308;
        public final static int y701 = 5309;
        public final static int y702 = 5310;
        public final static int y703 = 5311;
        public final static int y704 = 5312;
        public final static int y705 = 5313;
        public final static int y706 = 5314;
        public final static int y707 = 5315;
        public final static int y708 = 5316;
        public final static int y709 = 5317;
        public final static int y71 = 5318;
        public final static int y710 = 5319;
        public final static int y711 = 5320;
        public final static int y712 = 5321;
        public final static int y713 = 5322;
        public final static int y714 = 5323;
        public final static int y715 = 5324;
        public final static int y716 = 5325;
        public final static int y717 = 5326;
        public final static int y718 = 5327;
        public final static int y719 = 5328;
        public final static int y72 = 5329;
        public final static int y720 = 5330;
        public final static int y721 = 5331;
        public final static int y722 = 5332;
        public final static int y723 = 5333;
        public final static int y724 = 5334;
        public final static int y725 = 5335;
        public final static int y726 = 5336;
        public final static int y727 = 5337;
        public final static int y728 = 5338;
        public final static int y729 = 5339;
        public final static int y73 = 5340;
        public final static int y730 = 5341;
        public final static int y731 = 5342;
        public final static int y732 = 5343;
        public final static int y733 = 5344;
        public final static int y734 = 5345;
        public final static int y735 = 5346;
        public final static int y736 = 5347;
        public final static int y737 = 5348;
        public final static int y738 = 5349;
        public final static int y739 = 5350;
        public final static int y74 = 5351;
        public final static int y740 = 5352;
        public final static int y741 = 5353;
        public final static int y742 = 5354;
        public final static int y743 = 5355;
        public final static int y744 = 5356;
        public final static int y745 = 5357;
        public final static int y746 = 5358;
        public final static int y747 = 5359;
        public final static int y748 = 5360;
        public final static int y749 = 5361;
        public final static int y75 = 5362;
        public final static int y750 = 5363;
        public final static int y751 = 5364;
        public final static int y752 = 5365;
        public final static int y753 = 5366;
        public final static int y754 = 5367;
        public final static int y755 = 5368;
        public final static int y756 = 5369;
        public final static int y757 = 5370;
        public final static int y758 = 5371;
        public final static int y759 = 5372;
        public final static int y76 = 5373;
        public final static int y760 = 5374;
        public final static int y761 = 5375;
        public final static int y762 = 5376;
        public final static int y763 = 5377;
        public final static int y764 = 5378;
        public final static int y765 = 5379;
        public final static int y766 = 5380;
        public final static int y767 = 5381;
        public final static int y768 = 5382;
        public final static int y769 = 5383;
        public final static int y77 = 5384;
        public final static int y770 = 5385;
        public final static int y771 = 5386;
        public final static int y772 = 5387;
        public final static int y773 = 5388;
        public final static int y774 = 5389;
        public final static int y775 = 5390;
        public final static int y776 = 5391;
        public final static int y777 = 5392;
        public final static int y778 = 5393;
        public final static int y779 = 5394;
        public final static int y78 = 5395;
        public final static int y780 = 5396;
        public final static int y781 = 5397;
        public final static int y782 = 5398;
        public final static int y783 = 5399;
        public final static int y784 = 5400;
        public final static int y785 = 5401;
        public final static int y786 = 5402;
        public final static int y787 = 5403;
        public final static int y788 = 5404;
        public final static int y789 = 5405;
        public final static int y79 = 5406;
        public final static int y790 = 5407;
        public final static int y791 = 5408;
        public final static int y792 = 5409;
        public final static int y793 = 5410;
        public final static int y794 = 5411;
        public final static int y795 = 5412;
        public final static int y796 = 5413;
        public final static int y797 = 5414;
        public final static int y798 = 5415;
        public final static int y799 = 5416;
        /**
         * y8 is 5417, 111 above y7. Because this run ends at y832, the y8 entries stop sooner than
         * the y7 entries.
         */
        public final static int y8 = 5417;
        public final static int y80 = 5418;
        public final static int y800 = 5419;
        public final static int y801 = 5420;
        public final static int y802 = 5421;
        public final static int y803 = 5422;
        public final static int y804 = 5423;
        public final static int y805 = 5424;
        public final static int y806 = 5425;
        public final static int y807 = 5426;
        public final static int y808 = 5427;
        public final static int y809 = 5428;
        public final static int y81 = 5429;
        public final static int y810 = 5430;
        public final static int y811 = 5431;
        public final static int y812 = 5432;
        public final static int y813 = 5433;
        public final static int y814 = 5434;
        public final static int y815 = 5435;
        public final static int y816 = 5436;
        public final static int y817 = 5437;
        public final static int y818 = 5438;
        public final static int y819 = 5439;
        public final static int y82 = 5440;
        public final static int y820 = 5441;
        public final static int y821 = 5442;
        public final static int y822 = 5443;
        public final static int y823 = 5444;
        public final static int y824 = 5445;
        public final static int y825 = 5446;
        public final static int y826 = 5447;
        public final static int y827 = 5448;
        public final static int y828 = 5449;
        public final static int y829 = 5450;
        public final static int y83 = 5451;
        public final static int y830 = 5452;
        public final static int y831 = 5453;
        /**
         * y832, at 5454, is the last and highest dimen value.
         */
        public final static int y832 = 5454;
    }

  /**
   * Attr values run from 95 to 614 (SharedValue to keyPositionType, 520 fields) and then from 1119
   * to 1192 (titleMarginTop to zoomEnabled, 74 fields), each rising by one in declaration order.
   * The first value, 95, is one past array's last (94), and the last, 1192, is one below bool's
   * first (1193).
   */
  public static final class attr {

    /**
     * SharedValue (95) and SharedValueId (96) come first because, in plain character-code order,
     * an uppercase initial sorts before every lowercase one.
     */
    public static final int SharedValue = 95;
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
    /**
     * borderWidth 195, border_color 196, border_width 197 and borderlessButtonStyle 198 follow
     * character-code order. '_' sorts after uppercase 'W' and before lowercase 'l'.
     */
    public static final int borderWidth = 195;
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
    /**
     * The three box_ fields (214 to 216) come right after boxStrokeWidthFocused (213) for the same
     * underscore-after-uppercase reason.
     */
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
     * button_left (231) and button_right (232) follow buttonTintMode (230), since '_' sorts after
     * 'T'.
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
     * The ten carousel_ fields take 241 to 250. carousel_touchUpMode (248) comes before
     * carousel_touchUp_dampeningFactor (249) because 'M' sorts before '_'.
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
    /**
     * The five circularflow_ fields take 286 to 290, after circularProgressIndicatorStyle (285)
     * because 'P' sorts before 'f'.
     */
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
    /**
     * The nineteen flow_ fields take 481 to 499, ending at flow_wrapMode. font follows at 500.
     */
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
    /**
     * The seven fontProvider fields take 502 to 508.
     */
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
     * The six indicator_ fields (571 to 576) follow indicatorUnselectedSrc (570), since '_' sorts
     * after 'U'.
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
     * item_height (612) and item_width (613) come after itemTextColor (611). keyPositionType (614)
     * then ends the first attr run.
     */
    public static final int item_height = 612;
    public static final int item_width = 613;
    public static final int keyPositionType = 614;
        /**
         * titleMarginTop opens the second attr run at 1119, a step of 505 from keyPositionType
         * (614). Its deeper indentation has no effect on the code.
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
        /**
         * The five wave fields waveDecay to waveShape take 1173 to 1177, and waveVariesBy adds
         * 1178.
         */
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
        /**
         * zoomEnabled, at 1192, is the highest attr value.
         */
        public static final int zoomEnabled = 1192;
  }

  /**
   * The three bool fields take 1193 to 1195, continuing directly from attr's last value.
   */
  public static final class bool {

    public static final int abc_action_bar_embed_tabs = 1193;
    public static final int abc_config_actionMenuItemAllCaps = 1194;
    public static final int mtrl_btn_textappearance_all_caps = 1195;
  }

    /**
     * The sixty-four anim fields take 1 to 64, each one more than the field above it. These are
     * the lowest values in R2, and every anim value is distinct, so any two of them can serve
     * together as case labels in a switch without a duplicate-label compile error.
     */
    public static final class anim {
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
        /**
         * actionsheet_dialog_in (13) and actionsheet_dialog_out (14) follow the twelve abc_
         * entries (1 to 12).
         */
        public static final int actionsheet_dialog_in = 13;
        public static final int actionsheet_dialog_out = 14;
        /**
         * The twelve btn_checkbox_ and btn_radio_ fields take 15 to 26 in declaration order.
         */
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
        /**
         * The sixteen ps_anim_ fields take 41 to 56.
         */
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
        /**
         * tmall_activity_anim_in, at 64, is the last anim value. Array starts at 65.
         */
        public static final int tmall_activity_anim_in = 64;
    }

    /**
     * The thirty array fields take 65 to 94, each one more than the field above it, continuing
     * straight on from anim's last value (64).
     */
    public static final class array {
        public static final int choose_menu = 65;
        public static final int provarray = 66;
        /**
         * The twenty-six smssdk_country_group_ fields follow their letter suffixes a to z in
         * order, from 67 to 92. A field's value is 67 plus the letter's place in the alphabet
         * counted from zero, so group_z is 67 + 25 = 92.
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
        /**
         * snap_connect_scopes (93) and zones (94) close the array class. The next value, 95,
         * belongs to attr.SharedValue.
         */
        public static final int snap_connect_scopes = 93;
        public static final int zones = 94;
    }
}
