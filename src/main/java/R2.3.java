/**
 * Holds int constants grouped by kind. The class is final and exposes only static members, so it
 * is never subclassed and its values are read as R2.style.X.
 */
public final class R2 {

    /**
     * Every field is a public static final int set from a literal, so each is a compile-time
     * constant. Java copies the number into any class that reads it, and that class keeps the old
     * number until it is recompiled after a change here. The same property lets these fields serve
     * as switch case labels and annotation arguments.
     */
    public static final class style {
        /**
         * Values do not follow position in this listing. The first run covers 10036 to 10254 (219
         * names) in declaration order, but later entries jump back and forth. A new value must be
         * checked against every existing one rather than taken as the previous line plus one. Each
         * value in the class is currently distinct, which matters because two equal values used as
         * case labels in one switch will not compile.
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

        public static final int CardView = 10079;

        public static final int CardView_Dark = 10080;

        public static final int CardView_Light = 10081;

        public static final int CustomCheckboxTheme = 10082;

        public static final int EmptyTheme = 10083;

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

        public static final int Picture_Theme_AlertDialog = 10095;

        public static final int Picture_Theme_Dialog = 10096;

        public static final int Picture_Theme_Dialog_AudioStyle = 10097;

        public static final int Picture_Theme_Translucent = 10098;

        public static final int PictureThemeDialogFragmentAnim = 10099;

        public static final int PictureThemeDialogWindowStyle = 10100;

        public static final int PictureThemeWindowStyle = 10101;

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

        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 10154;

        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 10155;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 10156;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 10157;

        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 10158;

        public static final int TestStyleWithLineHeight = 10159;

        public static final int TestStyleWithLineHeightAppearance = 10160;

        /**
         * This name and the next are swapped relative to their numbers: TestStyleWithoutLineHeight
         * is 10162, while the line after it is 10161. Reordering the lines changes nothing.
         * Swapping the numbers would change the value every reader of either name sees.
         */
        public static final int TestStyleWithoutLineHeight = 10162;

        public static final int TestStyleWithThemeLineHeightAttribute = 10161;

        public static final int TestThemeWithLineHeight = 10163;

        public static final int TestThemeWithLineHeightDisabled = 10164;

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
         * TextComnon closes the first consecutive run at 10254. The run picks up at 10255 with
         * Theme_AppCompat further down, not with the next line.
         */
        public static final int TextComnon = 10254;

        /**
         * Declared ahead of the ThemeOverlay_ block but numbered after it. That block spans 10332
         * to 10380, and this field takes 10381.
         */
        public static final int ThemeOverlayColorAccentRed = 10381;

        /**
         * Starts a run of 49 consecutive values, 10332 through 10380, with no gaps.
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
         * The Theme_ entries continue the first run at 10255 through 10271 (17 names), even though
         * they appear after the higher ThemeOverlay_ numbers.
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
         * The sequence skips from 10271 to 10274, so no field in this class holds 10272 or 10273.
         * Nothing here holds 10275 through 10331 either. Any switch or lookup keyed on these ints
         * must treat those numbers as matching no name.
         */
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 10274;
        
    }

}
